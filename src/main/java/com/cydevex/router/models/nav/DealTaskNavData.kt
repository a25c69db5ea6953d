/*
 * Parcels a deal id, a deal name and a list of member strings. Unlike the other classes here, it
 * does not implement NavData.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

data class DealTaskNavData(
    val dealId: String? = null,
    val dealName: String? = null,
    var permittedMembers: List<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dealId)
        parcel.writeString(dealName)
        // The reader's createStringArrayList returns null for a list written as null, so null and
        // empty lists survive the round trip separately.
        parcel.writeStringList(permittedMembers)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DealTaskNavData> {
        override fun createFromParcel(parcel: Parcel) =
            DealTaskNavData(parcel.readString(), parcel.readString(), parcel.createStringArrayList())

        override fun newArray(size: Int): Array<DealTaskNavData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealTaskNavData> = Creator()
    }
}
