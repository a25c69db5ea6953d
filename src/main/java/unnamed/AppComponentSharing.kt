/*
 * One internal, argument-less shortcut to viewModelFactory().collaborationShareViewModel(),
 * callable only within this module.
 */
package unnamed

import com.cydevex.compass.factories.collaborationShareViewModel

internal fun AppComponent.collaborationShareViewModel() = viewModelFactory().collaborationShareViewModel()
