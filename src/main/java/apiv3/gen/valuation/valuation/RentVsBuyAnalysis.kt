/*
 * Serializable model pairing a nullable isChecked flag with optional user values; both stay null
 * until assigned.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RentVsBuyAnalysis : Model<RentVsBuyAnalysis>(Companion.serializer()), JavaIoSerializable {

    var isChecked: Boolean? = null
    var userValues: RentVsBuyAnalysisUserValues? = null

}
