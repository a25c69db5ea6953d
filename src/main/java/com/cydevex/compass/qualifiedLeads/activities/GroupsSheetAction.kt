package com.cydevex.compass.qualifiedLeads.activities

import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.uilibrary.views.GenericBottomSheet
import com.instabug.library.wd9
import com.instabug.library.wp3

internal class GroupsSheetAction(private val activity: EditLeadActivity) : wp3 {
    override fun invoke(): Any? {
        // Does nothing without a groups view; the sheet is titled from InfoType.GROUPS.
        EditLeadActivity.accessGroupsView(activity)?.let { groupsView ->
            GenericBottomSheet.show(
                groupsView,
                InfoType.GROUPS.title,
                activity
            )
        }
        // Returned whether or not a sheet was shown.
        return wd9.a
    }
}
