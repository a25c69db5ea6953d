/*
 * Wraps one nullable string payload; its kotlinx-generated serializer is handed to the Model base.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DocumentBody(var data: String? = null): Model<DocumentBody>(serializer()), JavaIoSerializable {
    companion object{}

}
