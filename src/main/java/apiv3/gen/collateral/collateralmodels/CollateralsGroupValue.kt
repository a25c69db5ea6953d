/*
 * Wraps a single nullable publish category and passes its generated serializer to the Model base
 * constructor.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollateralsGroupValue : Model<CollateralsGroupValue>, JavaIoSerializable {
    var publishCategory: PublishCategory? = null

    constructor() : super(serializer())
}
