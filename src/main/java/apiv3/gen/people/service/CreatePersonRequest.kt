/*
 * Holds a person, a role list and a user id for a create request, each optional and null by
 * default.
 */
package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.people.api.person.Person
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CreatePersonRequest(
    public var person: Person? = null,
    public var roles: List<Role>? = null,
    public var userId: String? = null,
) : Model<CreatePersonRequest>(Companion.serializer()), JavaIoSerializable {
    /**
     * Declared so the serialization plugin gives it the serializer() that the class passes to
     * Model.
     */
    public companion object
}
