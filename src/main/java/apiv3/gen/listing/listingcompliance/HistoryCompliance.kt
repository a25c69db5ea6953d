/*
 * Holds a listing's history compliance settings as nullable fields, all unset by default. Custom
 * serializers handle the target feeds list and the term, which travels as an integer code.
 */
package apiv3.gen.listing.listingcompliance

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.TargetFeedsSerializer
import utils.JavaIoSerializable

@Serializable
class HistoryCompliance : Model<HistoryCompliance>(serializer()), JavaIoSerializable {
  var hideHistoricalRentalPrice: Boolean? = null
  var hideHistoricalSoldPrice: Boolean? = null
  var hideHistoryByInternalOnly: Boolean? = null
  var hideHistoryFromOtherTransactions: Boolean? = null
  @Serializable(with = TargetFeedsSerializer::class)
  var hidePriceHistoryTargetFeeds: List<String>? = null
  var mostRecent: Int? = null
  @Serializable(with = HistoryComplianceTerm.CodeMap.Serializer::class)
  var term: HistoryComplianceTerm? = null

  companion object
}
