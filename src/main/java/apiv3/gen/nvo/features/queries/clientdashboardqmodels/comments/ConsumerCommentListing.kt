/*
 * Carries one listing as shown in a client's comment view. It holds the collection and listing
 * identifiers, the comment thread, processed card and listing data, the review stage and any
 * showing. Every field is nullable and starts null, so readers must check each one before use.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.CollectionListingReviewStage
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingComment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ConsumerCommentListing() : Model<ConsumerCommentListing>(serializer()), JavaIoSerializable {

    /**
     * Serialized under the key collectionId, although the Kotlin property is spelled collectionID.
     */
    @SerialName("collectionId")
    public var collectionID: String? = null

    public var comments: List<ListingComment>? = null

    public var listingCardData: ProcessedListingCard? = null

    public var listingData: ProcessedListing? = null

    /**
     * Serialized under the key listingId, matching the spelling used for collectionId.
     */
    @SerialName("listingId")
    public var listingID: String? = null

    /**
     * Encoded through the review stage's value lookup instead of by constant name.
     */
    @Serializable(with = CollectionListingReviewStage.ValueLookup.ByValueSerializer::class)
    public var reviewStage: CollectionListingReviewStage? = null

    public var showing: ListingShowing? = null

    public companion object
}
