/*
 * Holds optional deal, team, search and source-path values and serializes them into a Parcel. The
 * nested Creator rebuilds an instance by reading the same sequence back. The companion's @JvmField
 * CREATOR publishes the Creator as the static field that Parcelable lookup requires.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

data class CollaborationFragmentNavData(
    val dealId: String? = null,
    val dealName: String? = null,
    val opportunityId: String? = null,
    val teamId: String? = null,
    val teamSize: Int? = null,
    val searchText: String? = null,
    val sourcePath: String? = null,
) : Parcelable, NavData {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dealId)
        dest.writeString(dealName)
        dest.writeString(opportunityId)
        dest.writeString(teamId)
        // A null teamSize writes a single 0, while a value such as 5 writes 1 then 5. This keeps a
        // real team size of zero distinct from an absent one.
        if (teamSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teamSize)
        }
        dest.writeString(searchText)
        dest.writeString(sourcePath)
    }

    class Creator : Parcelable.Creator<CollaborationFragmentNavData> {
        /**
         * The teamSize slot reads a presence int and reads the size only when that int is nonzero,
         * matching the writes above.
         */
        override fun createFromParcel(parcel: Parcel) = CollaborationFragmentNavData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CollaborationFragmentNavData>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
