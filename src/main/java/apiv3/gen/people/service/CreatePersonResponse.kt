/*
 * Holds the created person and a response status, both optional and null by default.
 */
package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CreatePersonResponse(
    public var person: Person? = null,
    public var status: ResponseStatus? = null,
) : Model<CreatePersonResponse>(Companion.serializer()), JavaIoSerializable {
    /**
     * Gives Companion.serializer() a home, which the supertype call hands to Model.
     */
    public companion object
}
