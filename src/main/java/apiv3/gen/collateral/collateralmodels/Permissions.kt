/*
 * Serializable model holding an optional collaborator list, null when the input omits it.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Permissions : Model<Permissions>(serializer()), JavaIoSerializable {
    var collaborators: List<Collaborator>? = null
}
