/*
 * Carries the optional header, title, message, image and pop-destination values used when
 * navigating to an error screen, and moves them through a Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, and CREATOR hands each parcel to that
 * constructor.
 */
package com.cydevex.router.models.nav

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Data required to create an navigate to [GenericErrorFragment].
 */
data class GenericErrorFragmentNavData(
    val headerText: String? = null,
    val errorTitle: String? = null,
    val errorMessage: String? = null,
    val errorImageResId: Int? = null,
    val errorImagePath: String? = null,
    val fragmentToPopDestId: Int? = null // If passed, will be popped from nav stack
) : Parcelable, NavData {

    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(), // errorImageResId
        parcel.readString(), // errorImagePath
        if (parcel.readInt() == 0) null else parcel.readInt() // fragmentToPopDestId
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(errorTitle)
        parcel.writeString(errorMessage)
        // Nullable Ints use a presence flag: null writes a single 0, while 42 writes 1 then 42, so
        // the reader checks the flag and reads the value only when the flag is nonzero.
        if (errorImageResId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(errorImageResId)
        }
        // Strings need no flag because writeString encodes null itself, but this write must stay
        // between the two flagged Ints to match the read order.
        parcel.writeString(errorImagePath)
        if (fragmentToPopDestId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(fragmentToPopDestId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericErrorFragmentNavData> {
        override fun createFromParcel(parcel: Parcel): GenericErrorFragmentNavData {
            return GenericErrorFragmentNavData(parcel)
        }

        override fun newArray(size: Int): Array<GenericErrorFragmentNavData?> {
            return arrayOfNulls(size)
        }
    }
}
