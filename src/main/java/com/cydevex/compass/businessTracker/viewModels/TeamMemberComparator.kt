/*
 * Orders team members by display name; compareValues puts a null name before any non-null one.
 */
package com.cydevex.compass.businessTracker.viewModels

import apiv3.gen.deals.dealsmodel.TeamMember
import java.util.Comparator

class TeamMemberComparator : Comparator<TeamMember> {
    override fun compare(item1: TeamMember, item2: TeamMember): Int {
        return compareValues(
            item1.displayName,
            item2.displayName
        )
    }
}
