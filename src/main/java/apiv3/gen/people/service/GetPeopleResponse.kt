/*
 * Holds the result of a people query: the matching people, a status and a total count.
 */
package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable and defaults to null.
 */
@Serializable
class GetPeopleResponse(
    var people: List<Person>? = null,
    var status: ResponseStatus? = null,
    var total: Int? = null,
) : Model<GetPeopleResponse>(GetPeopleResponse.serializer()), JavaIoSerializable {

}
