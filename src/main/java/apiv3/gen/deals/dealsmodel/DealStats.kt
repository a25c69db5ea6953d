/*
 * Gathers deal statistics as per-type counts, DealAggregates keyed by deal type, stage and
 * transaction phase, and overall totals.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class DealStats(
  var countsByType : Map<String,Int>? = null,
  var statsByDealType : Map<String,DealAggregates>? = null,
  var statsByStage : Map<String,DealAggregates>? = null,
  var statsByTransactionPhase : Map<String,DealAggregates>? = null,
  var totals : DealAggregates? = null,
) : JavaIoSerializable, Model<DealStats>(serializer())
{
  companion object
}
