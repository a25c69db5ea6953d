/*
 * Holds one favorited listing as shown on a client dashboard: who favorited it and when, its
 * collection, its listing and card data, its showing and its comment state. Every field is
 * nullable and defaults to null, so the generated serializer passed to Model can build it from
 * partial input.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingUser
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ConsumerFavoriteListing(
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
) : Model<ConsumerFavoriteListing>(serializer()), JavaIoSerializable {
    companion object
}
