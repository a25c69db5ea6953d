/*
 * Holds a set of deal filter criteria in one mutable object that kotlinx.serialization can
 * serialize. Every property is nullable and defaults to null, so a caller sets only the fields it
 * needs. The serializer generated for the class is passed to the Model base, and the class also
 * implements JavaIoSerializable.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.deals.constants.OpportunityStatus
import apiv3.gen.deals.constants.TransactionPhase
import apiv3.gen.deals.dealsmodel.DealConfidence
import apiv3.gen.deals.dealsmodel.DealDisposition
import apiv3.gen.deals.dealsmodel.DealStatus
import apiv3.gen.deals.dealsmodel.DealType
import apiv3.gen.dmscommon.dmsdeal.DealQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Two properties use a different name when serialized: accessibleToID is read and written as
 * accessibleToId, and opportunityStageID as opportunityStageId, while every other property keeps
 * its Kotlin name. The enum lists may hold null elements.
 */
@Serializable
class DealsFilterQuery(

    @SerialName("accessibleToId")
    var accessibleToID: String? = null,

    var clientPersonIds: List<String>? = null,

    var confidence: List<DealConfidence?>? = null,

    var dealIds: List<String>? = null,

    var disposition: List<DealDisposition?>? = null,

    var dmsFilter: DealQuery? = null,

    var endDateTime: Long? = null,

    var oppStageUpdateRange: DateTimeRange? = null,

    var oppStatus: List<OpportunityStatus?>? = null,

    @SerialName("opportunityStageId")
    var opportunityStageID: List<String>? = null,

    var ownerPersonIds: List<String>? = null,

    var priceRange: PriceRange? = null,

    var startDateTime: Long? = null,

    var status: List<DealStatus?>? = null,

    var subjectAccessCapabilities: DealsSubjectAccessCapabilities? = null,

    var taskDue: DateTimeRange? = null,

    var textSearchQuery: String? = null,

    var timeRangeField: DealTimeRangeFilterableFields? = null,

    var timelineRange: DateTimeRange? = null,

    var transactionPhase: List<TransactionPhase?>? = null,

    var type: List<DealType?>? = null
) : Model<DealsFilterQuery>(serializer()), JavaIoSerializable
