/*
 * Carries a stroke colour and a fill colour as two ints through a Parcel. writeToParcel writes
 * stroke first and Creator reads them back in that same order, so the two must stay in step.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

data class MapParcelBoundary(val strokeColor: Int, val fillColor: Int) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(strokeColor)
        dest.writeInt(fillColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapParcelBoundary> = Creator()
    }

    class Creator : Parcelable.Creator<MapParcelBoundary> {
        override fun createFromParcel(source: Parcel): MapParcelBoundary {
            // Kotlin evaluates arguments left to right, so the first readInt fills strokeColor,
            // matching the write order.
            return MapParcelBoundary(source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<MapParcelBoundary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
