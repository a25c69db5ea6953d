/*
 * Serializable record of one favorited listing that bundles processed listing and card data, the
 * user who favorited it, showing details and comment activity.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingUser
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The annotation generates the serializer() that is passed to Model; null defaults let decoding
 * succeed when any field is missing from the input.
 */
@Serializable
class ClientFavoriteListing(
    var canRequestShowing: Boolean? = null,
    var collectionId: String? = null,
    var favoritedAt: Long? = null,
    var favoritedBy: ListingUser? = null,
    var hasUnreadComments: Boolean? = null,
    var listingCardData: ProcessedListingCard? = null,
    var listingData: ProcessedListing? = null,
    var listingId: String? = null,
    var showing: ListingShowing? = null,
    var totalComments: Long? = null
) : Model<ClientFavoriteListing>(serializer()), JavaIoSerializable {
    companion object {
    }
}
