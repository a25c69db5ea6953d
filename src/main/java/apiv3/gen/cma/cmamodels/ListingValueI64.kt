/*
 * Pairs an optional Long with an optional text form for kotlinx serialization.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingValueI64(
    var textValue: String? = null,
    var value: Long? = null
) : Model<ListingValueI64>(serializer()), JavaIoSerializable {}
