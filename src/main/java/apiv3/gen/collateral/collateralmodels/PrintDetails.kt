/*
 * Serializable model of print settings; each field is optional, and the page side is stored as an
 * integer code through PrintPageSide's CodeSerializer.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class PrintDetails : Model<PrintDetails>(serializer()), JavaIoSerializable {
    @Serializable(with = StringListSerializer::class)
    var localPrintVendors: List<String>? = null
    @Serializable(with = PrintPageSide.CodeLookup.CodeSerializer::class)
    var pageSide: PrintPageSide? = null
    var printDimensions: Dimensions? = null
    @Serializable(with = PrintType.ValueLookup.ValueSerializer::class)
    var printType: PrintType? = null
}
