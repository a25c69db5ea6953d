/*
 * Serializable data model with tag, person, user, role and experiment fields, all nullable and
 * defaulting to null; experiments go through a custom list serializer.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import unnamed.ExperimentListSerializer
import utils.JavaIoSerializable

@Serializable
class DeleteContactTagRequest(
    @Serializable(with = ExperimentListSerializer::class)
    var experiments: List<String>? = null,
    var personId: String? = null,
    var roles: List<Role>? = null,
    private var tagId: String? = null,
    var userId: String? = null,
) : Model<DeleteContactTagRequest>(serializer()), JavaIoSerializable {

    /**
     * tagId is private, so this setter is the only way to change it once built.
     */
    fun setTagId(value: String?){tagId = value}
    fun setPersonID(value: String?){personId = value}
    companion object
}
