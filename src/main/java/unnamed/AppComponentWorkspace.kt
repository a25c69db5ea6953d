/*
 * Two argument-less AppComponent shortcuts, each returning what the same-named extension on
 * viewModelFactory() returns.
 */
package unnamed

import com.cydevex.compass.factories.workspaceContainerViewModel
import com.cydevex.compass.factories.workspaceViewModel

fun AppComponent.workspaceViewModel() = viewModelFactory().workspaceViewModel()

fun AppComponent.workspaceContainerViewModel() = viewModelFactory().workspaceContainerViewModel()
