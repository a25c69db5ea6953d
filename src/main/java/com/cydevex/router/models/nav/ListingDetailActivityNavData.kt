/*
 * Holds the listing, property, board and tracking values plus search-origin flags used when
 * opening a listing detail screen, and serializes them to a Parcel. Reading is purely positional,
 * so writeToParcel and the Parcel constructor must agree field by field, and CREATOR routes
 * unparcelling to that constructor.
 */
package com.cydevex.router.models.nav

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Data required to create an navigate to [ListingDetailActivity]
 */

data class ListingDetailActivityNavData(
    val listingId: String? = null,
    val propertyId: String? = null,
    var feature: String? = null,
    val component: String? = null,
    val attemptId: UUID? = null,
    val boardId: String? = null,
    val openedFromListingSearch: Boolean? = null,
    val isReviewingListing: Boolean? = null,
    val fromSearchDeepLink: Boolean = false
) : Parcelable, NavData {

    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as UUID?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(listingId)
        out.writeString(propertyId)
        out.writeString(feature)
        out.writeString(component)
        // The UUID goes through Java serialization, so the constructor reads it with
        // readSerializable and casts it back to UUID?, and a null value comes back as null.
        out.writeSerializable(attemptId)
        out.writeString(boardId)
        // Nullable Booleans take a flag int and then a value int: null writes 0, true writes 1,1
        // and false writes 1,0, which the constructor turns back into null, true or false.
        if (openedFromListingSearch == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (openedFromListingSearch == true) 1 else 0)
        }
        if (isReviewingListing == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(if (isReviewingListing == true) 1 else 0)
        }
        // fromSearchDeepLink is non-null, so it is a single int with no presence flag.
        out.writeInt(if (fromSearchDeepLink) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingDetailActivityNavData> {
        override fun createFromParcel(parcel: Parcel): ListingDetailActivityNavData {
            return ListingDetailActivityNavData(parcel)
        }

        override fun newArray(size: Int): Array<ListingDetailActivityNavData?> {
            return arrayOfNulls(size)
        }
    }
}
