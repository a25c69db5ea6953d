/*
 * Holds one contact phone number, handing its plugin-generated serializer() to Model; the empty
 * companion object is where the serialization plugin places that function.
 */
package apiv3.gen.contacts.api.shallowcontact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ContactPhoneNumber :
    Model<ContactPhoneNumber>(serializer()),
    JavaIoSerializable {
    var id: String? = null
    var label: String? = null
    var number: String? = null

    companion object {}
}
