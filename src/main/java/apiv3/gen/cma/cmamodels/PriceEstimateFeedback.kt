/*
 * Serializable feedback with a free-text note, a Boolean flag and min and max recommended prices
 * as Long, each nullable and null by default.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PriceEstimateFeedback : Model<PriceEstimateFeedback>(PriceEstimateFeedback.serializer()), JavaIoSerializable {

    open var feedback: String? = null

    open var like: Boolean? = null

    open var maxRecomPrice: Long? = null

    open var minRecomPrice: Long? = null

    companion object
}
