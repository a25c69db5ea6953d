/*
 * Holds a nullable list of collaterals and a result total, and hands its generated serializer to
 * the Model base.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Collaterals : Model<Collaterals>, JavaIoSerializable {
    var collaterals: List<Collateral>? = null
    var totalResults: Int? = null

    constructor() : super(serializer())
}
