package unnamed

import com.cydevex.compass.factories.agentBrandingAndClientConnectionViewModel

fun AppComponent.agentBrandingAndClientConnectionViewModel() =
    viewModelFactory().agentBrandingAndClientConnectionViewModel()
