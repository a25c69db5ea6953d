/*
 * Holds one listing within a client's comments: its listing and collection ids, the comment list,
 * card and processed listing data, review stage and showing. Every property is nullable and starts
 * null, so the no-argument constructor yields an empty instance.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionListingReviewStage
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingComment
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClientCommentListing() : Model<ClientCommentListing>(serializer()), JavaIoSerializable {

    companion object {}

    var collectionId: String? = null
    /**
     * Null means no list was set, which is distinct from an empty list of comments.
     */
    var comments: List<ListingComment>? = null
    var listingCardData: ProcessedListingCard? = null
    var listingData: ProcessedListing? = null
    var listingId: String? = null
    var reviewStage: CollectionListingReviewStage? = null
    var showing: ListingShowing? = null
}
