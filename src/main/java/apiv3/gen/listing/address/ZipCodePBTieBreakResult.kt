package apiv3.gen.listing.address

import apiv3.Model
import apiv3.gen.propertyservices.property.ZipCodeSource
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Defines the ZIP Code tie break result that includes the recommended zip code, the
 * input PBZipCode, the set of zip codes used for the tiebreaker operation, and the
 * source of the recommended zip code.
 */
@Serializable
class ZipCodePBTieBreakResult: Model<ZipCodePBTieBreakResult>(serializer()), JavaIoSerializable {
	/**
	 * Input PB zip code. Can be null.
	 */
	var pBZipCode: String? = null

	/**
	 * Zip code that was identified as the winner of the tie break. Can be null.
	 */
	var recommendedZipCode: String? = null

	/**
	 * Source used to identify the winning zip code among the set of zip codes used for the tiebreak.
	 * Can be null.
	 */
	var zipCodeSourceUsed: ZipCodeSource? = null

	/**
	 * Set of zip codes used in the tie break operation as the source of candidates.
	 * Can be null.
	 */
	var zipCodes: List<String>? = null

	companion object {}
}
