/*
 * Holds a set of filter criteria for qualified leads, and hands its own generated serializer to
 * the Model base. Every field is nullable and defaults to null, so a caller can set any subset of
 * them. Each criterion is a min/max numeric bound, a list of accepted enum values, a list of IDs,
 * a flag or a DateTimeRange.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadClosePotential
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadSourceType
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadStatus
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTransactionType

import kotlinx.serialization.Serializable

import unnamed.IdListSerializer

import utils.JavaIoSerializable

/**
 * The enum lists allow null elements as well as a null list. The class also implements
 * JavaIoSerializable, next to the kotlinx serialization it uses.
 */
@Serializable
class QualifiedLeadsFilter(
    // ID lists go through a dedicated list serializer
    @Serializable(with = IdListSerializer::class)
    var assignedPersonIDs: MutableList<String>? = null,
    @Serializable(with = IdListSerializer::class)
    var contactIDs: MutableList<String>? = null,
    var isPublishedToNote: Boolean? = null,
    var maxAttemptedEngagementCount: Long? = null,
    var maxBudget: Long? = null,
    var maxEngagementCount: Long? = null,
    var minAttemptedEngagementCount: Long? = null,
    var minBudget: Long? = null,
    var minEngagementCount: Long? = null,
    var motivation: MutableList<QualifiedLeadClosePotential?>? = null,
    var sourceType: MutableList<QualifiedLeadSourceType?>? = null,
    var status: MutableList<QualifiedLeadStatus?>? = null,
    var timelineEndRange: DateTimeRange? = null,
    var timelineStartRange: DateTimeRange? = null,
    var transactionType: MutableList<QualifiedLeadTransactionType?>? = null
) : Model<QualifiedLeadsFilter>(serializer()), JavaIoSerializable
