/*
 * Holds a listing's compliance settings as one serializable model. Integer codes and image strings
 * sit beside nested compliance types, and every field is nullable with a null default, so any
 * subset may be set.
 */
package apiv3.gen.listing.listingcompliance

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each contact entry goes through ContactInfoCompliance.CodeMap.Serializer, and each price entry
 * goes through PriceCompliance's own serializer.
 */
@Serializable
class ListingCompliance(var addressCompliance: Int? = null, var amenitiesBlackListCompliance: List<String?>? = null, var behaviorCompliance: List<Int>? = null, var contactCompliance: List<@Serializable(with = ContactInfoCompliance.CodeMap.Serializer::class) ContactInfoCompliance?>? = null, var courtesyOfComplianceImage: String? = null, var descriptionCompliance: Int? = null, var historyCompliance: HistoryCompliance? = null, var listingCardCourtesyOfCompliance: String? = null, var listingFooterComplianceImage: String? = null, var listingTypeCompliance: Int? = null, var mediaCompliance: MediaCompliance? = null, var mlsStatusCompliance: Int? = null, var pillComplianceImage: String? = null, var priceCompliance: List<PriceCompliance?>? = null, var publicRecordCompliance: PublicRecordCompliance? = null) : Model<ListingCompliance>(serializer()), JavaIoSerializable
