/*
 * Moves sort screen arguments through a Parcel: a requesting class name, an agent flag, the chosen
 * sort order, the list of offered orders and a title. writeToParcel and createFromParcel walk the
 * fields in the same order. Nullable non-string fields are prefixed by a presence int, 0 for null
 * and 1 when data follows, and enum values travel as their names.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

import apiv3.gen.search.search.SORT_ORDER

data class SortResultsFragmentNavData(
    val requestingClassname: String? = null,
    val isAgent: Boolean? = null,
    val sortOrderSelected: SORT_ORDER? = null,
    val sortOptions: List<SORT_ORDER>? = null,
    val title: String? = null
): Parcelable, NavData {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SortResultsFragmentNavData> {
            override fun createFromParcel(parcel: Parcel): SortResultsFragmentNavData {
                val requestingClassName = parcel.readString()
                val isAgent = if(parcel.readInt() == 0) null else parcel.readInt() != 0
                // valueOf restores the constant from the name written by writeToParcel; a name
                // with no matching constant would make it throw.
                val sortOrderSelected = if(parcel.readInt() == 0) null else SORT_ORDER.valueOf(parcel.readString()!!)

                var sortOptionsList: ArrayList<SORT_ORDER>? = null
                // Reads a presence flag, then a count, then that many names, mirroring
                // writeToParcel; ArrayList(listSize) only presizes capacity.
                if (parcel.readInt() != 0) {
                    val listSize = parcel.readInt()
                    sortOptionsList = ArrayList(listSize)
                    for (i in 0 until listSize) {
                        sortOptionsList.add(SORT_ORDER.valueOf(parcel.readString()!!))
                    }
                }

                val title = parcel.readString()

                return SortResultsFragmentNavData(
                    requestingClassName, isAgent, sortOrderSelected, sortOptionsList, title
                )
            }

            override fun newArray(size: Int): Array<SortResultsFragmentNavData?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(requestingClassname)

        if (isAgent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAgent) 1 else 0)
        }

        if (sortOrderSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(sortOrderSelected.name)
        }

        // Null and empty lists stay distinct: null writes 0, an empty list writes 1 then 0 and
        // reads back as an empty list, and a two-item list writes 1, 2 and two names.
        if (sortOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sortOptions.size)
            sortOptions.forEach {
                out.writeString(it.name)
            }
        }

        out.writeString(title)
    }

}
