/*
 * Packs a search query and a non-null list of contacts into a Parcel, and Creator rebuilds them in
 * the same order. Because the list can't be null, only its count precedes the elements, with no
 * presence flag.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.search.search.SearchQuery

data class CreateCollectionNavData(val searchQuery: SearchQuery, val entityIds: List<Contact>) : Parcelable,
    NavData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(searchQuery)
        // The count comes first so the reader knows how many elements to read and can presize the
        // ArrayList. A count of 0 writes no elements.
        parcel.writeInt(entityIds.size)
        for (p in entityIds) {
            parcel.writeSerializable(p)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CreateCollectionNavData> {
        /**
         * Both casts are to non-null types, so a null serialized query or contact makes this read
         * fail.
         */
        override fun createFromParcel(parcel: Parcel) = CreateCollectionNavData(
            parcel.readSerializable() as SearchQuery,
            parcel.readInt().let { count ->
                ArrayList<Contact>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readSerializable() as Contact)
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<CreateCollectionNavData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCollectionNavData> = Creator()
    }
}
