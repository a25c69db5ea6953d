/*
 * Request body for deleting a document, with caller context fields alongside the document id;
 * every field is nullable and defaults to null.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * documentID and userID are written under the keys documentId and userId, and userType, including
 * each userTypeOverrides value, goes through UserType.Lookup.Serializer.
 */
@Serializable
data class DeleteDocumentRequest(
    var appVersion: String? = null,
    @SerialName("documentId")
    var documentID: String? = null,
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null,
    @Serializable(with = UserType.Lookup.Serializer::class)
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, @Serializable(with = UserType.Lookup.Serializer::class) UserType?>? = null
) : JavaIoSerializable, Model<DeleteDocumentRequest>(serializer())
