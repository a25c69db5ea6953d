/*
 * Serializable model carrying one optional message; a missing message decodes as null.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Suppress("UNCHECKED_CAST")
class DealActivityError (
    var message: String? = null
) : Model<DealActivityError>(DealActivityError.Companion.serializer()), JavaIoSerializable {
    companion object
}
