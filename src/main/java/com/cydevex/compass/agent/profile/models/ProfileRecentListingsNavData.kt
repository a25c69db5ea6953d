/*
 * Packs the arguments for the recent-listings screen into a Parcel and rebuilds them. Nullable
 * fields carry an Int flag first, 0 meaning null. The two location maps carry a size and then
 * string/int pairs, and timePeriod and listingStatus travel by enum name. Unlike the deal-details
 * model, the time period comes after the maps here, followed by status and location.
 */
package com.cydevex.compass.agent.profile.models

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.Period

/**
 * Navigation data used when viewing recent listings information
 */
data class ProfileRecentListingsNavData(
    val entityInfo: EntityInfo?,
    val isBuyer: Boolean,
    val buyerLocations: Map<String, Int>?,
    val sellerLocations: Map<String, Int>?,
    val timePeriod: Period,
    val listingStatus: ListingStatus?,
    val location: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (entityInfo == null) writeInt(0)
        else {
            writeInt(1)
            entityInfo.writeToParcel(parcel, flags)
        }
        writeInt(if (isBuyer) 1 else 0)
        if (buyerLocations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(buyerLocations.size)
            buyerLocations.forEach {
                writeString(it.key)
                writeInt(it.value)
            }
        }
        if (sellerLocations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sellerLocations.size)
            sellerLocations.forEach {
                writeString(it.key)
                writeInt(it.value)
            }
        }
        // Period is non-null and written without a flag; an unknown name on read makes valueOf
        // throw.
        writeString(timePeriod.name)
        // listingStatus needs a flag because there is no name to write when it is null. location,
        // a plain String, is written directly because writeString accepts null.
        if (listingStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(listingStatus.name)
        }
        writeString(location)
    }

    companion object CREATOR : Parcelable.Creator<ProfileRecentListingsNavData> {
        override fun createFromParcel(parcel: Parcel): ProfileRecentListingsNavData = with(parcel) {
            ProfileRecentListingsNavData(
                entityInfo = (if (readInt() == 0) null
                else EntityInfo.CREATOR.createFromParcel(parcel)),
                isBuyer = readInt() != 0,
                buyerLocations = if (readInt() == 0) null
                else {
                    val buyerLocationCount = readInt()
                    val buyerMap = mutableMapOf<String, Int>()
                    for (i in 0 until buyerLocationCount) {
                        // Example: buyer map {"Miami"=2, "Tampa"=5} arrives as 1, 2, "Miami", 2,
                        // "Tampa", 5 and is rebuilt in that insertion order.
                        buyerMap[readString()] = readInt()
                    }
                    buyerMap
                },
                sellerLocations = if (readInt() == 0) null
                else {
                    val sellerLocationCount = readInt()
                    val sellerMap = mutableMapOf<String, Int>()
                    for (i in 0 until sellerLocationCount) {
                        sellerMap[readString()] = readInt()
                    }
                    sellerMap
                },
                timePeriod = Period.valueOf(readString()),
                listingStatus = if (readInt() == 0) null else ListingStatus.valueOf(readString()),
                location = readString()
            )
        }

        override fun newArray(size: Int): Array<ProfileRecentListingsNavData?> {
            return arrayOfNulls(size)
        }
    }
}
