/*
 * AssociatedItem declares no fields and passes its generated serializer to Model.
 */
package apiv3.gen.contacts.api.contact

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AssociatedItem : Model<AssociatedItem>(serializer()), JavaIoSerializable {
    companion object
}
