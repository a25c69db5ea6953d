/*
 * Pairs an optional Double with an optional text form and passes its generated serializer to
 * Model.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingValueDouble(
    var textValue: String? = null,
    var value: Double? = null
) : Model<ListingValueDouble>(serializer()), JavaIoSerializable {}
