/*
 * A serializable request model for suggested collaborators on a single board. It carries the same
 * user id, roles, user type and override fields as the badge summary request.
 */
package apiv3.gen.boards.service

import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields are nullable with null defaults. The generated serializer is passed to the
 * apiv3.Model base.
 */
@Serializable
 class GetSuggestedCollaboratorAPIRequest(var boardId: kotlin.String? = null, var roles: kotlin.collections.List<apiv3.gen.user.user.Role>? = null, var userId: kotlin.String? = null, var userType: apiv3.gen.listing.listingcompliance.UserType? = null, var userTypeOverrides: kotlin.collections.Map<kotlin.String, apiv3.gen.listing.listingcompliance.UserType?>? = null) : apiv3.Model<GetSuggestedCollaboratorAPIRequest>(GetSuggestedCollaboratorAPIRequest.serializer()), JavaIoSerializable {

}
