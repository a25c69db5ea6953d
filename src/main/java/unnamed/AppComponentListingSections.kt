/*
 * Forwards listingId, propertyId (both nullable) and isSoldHomes unchanged to
 * viewModelFactory().similarHomesViewModel.
 */
package unnamed

import com.cydevex.compass.factories.similarHomesViewModel

fun AppComponent.similarHomesViewModel(listingId: String?, propertyId: Long?, isSoldHomes: Boolean) =
    viewModelFactory().similarHomesViewModel(listingId, propertyId, isSoldHomes)
