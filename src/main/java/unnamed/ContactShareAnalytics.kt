/*
 * Sends three analytics events for a contact-sharing modal. Each event carries the request's team
 * and user ids, plus either the number of selected contacts or the number of updated permissions.
 */
package unnamed

import com.cydevex.compass.sharing.dto.ContactShareRequestDto

/**
 * Holds only companion functions, so callers use ContactShareAnalytics.trackX directly.
 */
abstract class ContactShareAnalytics {
    companion object {
        fun trackShareModalViewed(request: ContactShareRequestDto) {
            val metrics = mapOf(
                "number_of_contacts_selected" to request.selectedContacts.size,
                "contact_user_team_id" to request.contactUserTeamId,
                "contact_user_id" to request.contactUserId,
            )
            // If Analytics.tracker() returns null, the safe call skips the event.
            Analytics.tracker()?.track("contact_share_modal_viewed", metrics)
        }

        /**
         * Reports the permission count the caller passes in, not the size of the request's
         * selection.
         */
        fun trackSharePerformed(
            request: ContactShareRequestDto,
            updatedPermissions: Int,
        ) {
            val metrics = mapOf(
                "number_of_permissions_updated" to updatedPermissions,
                "contact_user_team_id" to request.contactUserTeamId,
                "contact_user_id" to request.contactUserId,
            )
            Analytics.tracker()?.track("contact_share_performed", metrics)
        }

        fun trackShareModalClosed(
            request: ContactShareRequestDto,
        ) {
            val metrics = mapOf(
                "number_of_contacts_selected" to request.selectedContacts.size,
                "contact_user_team_id" to request.contactUserTeamId,
                "contact_user_id" to request.contactUserId,
            )
            Analytics.tracker()?.track("contact_share_modal_closed", metrics)
        }
    }
}
