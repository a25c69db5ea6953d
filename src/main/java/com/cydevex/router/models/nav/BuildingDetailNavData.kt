/*
 * Carries a required building id plus optional listing, feature and component strings, and
 * flattens them into a Parcel so they can pass between Android components. writeToParcel and the
 * nested Creator must use the same field order: buildingId, listingIdSHA, feature, component.
 * CREATOR exposes the Creator as the static field that Parcelable lookup needs.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

data class BuildingDetailNavData(
    val buildingId: String,
    val listingIdSHA: String? = null,
    var feature: String? = null,
    val component: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(buildingId)
        out.writeString(listingIdSHA)
        out.writeString(feature)
        out.writeString(component)
    }

    class Creator : Parcelable.Creator<BuildingDetailNavData> {
        override fun createFromParcel(parcel: Parcel): BuildingDetailNavData {
            // A null first string fails the non-null assertion here, because buildingId has no
            // null form.
            return BuildingDetailNavData(
                buildingId = parcel.readString()!!,
                listingIdSHA = parcel.readString(),
                feature = parcel.readString(),
                component = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BuildingDetailNavData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
