package unnamed

import apiv3.gen.listing.Charge
import apiv3.gen.listing.FeePaymentFrequentType

/**
 * What the charge comes to per month: a quarterly charge of 300 is 100 a month, a semi-monthly one
 * of 100 is 200. A charge with no frequency counts as monthly; a one-time charge, or one with no
 * amount, has no monthly amount (null).
 */
fun Charge.monthlyAmount(): Double? {
    val amount = chargeAmount ?: return null
    return when (paymentFrequentType) {
        null, FeePaymentFrequentType.MONTHLY -> amount
        FeePaymentFrequentType.SEMI_MONTHLY -> amount * 2
        FeePaymentFrequentType.QUARTERLY -> amount / 3
        FeePaymentFrequentType.SEMI_ANNUALLY -> amount / 6
        FeePaymentFrequentType.ANNUALLY -> amount / 12
        FeePaymentFrequentType.ONE_TIME -> null
    }
}
