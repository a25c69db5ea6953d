/*
 * Describes one listing inside a client's collection as a kotlinx.serialization model, passing its
 * generated serializer to the Model base class. Each property is a nullable var that defaults to
 * null, so a decoded payload may leave out any key.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingComment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Only collectionID and listingID are renamed, to the JSON keys collectionId and listingId; every
 * other property serializes under its Kotlin name.
 */
@Serializable
class ConsumerCollectionListingDetails(
	var canRequestShowing: Boolean? = null,
	@SerialName("collectionId")
	var collectionID: String? = null,
	var comments: List<ListingComment>? = null,
	var hasUnreadComments: Boolean? = null,
	var listingCardData: ProcessedListingCard? = null,
	var listingData: ProcessedListing? = null,
	@SerialName("listingId")
	var listingID: String? = null,
	var navigationPageLink: String? = null,
	var pageLink: String? = null,
	var reviewStage: ListingReviewStage? = null,
	var showing: ListingShowing? = null
) : Model<ConsumerCollectionListingDetails>(serializer()), JavaIoSerializable
