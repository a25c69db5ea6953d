/*
 * Holds the details of one listing in a client's collection: its card and listing data, comments,
 * review stage, showing and page links. Every field is nullable with a null default, so an
 * instance can be built empty. The class hands its generated serializer to the Model base class.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingComment
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Because every property has a null default, kotlinx serialization can decode input that leaves
 * out any key.
 */
@Serializable
class ClientCollectionListingDetails(
    var canRequestShowing: Boolean? = null,
    var collectionId: String? = null,
    var comments: List<ListingComment>? = null,
    var hasUnreadComments: Boolean? = null,
    var listingCardData: ProcessedListingCard? = null,
    var listingData: ProcessedListing? = null,
    var listingId: String? = null,
    var navigationPageLink: String? = null,
    var pageLink: String? = null,
    var reviewStage: ListingReviewStage? = null,
    var showing: ListingShowing? = null
) : Model<ClientCollectionListingDetails>(ClientCollectionListingDetails.serializer()), JavaIoSerializable {
    /**
     * The empty companion is where the generated serializer() used in the supertype call lives.
     */
    companion object
}
