package com.cydevex.compass.listingsV2.viewModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The listing as the open house screen's card shows it: texts ready for display (price, counts,
 * square feet, days on market), passed to that screen as the "listingSummary" extra.
 */
@Parcelize
data class ListingSummary(
    val address: String = "",
    val price: String? = null,
    val listingImageUrl: String? = null,
    val bedrooms: String? = null,
    val bathrooms: String? = null,
    val pricePerSqFt: String? = null,
    val squareFeet: String? = null,
    val daysOnMarket: String? = null,
) : Parcelable
