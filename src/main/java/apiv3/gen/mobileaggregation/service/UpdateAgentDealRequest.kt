/*
 * Request model for updating a deal, carrying identifiers, deal attributes, IDs to remove,
 * listings, persons and enrichment options. Every property is nullable and starts null, so callers
 * create an empty instance and assign only the fields they set.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import apiv3.gen.deals.dealsmodel.DealConfidence
import apiv3.gen.deals.dealsmodel.DealListings
import apiv3.gen.deals.dealsmodel.DealPrice
import apiv3.gen.deals.dealsmodel.DealStage
import apiv3.gen.deals.dealsmodel.DealStatus
import apiv3.gen.deals.dealsmodel.DealType
import apiv3.gen.deals.dealsservice.EnrichOptions
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateAgentDealRequest : Model<UpdateAgentDealRequest>, JavaIoSerializable {

  var collaboratorIdsToDelete: List<String>? = null

  var confidence: DealConfidence? = null

  var contactIdsToDelete: List<String>? = null

  var dealId: String? = null

  var dealName: String? = null

  var dealPrice: DealPrice? = null

  var dealStage: DealStage? = null

  var dealStatus: DealStatus? = null

  var dealType: DealType? = null

  var dealUpdateOperation: DealUpdateOperation? = null

  /**
   * Unlike the other lists, the elements here may themselves be null, so consumers must handle
   * null entries as well as a null list.
   */
  var enrichOptions: List<EnrichOptions?>? = null

  var listingsToCreateOrUpdate: DealListings? = null

  var opportunityStageId: String? = null

  var persons: List<Person>? = null

  var timeline: Long? = null

  var userId: String? = null

  /**
   * Supplies the plugin-generated serializer to Model; the empty constructor fits the pattern of
   * building first and assigning fields afterwards.
   */
  constructor() : super(serializer())
}
