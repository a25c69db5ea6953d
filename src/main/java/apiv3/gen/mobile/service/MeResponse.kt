/*
 * Holds an impersonator ID, a Person and a ResponseStatus, each nullable and null until assigned,
 * and passes its generated kotlinx serializer to the Model base class.
 */
package apiv3.gen.mobile.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class MeResponse : Model<MeResponse>(serializer()), JavaIoSerializable {
    /**
     * The user ID of the user performing the impersonation.
     */
    public var impersonatorId: String? = null

    public var person: Person? = null

    public var status: ResponseStatus? = null

    public companion object
}
