/*
 * Forwards a nullable listing and the isAgentListing flag unchanged to
 * viewModelFactory().contactAgentViewModel.
 */
package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.factories.contactAgentViewModel

fun AppComponent.contactAgentViewModel(listing: ProcessedListing?, isAgentListing: Boolean) =
    viewModelFactory().contactAgentViewModel(listing, isAgentListing)
