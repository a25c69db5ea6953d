/*
 * A serializable people-suggestion record whose fields are all optional and default to null, so
 * any missing key decodes as null. It passes its own generated serializer to the Model base and
 * also implements JavaIoSerializable.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import apiv3.gen.agentintelligence.models.EntityType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class PeopleSuggestResult (

    @SerialName("avatarUrl")
    var avatarURL: String? = null,

    var company: String? = null,

    var displayName: String? = null,

    var email: String? = null,

    var entityType: EntityType? = null,

    var geo: String? = null,

    var id: String? = null,

    var isPublic: Boolean? = null,

    var officeLocation: String? = null,

    var role: String? = null,

    var title: String? = null,

    var urlName: String? = null

) : Model<PeopleSuggestResult>(PeopleSuggestResult.Companion.serializer()), JavaIoSerializable {
    companion object
}
