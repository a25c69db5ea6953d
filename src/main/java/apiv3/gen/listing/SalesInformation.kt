/*
 * Holds the sale terms of a listing as a serializable model whose properties are all nullable and
 * default to null, so any subset can be set. Fee frequencies and the transaction type are
 * serialized by value, while sale status and special conditions are serialized by code.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Hands its own generated serializer to Model, so the base class encodes and decodes exactly this
 * type.
 */
@Serializable class SalesInformation(
    @SerialName("HOAFee")
    var hoaFee: Double? = null,

    @Serializable(with = FeePaymentFrequentType.ValueLookup.ValueSerializer::class)
    @SerialName("HOAPaymentFreq")
    var hoaPaymentFreq: FeePaymentFrequentType? = null,

    var assessments: List<Assessment>? = null,
    var charges: List<Charge>? = null,
    var cobrokerFeePercent: Double? = null,
    var compensationRemarks: String? = null,
    var condoCoopFee: Double? = null,

    @Serializable(with = FeePaymentFrequentType.ValueLookup.ValueSerializer::class)
    var condoCoopPaymentFreq: FeePaymentFrequentType? = null,

    var minimumDownPaymentPercentage: Int? = null,
    var monthlyRecurringChargesDollars: Double? = null,
    var monthlyTaxesDollars: Double? = null,
    var numberOfShares: Double? = null,
    var otherFees: Double? = null,

    @Serializable(with = FeePaymentFrequentType.ValueLookup.ValueSerializer::class)
    var otherFeesPaymentFreq: FeePaymentFrequentType? = null,

    var priceDollars: Double? = null,

    var saleSpecialConditions: List<@Serializable(with = SaleSpecialCondition.CodeLookup.CodeSerializer::class) SaleSpecialCondition?>? = null,

    @Serializable(with = SaleStatus.CodeLookup.CodeSerializer::class)
    var saleStatus: SaleStatus? = null,

    @Serializable(with = SalesTransactionType.ValueLookup.Serializer::class)
    var salesTransactionType: SalesTransactionType? = null,

    var shortSale: Boolean? = null,
    var subletsAllowed: Boolean? = null,
    var totalFeePercent: Double? = null
) : Model<SalesInformation>(SalesInformation.serializer()), JavaIoSerializable
