/*
 * Serializable request model carrying the collection, deal, listing and user IDs for one
 * collection listing.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.collectionlistings

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each ID maps to a JSON key ending in Id rather than ID, and each defaults to null.
 */
@Serializable
class GetClientCollectionListingDetailsRequest(
	@SerialName("collectionId")
	var collectionID: String? = null,
	@SerialName("dealId")
	var dealID: String? = null,
	@SerialName("listingId")
	var listingID: String? = null,
	@SerialName("userId")
	var userID: String? = null
) : Model<GetClientCollectionListingDetailsRequest>(serializer()), JavaIoSerializable
