/*
 * Serializable model holding a nullable isChecked flag, passing its generated serializer to Model.
 */
package apiv3.gen.valuation.valuation

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PropertyAnalysis : Model<PropertyAnalysis>(Companion.serializer()), JavaIoSerializable {

    var isChecked: Boolean? = null

}
