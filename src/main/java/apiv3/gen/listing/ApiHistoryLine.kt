/*
 * Models one listing history record for serialization; every property is nullable and defaults to
 * null, so keys absent from decoded input stay null. The generated serializer goes to the Model
 * base constructor.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ApiHistoryLine : Model<ApiHistoryLine>(Companion.serializer()), JavaIoSerializable {
    @JvmField
    var closeDate: Long? = null

    @JvmField
    var closePrice: Double? = null

    @JvmField
    var contractDate: Long? = null

    @JvmField
    var contractPrice: Double? = null

    @JvmField
    var externalPropertyType: String? = null

    @JvmField
    var isPublicRecord: Boolean? = null

    @JvmField
    var lifecycleStatus: LifecycleStatus? = null

    @JvmField
    var listDate: Long? = null

    @JvmField
    var listPrice: Double? = null

    @JvmField
    var preClosePrice: Double? = null

    @JvmField
    var price: Double? = null

    @JvmField
    @SerialName("priceSourceId")
    var priceSourceID: String? = null

    @JvmField
    var priceSourceName: String? = null

    @JvmField
    @SerialName("sourceExternalUrl")
    var sourceExternalURL: String? = null

    @JvmField
    @SerialName("sourceId")
    var sourceID: String? = null

    @JvmField
    var sourceName: String? = null

    @JvmField
    var status: Int? = null

    @JvmField
    var timestampMillis: Long? = null

    @JvmField
    @SerialName("transactionId")
    var transactionID: String? = null

    @JvmField
    var transactionTypeString: String? = null

    /**
     * Stays empty so the serialization plugin can add the serializer() that the constructor call
     * needs.
     */
    companion object
}
