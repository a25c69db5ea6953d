/*
 * Holds one contact mobile identifier; every property defaults to null, so decoding accepts input
 * that lacks any of them.
 */
package apiv3.gen.contacts.api.shallowcontact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ContactMobileIdentifier :
    Model<ContactMobileIdentifier>(serializer()),
    JavaIoSerializable {
    var id: String? = null
    var label: String? = null
    var remoteId: String? = null
    var source: String? = null

    companion object {}
}
