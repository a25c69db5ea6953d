/*
 * Packs optional dashboard identifiers and two optional flags into a Parcel, and the nested
 * Creator rebuilds them, exposed through the static CREATOR field. Values are written and read by
 * position in constructor order. A new field must go at the same position in both writeToParcel
 * and createFromParcel, or every later value is read from the wrong slot.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

data class ClientDashboardNavData(
    val transactionId: String? = null,
    val collectionId: String? = null,
    val isReview: Boolean? = null,
    val listingId: String? = null,
    val isDiscussionOrComment: Boolean? = null,
    val invitationId: String? = null,
    val boardOwnerId: String? = null,
    val savedSearchId: String? = null,
    val source: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        dest.writeString(collectionId)
        // A nullable Boolean takes a presence int and, if it is present, a value int. Null writes
        // 0, true writes 1 then 1, and false writes 1 then 0.
        if (isReview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReview) 1 else 0)
        }
        dest.writeString(listingId)
        if (isDiscussionOrComment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDiscussionOrComment) 1 else 0)
        }
        dest.writeString(invitationId)
        dest.writeString(boardOwnerId)
        dest.writeString(savedSearchId)
        dest.writeString(source)
    }

    class Creator : Parcelable.Creator<ClientDashboardNavData> {
        /**
         * Each flag reads its presence int first and reads the value int only when the presence
         * int is nonzero, which mirrors the writes above.
         */
        override fun createFromParcel(parcel: Parcel) = ClientDashboardNavData(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ClientDashboardNavData>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
