/*
 * Holds a vendor photographer's identifier and name, both optional and null until set; SerialName
 * maps them to the serialized keys id and name.
 */
package apiv3.gen.photographymanager.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class VendorPhotographer :
    Model<VendorPhotographer>(VendorPhotographer.serializer()),
    JavaIoSerializable {
    @SerialName(value = "id")
    public var vendorId: String? = null

    @SerialName(value = "name")
    public var vendorName: String? = null

    public companion object
}
