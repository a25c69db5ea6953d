/*
 * Holds one listing a consumer marked as not interested: its card and full listing data, who
 * marked it and when, its showing, and its comment counts. Every field starts null until set, and
 * the class is serialized through the Model base with its generated serializer.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingUser
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ConsumerNotInterestedListing : Model<ConsumerNotInterestedListing>(serializer()), JavaIoSerializable {
    var canRequestShowing: Boolean? = null
    var collectionId: String? = null
    var hasUnreadComments: Boolean? = null
    var listingCardData: ProcessedListingCard? = null
    var listingData: ProcessedListing? = null
    var listingId: String? = null
    var notInterestedAt: Long? = null
    var notInterestedBy: ListingUser? = null
    var showing: ListingShowing? = null
    var totalComments: Long? = null
}
