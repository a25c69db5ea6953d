/*
 * Packs a snackbar's message, type, flags and search text into a Parcel and rebuilds it from one,
 * with writeToParcel and createFromParcel keeping the same field order.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

import com.cydevex.designsystem.library.enums.SnackBarType

data class SnackBarNavData(
        val snackBarMessage: String? = null,
        val snackBarType: SnackBarType = SnackBarType.SUCCESS,
        val isForbiddenError: Boolean = false,
        val deleteAction: Boolean? = false,
        val searchText: String? = null
): Parcelable, NavData {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SnackBarNavData> {
            // The type travels as its enum name, so valueOf needs a non-null name that matches a
            // SnackBarType constant.
            override fun createFromParcel(parcel: Parcel) = SnackBarNavData(
                    parcel.readString(),
                    SnackBarType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<SnackBarNavData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(snackBarMessage)
        out.writeString(snackBarType.name)
        // isForbiddenError is non-null, so one int is enough, whereas deleteAction below needs a
        // presence int first: null writes 0, and false writes 1 then 0.
        out.writeInt(if (isForbiddenError) 1 else 0)

        if (deleteAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (deleteAction) 1 else 0)
        }

        out.writeString(searchText)
    }

}
