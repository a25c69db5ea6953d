/*
 * Serializable person model whose nullable fields include an optional nested ShallowTaskV2.
 */
package apiv3.gen.tasks.tasks.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * avatarURL and personID are read and written under the keys avatarUrl and personId.
 */
@Serializable
class ShallowPerson(
    @SerialName("avatarUrl") var avatarURL: String? = null,
    var displayName: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    @SerialName("personId") var personID: String? = null,
    var task: ShallowTaskV2? = null,
) : Model<ShallowPerson>(serializer()), JavaIoSerializable
