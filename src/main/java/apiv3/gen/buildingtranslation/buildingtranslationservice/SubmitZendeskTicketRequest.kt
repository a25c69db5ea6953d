/*
 * Request model for filing feedback about a building, giving the category both as free text and as
 * an enum alongside user and experiment details.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so an empty instance is valid; userTypeOverrides maps string keys
 * to user types that may themselves be null.
 */
@Serializable
class SubmitZendeskTicketRequest(
	var buildingId: String? = null,
	var experiments: List<String>? = null,
	var feedbackCategory: String? = null,
	var feedbackCategoryEnum: FeedbackCategoryEnum? = null,
	var feedbackDescription: String? = null,
	var userId: String? = null,
	var userType: UserType? = null,
	var userTypeOverrides: Map<
		String,
		UserType?
	>? = null
) : Model<SubmitZendeskTicketRequest>(serializer()), JavaIoSerializable {
	companion object
}
