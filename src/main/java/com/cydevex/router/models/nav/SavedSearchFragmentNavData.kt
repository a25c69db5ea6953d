/*
 * Carries optional identifiers, flags and a position through an Android Parcel so the values
 * survive being passed between screens. writeToParcel emits fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together.
 * Strings go straight through writeString, while each nullable Boolean or Int is preceded by a
 * presence int: 0 means null and nothing follows, and 1 means the value comes next.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

data class SavedSearchFragmentNavData(
    val savedSearchId: String? = null,
    val listingId: String? = null,
    val dealId: String? = null,
    val userId: String? = null,
    val source: String? = null,
    val showV2Ui: Boolean? = false,
    val isCollab: Boolean? = false,
    val savedSearchName: String? = null,
    val position: Int? = -1,
    val referringProduct: String? = null,
    val referringProductPath: String? = null
): Parcelable, NavData {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedSearchFragmentNavData> {
            // Arguments are evaluated left to right, so each readInt pair consumes the presence
            // flag before the value; moving a field here would misalign every later read.
            override fun createFromParcel(parcel: Parcel) = SavedSearchFragmentNavData(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<SavedSearchFragmentNavData?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(savedSearchId)
        out.writeString(listingId)
        out.writeString(dealId)
        out.writeString(userId)
        out.writeString(source)

        if (showV2Ui == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showV2Ui) 1 else 0)
        }

        if (isCollab == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCollab) 1 else 0)
        }

        out.writeString(savedSearchName)

        // Writing a lone 0 for null lets a null position read back as null rather than the -1
        // default; a position of 5 writes 1 then 5.
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position)
        }
        out.writeString(referringProduct)
        out.writeString(referringProductPath)
    }

}
