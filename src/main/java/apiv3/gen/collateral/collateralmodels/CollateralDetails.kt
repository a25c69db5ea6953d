/*
 * Groups a collateral's channel, dimensions, fold, orientation and print settings; any setting
 * missing from decoded input stays null.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class CollateralDetails(
    var channel: Channel? = null,
    var dimensions: Dimensions? = null,
    var foldType: FoldType? = null,
    var orientation: Orientation? = null,
    var printDetails: PrintDetails? = null
) : Model<CollateralDetails>(serializer()), JavaIoSerializable
