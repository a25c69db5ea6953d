/*
 * Two optional boolean flags; null means the key was absent or never set.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Badges : Model<Badges>(serializer()), JavaIoSerializable {
    var newBadge: Boolean? = null
    var popular: Boolean? = null
}
