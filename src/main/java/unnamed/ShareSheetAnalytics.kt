/*
 * Sends share-sheet and permissions analytics events through the shared tracker. Each method maps
 * one DTO's fields to a fixed event name and fixed property keys. When AnalyticsHolder.tracker is
 * null, every call does nothing. The share modal events carry product, business tracker id,
 * product path and team id. The team member events add agent id, and the individual permissions
 * event leaves out product path.
 */
package unnamed

import com.cydevex.compass.sharing.dto.ShareSheetTrackingDto
import com.cydevex.compass.sharing.dto.UpdateBottomSheetTrackingDto

/**
 * The class is never instantiated for these calls; every method lives in the companion and is
 * called as ShareSheetAnalytics.trackX.
 */
abstract class ShareSheetAnalytics {
    companion object {
        /**
         * This and trackShareModalViewed send identical properties and differ only in the event
         * name.
         */
        fun trackShareModalClosed(shareSheetTrackingDto: ShareSheetTrackingDto) {
            AnalyticsHolder.tracker?.track(
                "share_modal_closed",
                mapOf(
                    "product" to shareSheetTrackingDto.product,
                    "business_tracker_id" to shareSheetTrackingDto.businessTrackerId,
                    "product_path" to shareSheetTrackingDto.productPath,
                    "team_id" to shareSheetTrackingDto.teamId,
                )
            )
        }

        fun trackShareModalViewed(shareSheetTrackingDto: ShareSheetTrackingDto) {
            AnalyticsHolder.tracker?.track(
                "share_modal_viewed",
                mapOf(
                    "product" to shareSheetTrackingDto.product,
                    "business_tracker_id" to shareSheetTrackingDto.businessTrackerId,
                    "product_path" to shareSheetTrackingDto.productPath,
                    "team_id" to shareSheetTrackingDto.teamId,
                )
            )
        }

        /**
         * This adds agent_id to the share modal properties; it and trackTeamMemberRemoved differ
         * only in the event name.
         */
        fun trackTeamMemberAdded(updateBottomSheetTrackingDto: UpdateBottomSheetTrackingDto) {
            AnalyticsHolder.tracker?.track(
                "share_modal_team_member_added",
                mapOf(
                    "product" to updateBottomSheetTrackingDto.product,
                    "business_tracker_id" to updateBottomSheetTrackingDto.businessTrackerId,
                    "product_path" to updateBottomSheetTrackingDto.productPath,
                    "team_id" to updateBottomSheetTrackingDto.teamId,
                    "agent_id" to updateBottomSheetTrackingDto.agentId,
                )
            )
        }

        fun trackTeamMemberRemoved(updateBottomSheetTrackingDto: UpdateBottomSheetTrackingDto) {
            AnalyticsHolder.tracker?.track(
                "share_modal_team_member_removed",
                mapOf(
                    "product" to updateBottomSheetTrackingDto.product,
                    "business_tracker_id" to updateBottomSheetTrackingDto.businessTrackerId,
                    "product_path" to updateBottomSheetTrackingDto.productPath,
                    "team_id" to updateBottomSheetTrackingDto.teamId,
                    "agent_id" to updateBottomSheetTrackingDto.agentId,
                )
            )
        }

        /**
         * Unlike the other two methods that take this DTO type, this one sends no product_path,
         * and its keys appear in a different order.
         */
        fun trackIndividualPermissionsViewed(updateBottomSheetTrackingDto: UpdateBottomSheetTrackingDto) {
            AnalyticsHolder.tracker?.track(
                "settings_individual_permissions_viewed",
                mapOf(
                    "product" to updateBottomSheetTrackingDto.product,
                    "team_id" to updateBottomSheetTrackingDto.teamId,
                    "agent_id" to updateBottomSheetTrackingDto.agentId,
                    "business_tracker_id" to updateBottomSheetTrackingDto.businessTrackerId,
                )
            )
        }
    }
}
