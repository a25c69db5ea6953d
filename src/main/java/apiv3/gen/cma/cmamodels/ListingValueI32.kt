/*
 * Pairs an optional Int with an optional text form; both fields default to null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingValueI32(
    var textValue: String? = null,
    var value: Int? = null
) : Model<ListingValueI32>(serializer()), JavaIoSerializable {}
