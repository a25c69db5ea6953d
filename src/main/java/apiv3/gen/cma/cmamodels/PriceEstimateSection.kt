/*
 * Serializable model with one nullable flag, hideNotes, which stays null unless it is set or
 * decoded.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PriceEstimateSection : Model<PriceEstimateSection>(PriceEstimateSection.serializer()), JavaIoSerializable {

    open var hideNotes: Boolean? = null

    companion object
}
