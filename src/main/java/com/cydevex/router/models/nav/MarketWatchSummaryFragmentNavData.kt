/*
 * Parcels the hotsheet id and name for the market watch summary screen as two nullable strings.
 * writeToParcel writes the id and then the name, and Creator reads them back in that order. The
 * order has to stay matched because a Parcel holds no field names.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

data class MarketWatchSummaryFragmentNavData(
    val hotsheetId: String? = null,
    val hotSheetName: String? = null,
) : Parcelable, NavData {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hotsheetId)
        dest.writeString(hotSheetName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketWatchSummaryFragmentNavData> = Creator()
    }

    class Creator : Parcelable.Creator<MarketWatchSummaryFragmentNavData> {
        override fun createFromParcel(source: Parcel): MarketWatchSummaryFragmentNavData {
            // Arguments are evaluated in source order, so the first readString fills hotsheetId.
            return MarketWatchSummaryFragmentNavData(
                hotsheetId = source.readString(),
                hotSheetName = source.readString(),
            )
        }

        override fun newArray(size: Int): Array<MarketWatchSummaryFragmentNavData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
