/*
 * Parcelable data class holding nullable text fields, a placeholder resource id and a nullable
 * badge count. The parcel is read by position, so writeToParcel and CREATOR.createFromParcel must
 * keep the same field order.
 */
package com.cydevex.compass.businessTracker.models

import android.os.Parcel
import android.os.Parcelable

data class DealCollectionSavedSearchModel(val id: String?, val title: String?, val subtitle: String? = null, val placeholderRes: Int, val imageUrl: String? = null, val badgeCount: Long? = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeInt(placeholderRes)
        out.writeString(imageUrl)
        // A nullable Long is written as a flag int followed by the value only when present:
        // badgeCount 5 writes 1 then 5L, and null writes just 0.
        if (badgeCount == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(badgeCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealCollectionSavedSearchModel> = object : Parcelable.Creator<DealCollectionSavedSearchModel> {
            override fun createFromParcel(parcel: Parcel): DealCollectionSavedSearchModel {
                // Fields are read in write order, and the flag int decides whether a long follows,
                // so a flag of 0 yields a null badgeCount.
                return DealCollectionSavedSearchModel(id = parcel.readString(), title = parcel.readString(), subtitle = parcel.readString(), placeholderRes = parcel.readInt(), imageUrl = parcel.readString(), badgeCount = if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<DealCollectionSavedSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
