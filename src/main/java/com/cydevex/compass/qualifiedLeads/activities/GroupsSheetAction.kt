/*
 * A no-argument action that opens the activity's groups view in a bottom sheet titled with the
 * GROUPS info type. It returns Unit.
 */
package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.uilibrary.views.GenericBottomSheet

internal class GroupsSheetAction(private val activity: EditLeadActivity) : () -> Any? {
    override fun invoke(): Any? {
        // If groupsView is null, nothing is shown, but Unit is still returned.
        activity.groupsView?.let { groupsView ->
            GenericBottomSheet.show(
                groupsView,
                InfoType.GROUPS.title,
                activity
            )
        }
        return Unit
    }
}
