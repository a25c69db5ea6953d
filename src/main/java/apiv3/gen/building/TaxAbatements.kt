package apiv3.gen.building

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Information related to new constructions that are exempted from property taxes.
 */
@Serializable
class TaxAbatements
(
    var abatementsOption: String? = null,
    var description: String? = null,
    var expirationYear: Int? = null,
    var selection: String? = null
):Model<TaxAbatements>(serializer()),JavaIoSerializable
