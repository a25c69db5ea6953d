/*
 * Builds the rows of an owner picker from team members and the owner IDs already chosen, and reads
 * the chosen IDs back. teamMembers, meId and selectedOwners must be set before buildOwnerItems
 * runs. TeamMembers carries a member list through a Parcel.
 */
package com.cydevex.compass.businessTracker.viewModels

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.deals.dealsmodel.TeamMember
import com.cydevex.compass.businessTracker.fragments.CollaborateOwnerFilterFragment

class CollaborateOwnerFilterViewModel(val meId: String) {
    var selectedOwners: List<String> = listOf()
    var teamMembers: List<TeamMember> = listOf()
    val ownerItems = mutableListOf<CollaborateOwnerFilterFragment.OwnerItem>()

    fun getSelectedOwnerIds(): List<String> {
        // Rows whose member has a null personID are left out.
        return ownerItems.filter { it.isSelected }.mapNotNull { it.teamMember.personID }
    }

    fun deselectAll() {
        ownerItems.forEach { it.isSelected = false }
    }

    /**
     * Puts the member matching meId first, then the others ordered by display name. Each row
     * starts selected when its ID is in selectedOwners. Rows are appended without clearing
     * ownerItems.
     */
    fun buildOwnerItems() {
        val me = teamMembers.find { it.personID == meId }
        val others = teamMembers.filter { it.personID != meId }.sortedWith(TeamMemberComparator())
        ownerItems.addAll(others.map { CollaborateOwnerFilterFragment.OwnerItem(it, selectedOwners.contains(it.personID)) })
        if (me != null) {
            ownerItems.add(0, CollaborateOwnerFilterFragment.OwnerItem(me, selectedOwners.contains(me.personID)))
        }
    }

    class TeamMembers(val members: List<TeamMember>) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            out.apply {
                // The count is written first so that createFromParcel knows how many serialized
                // members to read back, in the same order.
                writeInt(members.size)
                members.forEach { member -> writeSerializable(member) }
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<TeamMembers> = object : Parcelable.Creator<TeamMembers> {
                override fun createFromParcel(parcel: Parcel): TeamMembers {
                    val length = parcel.readInt()
                    val tm = ArrayList<TeamMember>(length)
                    for (i in 0 until length) {
                        tm.add(parcel.readSerializable() as TeamMember)
                    }
                    return TeamMembers(tm)
                }

                override fun newArray(i: Int): Array<TeamMembers?> = arrayOfNulls(i)
            }
        }
    }
}
