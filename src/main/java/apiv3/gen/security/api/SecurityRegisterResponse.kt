/*
 * Holds the result of a registration call: two tokens, an entity, a person, a register flag and a
 * ResponseStatus.
 */
package apiv3.gen.security.api

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so fields missing from the input still decode.
 */
@Serializable
class SecurityRegisterResponse(
	
	var authenticationToken: String? = null,
	var entity: Entity? = null,
	var person: Person? = null,
	var registerStatus: Boolean? = null,
	var rememberToken: String? = null,
	var status: ResponseStatus? = null
) : Model<SecurityRegisterResponse>(serializer()), JavaIoSerializable
