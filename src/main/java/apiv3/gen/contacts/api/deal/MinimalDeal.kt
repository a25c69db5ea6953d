/*
 * No fields: encoding through toJson produces an empty object.
 */
package apiv3.gen.contacts.api.deal

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MinimalDeal : Model<MinimalDeal>(serializer()), JavaIoSerializable {
    companion object
}
