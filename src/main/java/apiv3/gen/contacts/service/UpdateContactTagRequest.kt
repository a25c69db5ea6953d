/*
 * Holds serializable request data for a tag: the tag itself, its id, person and user ids, roles
 * and experiment names, each nullable and defaulting to null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.Tag
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The wire keys personId, tagId and userId map to the ID-suffixed properties.
 */
@Serializable
class UpdateContactTagRequest(
    var experiments: List<String>? = null,
    @SerialName("personId")
    var personID: String? = null,
    var roles: List<Role>? = null,
    var tag: Tag? = null,
    @SerialName("tagId")
    var tagID: String? = null,
    @SerialName("userId")
    var userID: String? = null
) : Model<UpdateContactTagRequest>(UpdateContactTagRequest.serializer()), JavaIoSerializable
