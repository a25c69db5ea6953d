/*
 * Pairs an optional Contact list with an optional text form; both fields default to null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingValueContactArray(
    var textValue: String? = null,
    var value: List<Contact>? = null
) : Model<ListingValueContactArray>(serializer()), JavaIoSerializable {}
