/*
 * A serializable response model that pairs a ResponseStatus with a map from string keys to
 * BoardBadgesSummary values.
 */
package apiv3.gen.boards.service

import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, so a missing map is distinct from an empty one.
 */
@Serializable
 class GetBoardsBadgesSummaryResponse(var badgingSummaries: kotlin.collections.Map<kotlin.String, apiv3.gen.boards.service.BoardBadgesSummary>? = null, var status: apiv3.gen.common.base.ResponseStatus? = null) : apiv3.Model<GetBoardsBadgesSummaryResponse>(GetBoardsBadgesSummaryResponse.serializer()), JavaIoSerializable {

}
