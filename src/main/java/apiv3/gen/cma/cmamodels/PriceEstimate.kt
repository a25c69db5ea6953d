/*
 * Holds one price estimate as a serializable model. The priceType field is read and written under
 * the name type as an integer code through PriceType's serializer, and every field starts as null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import utils.JavaIoSerializable

@Serializable
class PriceEstimate : Model<PriceEstimate>(PriceEstimate.serializer()), JavaIoSerializable {

    open var pricePerSqft: String? = null

    /**
     * Индентификатор типа цены. Допустимые значения в PriceType.
     */
    @SerialName("type")
    @Serializable(with = PriceType.Lookup.PriceTypeSerializer::class)
    open var priceType: PriceType? = null

    open var value: String? = null

    companion object
}
