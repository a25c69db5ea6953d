/*
 * All twelve fields are optional strings defaulting to null, so a partial address decodes without
 * error and toJson leaves out every field still null.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * A contact's postal address, as its parts and as display lines.
 */
@Serializable
class ContactAddress(
    var city: String? = null,
    var label: String? = null,
    var line1: String? = null,
    var line2: String? = null,
    var line3: String? = null,
    var line4: String? = null,
    var line5: String? = null,
    var line6: String? = null,
    var state: String? = null,
    var street: String? = null,
    var unit: String? = null,
    var zipCode: String? = null,
) : Model<ContactAddress>(serializer()), JavaIoSerializable {
    companion object
}
