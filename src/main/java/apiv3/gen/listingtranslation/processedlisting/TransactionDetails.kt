package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsCategory
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so any key may be absent from the input, and a null list
 * differs from an empty one. fullSale and partialInterest are kept as text, while transferTaxTotal
 * is a Double. The class hands its own generated serializer to Model.
 */
@Serializable
class TransactionDetails(
	/** Was this sale an arm's length transaction? (optional) */
	var armsLengthFlag: Boolean? = null,
	/** Buyer(s) (optional) */
	var buyers: MutableList<TransactionDetailsBuyer>? = null,
	/** Cape Category (optional) */
	var categories: MutableList<ListingDetailsCategory>? = null,
	/** The Full sale market value (optional) */
	var fullSale: String? = null,
	/** Information about the sale (optional) */
	var information: TransactionDetailsInformation? = null,
	/** Parcel info(s) of the transaction (optional) */
	var parcels: MutableList<TransactionDetailsParcel>? = null,
	/** Partial interest transferred (optional) */
	var partialInterest: String? = null,
	/** Whether this is a non-arm’s-length transaction where the transaction includes only the seller’s interest (optional) */
	var quitClaimFlag: Boolean? = null,
	/** Seller(s) (optional) */
	var sellers: MutableList<TransactionDetailsSeller>? = null,
	/** The source the sale (optional) */
	var source: DatabaseSource? = null,
	/** The transfer tax */
	var transferTaxTotal: Double? = null
) : Model<TransactionDetails>(serializer()), JavaIoSerializable
