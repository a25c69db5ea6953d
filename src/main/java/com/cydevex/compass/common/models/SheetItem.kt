/*
 * Describes one selectable entry with a display name, a value and optional child entries, and
 * writes the whole subtree to a Parcel. Children are written recursively between the value and the
 * selection flag, and createFromParcel reads them back in that same order.
 */
package com.cydevex.compass.common.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class SheetItem(
    val itemName: CharSequence,
    val itemValue: String,
    val itemChildren: List<SheetItem> = listOf(),
    var itemIsSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TextUtils is used so that a styled CharSequence name keeps its parcelable spans, which
        // writeString would drop.
        TextUtils.writeToParcel(itemName, dest, flags)
        dest.writeString(itemValue)
        // write children count and each child's fields
        dest.writeInt(itemChildren.size)
        itemChildren.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (itemIsSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SheetItem> {
        override fun createFromParcel(parcel: Parcel): SheetItem {
            val name = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            val value = parcel.readString()!!
            val size = parcel.readInt()
            val children = ArrayList<SheetItem>(size)
            for (i in 0 until size) {
                // Recursion depth follows how deeply the children are nested.
                children.add(createFromParcel(parcel))
            }
            val selected = parcel.readInt() != 0
            return SheetItem(name, value, children, selected)
        }

        override fun newArray(size: Int): Array<SheetItem?> = arrayOfNulls(size)
    }
}
