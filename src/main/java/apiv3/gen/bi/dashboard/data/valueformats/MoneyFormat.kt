/*
 * Serializable money format with one optional display precision, which is null when unset.
 */
package apiv3.gen.bi.dashboard.data.valueformats

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MoneyFormat(
    var displayPrecision: Int? = null
) : Model<MoneyFormat>(serializer()), JavaIoSerializable
