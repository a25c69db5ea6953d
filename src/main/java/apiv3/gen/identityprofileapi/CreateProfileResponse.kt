/*
 * Models a profile-creation result as a kotlinx-serializable class whose seven fields are all
 * nullable with null defaults, so it can be built or decoded with any subset present.
 */
package apiv3.gen.identityprofileapi

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer() is passed to Model, tying the base class to this class's own
 * serializer.
 */
@Serializable
class CreateProfileResponse(
    var createStatus: Boolean? = null,
    var entity: Entity? = null,
    var id: String? = null,
    var person: Person? = null,
    var rememberToken: String? = null,
    var signupToken: String? = null,
    var status: ResponseStatus? = null,
) : Model<CreateProfileResponse>(serializer()), JavaIoSerializable
