/*
 * A named amount with several description strings; every field is optional.
 */
package apiv3.gen.apex.apexservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Keys missing from decoded JSON leave fields null.
 */
@Serializable
class LineItem(
    var amount: String? = null,
    var description: List<String>? = null,
    var name: String? = null
) : Model<LineItem>(LineItem.serializer()), JavaIoSerializable
