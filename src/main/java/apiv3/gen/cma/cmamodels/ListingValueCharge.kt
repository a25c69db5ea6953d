/*
 * Pairs a text value with a Charge value, both nullable, and passes its serializer to Model.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingValueCharge(
    var textValue: String? = null,
    var value: Charge? = null
): Model<ListingValueCharge>(ListingValueCharge.serializer()), JavaIoSerializable {

}
