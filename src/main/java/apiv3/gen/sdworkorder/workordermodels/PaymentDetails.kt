/*
 * Serializable payment record combining currency, method and status enums, each encoded through
 * its own code-lookup serializer, with timestamps, a price and nested Metadata.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model
import apiv3.gen.payments.common.CurrencyType
import apiv3.gen.payments.common.PaymentMethodType
import apiv3.gen.payments.common.PaymentStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PaymentDetails : Model<PaymentDetails>(serializer()), JavaIoSerializable {

    @Serializable(with = CurrencyType.CodeLookup.CurrencyTypeSerializer::class)
    public var currencyType: CurrencyType? = null

    /**
     * The property name differs in case from the wire key, so SerialName keeps the serialized
     * field as externalTransactionId.
     */
    @SerialName("externalTransactionId")
    public var externalTransactionID: String? = null

    public var invoiceSentAt: Long? = null

    /**
     * Nested audit record, serialized as a sub-object by Metadata's own generated serializer.
     */
    public var metadata: Metadata? = null

    public var paidAt: Long? = null

    @Serializable(with = PaymentMethodType.CodeLookup.PaymentMethodTypeSerializer::class)
    public var paymentMethodType: PaymentMethodType? = null

    @Serializable(with = PaymentStatus.CodeLookup.PaymentStatusSerializer::class)
    public var paymentStatus: PaymentStatus? = null

    public var price: Int? = null

    public companion object
}
