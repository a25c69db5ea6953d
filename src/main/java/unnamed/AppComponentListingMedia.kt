/*
 * Forwards a nullable url and a required title to viewModelFactory().createVirtualTourViewModel.
 */
package unnamed

import com.cydevex.compass.factories.createVirtualTourViewModel

fun AppComponent.createVirtualTourViewModel(url: String?, title: String) =
    viewModelFactory().createVirtualTourViewModel(url, title)
