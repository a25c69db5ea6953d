/*
 * Holds a list of Document items with a separate total result count, both optional when decoding.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Documents(
    var documents: List<Document>? = null,
    var totalResults: Int? = null
): Model<Documents>(serializer()), JavaIoSerializable {
    companion object {}

}
