package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so input missing any key still decodes.
 */
@Serializable
class DealInfo(
    var cardDisclaimer: String? = null,

    var cobrokerFeePercent: Double? = null,

    var contactFormInfo : ContactFormInfo? = null,

    var courtesyOf: String? = null,

    var disclaimer: String? = null,

    var regionalDisclaimer: String? = null,

    var soldBy: String? = null,

    var transactionType: TransactionType? = null
) : Model<DealInfo>(serializer()), JavaIoSerializable {

    /**
     * The serialization plugin adds serializer() here, which the Model constructor call uses.
     */
    companion object

    /** The key of the deal the listing belongs to in the deal system. */
    var dealKey: String? = null
}
