/*
 * Carries the setup for a nested checkbox selection sheet (a title, a tree of SheetItem entries
 * and display flags) across a Parcel. writeToParcel and createFromParcel must keep the same field
 * order, so adding or moving a field means changing both in step.
 */
package com.cydevex.compass.common.models

import android.os.Parcel
import android.os.Parcelable

class NestedCheckboxSelectionNavData (
    val titleText: String,
    val itemList: List<SheetItem>,
    val isSearchable: Boolean = false,
    val showApplyButton: Boolean = true,
    val openInExpandedState: Boolean = false,
    val fromNavArgs: Boolean = false,
    val actionKey: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleText)
        // write items list
        dest.writeInt(itemList.size)
        itemList.forEach { it.writeToParcel(dest, flags) }
        // Booleans are written as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (isSearchable) 1 else 0)
        dest.writeInt(if (showApplyButton) 1 else 0)
        dest.writeInt(if (openInExpandedState) 1 else 0)
        dest.writeInt(if (fromNavArgs) 1 else 0)
        dest.writeString(actionKey)
    }

    companion object CREATOR : Parcelable.Creator<NestedCheckboxSelectionNavData> {
        override fun createFromParcel(parcel: Parcel): NestedCheckboxSelectionNavData {
            // The non-null assertions throw if a string field arrives as null, which the non-null
            // constructor types rule out for data this class wrote.
            val title = parcel.readString()!!
            val size = parcel.readInt()
            val itemsList = ArrayList<com.cydevex.compass.common.models.SheetItem>(size)
            for (i in 0 until size) {
                itemsList.add(com.cydevex.compass.common.models.SheetItem.createFromParcel(parcel))
            }
            val isSearchable = parcel.readInt() != 0
            val showApplyButton = parcel.readInt() != 0
            val openInExpandedState = parcel.readInt() != 0
            val fromNavArgs = parcel.readInt() != 0
            val actionKey = parcel.readString()!!

            return NestedCheckboxSelectionNavData(title, itemsList, isSearchable, showApplyButton, openInExpandedState, fromNavArgs, actionKey)
        }

        override fun newArray(size: Int): Array<NestedCheckboxSelectionNavData?> = arrayOfNulls(size)
    }
}
