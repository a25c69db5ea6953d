/*
 * Groups listing statuses into five search buckets. Each bucket gives a title string resource plus
 * the sale and rental status values it covers, so one choice can filter either kind of listing.
 */
package com.cydevex.compass.views.listings

import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus

import com.cydevex.compass.R

enum class SearchNoResultsSuggestion {
    ACTIVE, CONTRACT, SOLD, OTHER, ALL;

    val titleRes: Int
        get() = when (this) {
            ACTIVE -> R.string.listing_status_ACTIVE
            CONTRACT -> R.string.listing_status_contract
            SOLD -> R.string.listing_status_SOLD
            OTHER -> R.string.listing_status_other
            ALL -> R.string.listing_status_all
        }

    /**
     * Each getter builds a new list on every access. ALL lists every SaleStatus value, including
     * any value not placed in the other four buckets.
     */
    val saleStatuses: List<SaleStatus>
        get() = when (this) {
            ACTIVE -> listOf(SaleStatus.AVAILABLE, SaleStatus.COMING_SOON)
            CONTRACT -> listOf(
                SaleStatus.CONTRACT_OUT,
                SaleStatus.CONTRACT_SIGNED,
                SaleStatus.CONTINGENCIES_DROPPED
            )
            SOLD -> listOf(SaleStatus.SOLD)
            OTHER -> listOf(
                SaleStatus.TEMPORARILY_OFF_MARKET,
                SaleStatus.PERMANENTLY_OFF_MARKET,
                SaleStatus.EXCLUSIVE_EXPIRED
            )
            ALL -> SaleStatus.values().toList()
        }

    val rentalStatuses: List<RentalStatus>
        get() = when (this) {
            ACTIVE -> listOf(RentalStatus.AVAILABLE, RentalStatus.COMING_SOON)
            CONTRACT -> listOf(RentalStatus.APPLICATION_PENDING, RentalStatus.LEASES_OUT)
            // For rentals the SOLD bucket maps to RENTED, so the same bucket names serve both sale
            // and rental listings.
            SOLD -> listOf(RentalStatus.RENTED)
            OTHER -> listOf(
                RentalStatus.TEMPORARILY_OFF_MARKET,
                RentalStatus.PERMANENTLY_OFF_MARKET,
                RentalStatus.EXCLUSIVE_EXPIRED
            )
            ALL -> RentalStatus.values().toList()
        }
}
