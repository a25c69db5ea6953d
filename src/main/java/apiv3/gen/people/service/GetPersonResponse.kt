/*
 * Pairs an optional Person with a ResponseStatus in a mutable, kotlinx-serializable model.
 */
package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both properties default to null, and the generated serializer is handed to Model.
 */
@Serializable
class GetPersonResponse(
    var person: Person? = null,
    var status: ResponseStatus? = null
) : Model<GetPersonResponse>(GetPersonResponse.serializer()), JavaIoSerializable
