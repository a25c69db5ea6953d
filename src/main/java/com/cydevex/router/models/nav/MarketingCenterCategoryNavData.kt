/*
 * Parcels a category id, a header and an optional list of Category objects for a marketing center
 * category screen. writeToParcel writes the two strings, then a presence int, and then, for a
 * non-null list, its size followed by each serialized element. createFromParcel reads back the
 * same sequence. That layout is the contract between the two methods, so any added field must be
 * added to both.
 */
package com.cydevex.router.models.nav

import android.os.Parcel
import android.os.Parcelable

import apiv3.gen.collateral.collateralmodels.Category

data class MarketingCenterCategoryNavData(
    val categoryId: String? = null,
    val header: String? = null,
    var categories: ArrayList<Category>? = arrayListOf(),
) : Parcelable, NavData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingCenterCategoryNavData> = Creator()
    }

    class Creator : Parcelable.Creator<MarketingCenterCategoryNavData> {
        override fun createFromParcel(source: Parcel): MarketingCenterCategoryNavData {
            val categoryId = source.readString()
            val header = source.readString()
            // A null list comes back as null, not as an empty list. For example, a two-item list
            // is written as 1, then 2, then two serialized items.
            val categories =
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<Category>(size).apply {
                        for (i in 0 until size) {
                            this.add(source.readSerializable() as Category)
                        }
                    }
                }
            return MarketingCenterCategoryNavData(categoryId, header, categories)
        }

        override fun newArray(size: Int): Array<MarketingCenterCategoryNavData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(categoryId)
            writeString(header)
            if (categories == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // categories is a var and cannot be smart-cast, so the elvis operator and safe
                // calls are still needed here even though the null case is handled above.
                writeInt(categories?.size ?: 0)
                categories?.forEach { category ->
                    writeSerializable(category)
                }
            }
        }
    }
}
