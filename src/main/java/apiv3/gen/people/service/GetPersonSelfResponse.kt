/*
 * Holds a person, a response status and an impersonator id as kotlinx-serializable nullable fields
 * that stay null until set.
 */
package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetPersonSelfResponse : Model<GetPersonSelfResponse>(serializer()), JavaIoSerializable {
    var impersonatorId: String? = null
    var person: Person? = null
    var status: ResponseStatus? = null
}
