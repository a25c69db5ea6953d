/*
 * Two AppComponent shortcuts that fetch viewModelFactory() and call the same-named factory
 * extension, passing any argument on unchanged.
 */
package unnamed

import com.cydevex.compass.factories.agentBrandingAndClientConnectionViewModel
import com.cydevex.compass.factories.agentBrandingWithAgentId

fun AppComponent.agentBrandingAndClientConnectionViewModel() =
    viewModelFactory().agentBrandingAndClientConnectionViewModel()

fun AppComponent.agentBrandingWithAgentId(agentId: String?) =
    viewModelFactory().agentBrandingWithAgentId(agentId)
