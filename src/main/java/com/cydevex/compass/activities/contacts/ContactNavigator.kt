package com.cydevex.compass.activities.contacts

import unnamed.ContactSharingMember

/**
 * The host of the team contact-sharing screens (ContactSettingsActivity): the sharing screen asks it
 * to open the member picker, follow the members picked, and go on to the review.
 */
interface ContactNavigator {
    /** Opens the team members to pick whom to share with. */
    fun showManageTeamSharing()

    /** The members picked so far changed. */
    fun onOptInsChanged(optIns: Set<ContactSharingMember>)

    /** Shows the members picked, to confirm before saving. */
    fun showReviewScreen()

    /** The "add team members" and "manage" actions: the member picker. */
    fun openTeamMemberPicker() = showManageTeamSharing()

    /** The picker's bottom button: on to the review of the members picked. */
    fun onSaveTeamMembers() = showReviewScreen()

    /** The picker's selection changed to [members]. */
    fun setSelectedMembers(members: List<ContactSharingMember>) = onOptInsChanged(members.toSet())
}
