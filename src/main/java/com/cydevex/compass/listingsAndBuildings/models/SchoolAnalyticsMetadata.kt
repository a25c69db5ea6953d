/*
 * Carries the event name and product tag for school interaction analytics, with preset values for
 * the listing and building pages, and travels between components as a Parcelable. writeToParcel
 * and CREATOR must agree on the same field order: two strings, then the flag as an int.
 */
package com.cydevex.compass.listingsAndBuildings.models

import android.os.Parcel
import android.os.Parcelable

data class SchoolAnalyticsMetadata(
    val eventName: String,
    val product: String,
    val isListingFlow: Boolean,
) : Parcelable {
    companion object {
        fun listingPageMetadata() =
            SchoolAnalyticsMetadata(
                eventName = "listing_schools_interacted",
                product = "listing_page",
                isListingFlow = true,
            )

        fun buildingPageMetadata() =
            SchoolAnalyticsMetadata(
                eventName = "building_schools_interacted",
                product = "building_page",
                isListingFlow = false,
            )

        @JvmField val CREATOR: Parcelable.Creator<SchoolAnalyticsMetadata> =
            object : Parcelable.Creator<SchoolAnalyticsMetadata> {
                override fun createFromParcel(parcel: Parcel): SchoolAnalyticsMetadata =
                    SchoolAnalyticsMetadata(
                        eventName = parcel.readString()!!,
                        product = parcel.readString()!!,
                        isListingFlow = parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<SchoolAnalyticsMetadata?> = arrayOfNulls(size)
            }
    }

    /**
     * 0 reports that no file descriptors are held in the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventName)
        out.writeString(product)
        // The flag goes out as 1 or 0, and createFromParcel reads any non-zero value as true.
        out.writeInt(if (isListingFlow) 1 else 0)
    }
}
