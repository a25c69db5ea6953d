/*
 * Serializable model with no properties, passing its generated serializer to Model; its companion
 * is empty.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RentVsBuyAnalysisUserValues : Model<RentVsBuyAnalysisUserValues>(serializer()), JavaIoSerializable {
    companion object
}
