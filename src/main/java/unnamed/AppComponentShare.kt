/*
 * Forwards listing pairs with nullable second values, an optional message and the product to
 * viewModelFactory().shareActionViewModel.
 */
package unnamed

import com.cydevex.compass.factories.shareActionViewModel

fun AppComponent.shareActionViewModel(listingData: List<Pair<String, String?>>, message: String?, product: String) =
    viewModelFactory().shareActionViewModel(listingData, message, product)
