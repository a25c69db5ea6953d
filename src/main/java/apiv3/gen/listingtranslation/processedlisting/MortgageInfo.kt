/*
 * Holds one mortgage record as a mutable class that kotlinx.serialization can encode, and it also
 * implements JavaIoSerializable.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.common.utils.StringKeyValuePair
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a field missing from decoded input stays null; the
 * plugin-generated serializer() is passed to the Model base class.
 */
@Serializable
class MortgageInfo(

	var acrisMortgageSource: DatabaseSource? = null,

	var interestRateType: String? = null,

	var lenderName: String? = null,

	var lenderType: String? = null,

	var mortgageAmount: Double? = null,

	var mortgageDate: Long? = null,

	var mortgageType: String? = null,

	var sellerCarryBackFlag: Boolean? = null,

	var shortDetails: List<StringKeyValuePair>? = null,

	) : Model<MortgageInfo>(serializer()), JavaIoSerializable
