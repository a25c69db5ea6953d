/*
 * Holds one listing's price data as nullable numeric figures, a formatted string, closed-price
 * verification text and a list of charges, and passes its generated kotlinx serializer to Model.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.listing.Charge
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so input missing a key leaves that field null; the key
 * closedPriceVerificationSourceUrl maps to closedPriceVerificationSourceURL.
 */
@Serializable
class ListingPrice(
    var charges: MutableList<Charge>? = null,
    var closed: Double? = null,
    var closedPriceVerification: String? = null,
    @SerialName("closedPriceVerificationSourceUrl")
    var closedPriceVerificationSourceURL: String? = null,
    var contract: Double? = null,
    var formatted: String? = null,
    var lastKnown: Double? = null,
    var listed: Double? = null,
    var lotPerSquareFoot: Double? = null,
    var maxFinancingPercentage: Double? = null,
    var minimumDownPaymentPercentage: Double? = null,
    var monthlySalesCharges: Double? = null,
    var monthlySalesChargesInclTaxes: Double? = null,
    var negotiability: Double? = null,
    var perSquareFoot: Double? = null,
    var preClose: Double? = null,
    var raw: Double? = null
) : Model<ListingPrice>(serializer()), JavaIoSerializable
