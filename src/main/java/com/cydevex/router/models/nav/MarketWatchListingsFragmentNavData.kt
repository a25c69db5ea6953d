/*
 * Moves the optional hotsheet id, name, desktop-edit flag, time period and status for the market
 * watch listings screen into a Parcel and back out. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, because a Parcel stores no field names. Each nullable
 * primitive is written as a presence int, 0 for null and 1 otherwise, and its value follows only
 * when it is present. The strings and the serializable status are written directly.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

import apiv3.gen.hotsheets.hotsheetsapi.StatusOrChange

data class MarketWatchListingsFragmentNavData(
    val hotsheetId: String? = null,
    val hotsheetName: String? = null,
    val editedOnDesktop: Boolean? = null,
    val timePeriodHours: Int? = null,
    val statusOrChange: StatusOrChange? = null,
) : Parcelable, NavData {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketWatchListingsFragmentNavData> = Creator()
    }

    class Creator : Parcelable.Creator<MarketWatchListingsFragmentNavData> {
        override fun createFromParcel(source: Parcel): MarketWatchListingsFragmentNavData {
            // Each presence int is read first, and the value int is read only when that flag was
            // nonzero, mirroring writeToParcel.
            return MarketWatchListingsFragmentNavData(
                hotsheetId = source.readString(),
                hotsheetName = source.readString(),
                editedOnDesktop = if (source.readInt() == 0) null else source.readInt() != 0,
                timePeriodHours = if (source.readInt() == 0) null else source.readInt(),
                statusOrChange = source.readSerializable() as StatusOrChange?,
            )
        }

        override fun newArray(size: Int): Array<MarketWatchListingsFragmentNavData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(hotsheetId)
            writeString(hotsheetName)
            // For example, editedOnDesktop = false writes 1 then 0, while null writes only 0. The
            // reader therefore must not read a second int for null.
            if (editedOnDesktop == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (editedOnDesktop) 1 else 0)
            }
            if (timePeriodHours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(timePeriodHours)
            }
            writeSerializable(statusOrChange)
        }
    }
}
