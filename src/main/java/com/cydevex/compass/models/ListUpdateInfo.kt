/*
 * Carries a type and position pair of ints through Android parcels. writeToParcel writes the two
 * ints in order, and CREATOR reads them back in that same order.
 */
package com.cydevex.compass.models

import android.os.Parcel
import android.os.Parcelable

class ListUpdateInfo(val type: Int, val position: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<ListUpdateInfo> {
        override fun createFromParcel(`in`: Parcel): ListUpdateInfo {
            // Kotlin evaluates arguments left to right, so type is read before position, which
            // matches the write order.
            return ListUpdateInfo(`in`.readInt(), `in`.readInt())
        }

        override fun newArray(size: Int): Array<ListUpdateInfo?> = arrayOfNulls(size)
    }
}
