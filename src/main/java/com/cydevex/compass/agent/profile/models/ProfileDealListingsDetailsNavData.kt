/*
 * Bundles the arguments for a buyer or seller deal-detail screen into a Parcel. Each nullable part
 * is preceded by an Int presence flag, 0 for absent and 1 for present. Maps are written as a size
 * followed by key/value pairs, and the Period enum travels by constant name. createFromParcel
 * relies on its named arguments being evaluated in source order, which matches the order
 * writeToParcel uses.
 */
package com.cydevex.compass.agent.profile.models

import android.os.Parcel
import android.os.Parcelable
import apiv3.gen.soup.models.Period

/**
 * Navigation data used when viewing buyer or seller deal listing details
 */
data class ProfileDealListingsDetailsNavData(
    val entityInfo: EntityInfo?,
    val isBuyer: Boolean,
    val timePeriod: Period,
    val buyerLocations: Map<String, Int>?,
    val sellerLocations: Map<String, Int>?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (entityInfo == null) writeInt(0)
        else {
            writeInt(1)
            // EntityInfo writes its id and type right after the flag, so createFromParcel hands
            // the same parcel to EntityInfo.CREATOR at that point.
            entityInfo.writeToParcel(parcel, flags)
        }
        writeInt(if (isBuyer) 1 else 0)
        writeString(timePeriod.name)
        // Example: a map {"Austin"=3} writes 1, 1, "Austin", 3, while a null map writes only 0.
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
    }

    companion object CREATOR : Parcelable.Creator<ProfileDealListingsDetailsNavData> {
        override fun createFromParcel(parcel: Parcel): ProfileDealListingsDetailsNavData =
            with(parcel) {
                ProfileDealListingsDetailsNavData(
                    entityInfo = (if (readInt() == 0) {
                        null
                    } else {
                        EntityInfo.CREATOR.createFromParcel(parcel)
                    }),
                    isBuyer = readInt() != 0,
                    timePeriod = Period.valueOf(readString()),
                    buyerLocations = if (readInt() == 0) null
                    else {
                        val buyerLocationCount = readInt()
                        val buyerMap = mutableMapOf<String, Int>()
                        for (i in 0 until buyerLocationCount) {
                            // mutableMapOf builds a LinkedHashMap, so entries come back in the
                            // order they were written. Keys are unique because the source was a
                            // Map.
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
                    }
                )
            }

        override fun newArray(size: Int): Array<ProfileDealListingsDetailsNavData?> {
            return arrayOfNulls(size)
        }
    }
}
