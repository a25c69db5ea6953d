/*
 * Holds the parameters for fetching contacts. Every field is nullable and defaults to null, so
 * callers set only what they need.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

/**
 * The generated serializer is handed to the Model base, and personID and userID are written as
 * personId and userId.
 */
@Serializable()
class GetContactsRequest(
    @Serializable(with = ExperimentsSerializer::class)
    var experiments: List<String>? = null,
    var filter: GetContactsFilter? = null,
    var offset: Int? = null,
    var page: Int? = null,
    var pageSize: Int? = null,
    @SerialName("personId")
    var personID: String? = null,
    var roles: List<Role>? = null,
    var userEmail: String? = null,
    @SerialName("userId")
    var userID: String? = null) : Model<GetContactsRequest>(GetContactsRequest.serializer()), JavaIoSerializable
