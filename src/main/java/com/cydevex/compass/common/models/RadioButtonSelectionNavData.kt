/*
 * Parcels the title, the SheetItem options and the flags of the radio selection sheet, which reads
 * it from its "radioData" argument. Fields are written and read in one fixed order: title, item
 * count, each item, fromNavArgs as 1 or 0, then actionKey.
 */
package com.cydevex.compass.common.models

import android.os.Parcel
import android.os.Parcelable

class RadioButtonSelectionNavData(
    titleText: String,
    list: List<SheetItem>,
    fromNavArgs: Boolean = false,
    actionKey: String = "",
) : Parcelable {
    /**
     * Constructor values are held in read-only properties. actionKey becomes the first element of
     * the pair the radio sheet stores when fromNavArgs is true.
     */
    val titleText: String = titleText
    val list: List<SheetItem> = list
    val fromNavArgs: Boolean = fromNavArgs
    val actionKey: String = actionKey

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (fromNavArgs) 1 else 0)
        out.writeString(actionKey)
    }

    companion object CREATOR : Parcelable.Creator<RadioButtonSelectionNavData> {
        override fun createFromParcel(`in`: Parcel): RadioButtonSelectionNavData {
            val title = `in`.readString()!!
            val size = `in`.readInt()
            val items = ArrayList<SheetItem>(size)
            for (i in 0 until size) items.add(SheetItem.createFromParcel(`in`))
            val fromNavArgs = `in`.readInt() != 0
            val actionKey = `in`.readString()!!
            return RadioButtonSelectionNavData(title, items, fromNavArgs, actionKey)
        }

        override fun newArray(size: Int): Array<RadioButtonSelectionNavData?> = arrayOfNulls(size)
    }
}
