/*
 * Serializable model holding one optional person identifier, written under the serial name
 * personId and backed by its generated serializer.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Person(
    @SerialName("personId")
    var personID: String? = null
) : Model<Person>(Person.serializer()), JavaIoSerializable {
    companion object
}
