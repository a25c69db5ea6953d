/*
 * Turns the current listing into badge data: status text, inventory type, color schemes and
 * rental-concession text. Every method reads the mutable listing when called, so reassigning it
 * changes later results, and a null listing falls through to null or OTHER.
 * resolveInventoryColorScheme builds on resolveListingInventoryType, which uses
 * resolveInventoryType only for exclusive listings.
 */
package com.cydevex.uilibrary.viewmodels

import android.content.Context
import android.graphics.Color
import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.uilibrary.R
import unnamed.ColorPalette
import unnamed.DateUtils
import unnamed.hasLivestreamInProgress
import unnamed.hasUpcomingLivestream
import unnamed.isExclusiveListing

class ListingStatusViewModel(
    var listing: ProcessedListing?,
    val type: Status
) {

    /**
     * A null listing counts as inactive, because its null status differs from ACTIVE and
     * isComingSoon is then false; an exclusive COMING_SOON listing counts as active.
     */
    fun isInactive(): Boolean {
        return (listing?.status != ListingStatus.ACTIVE) && !isComingSoon()
    }

    fun resolveInventoryType(): InventoryType? {
        // Branch order decides overlaps: COMING_SOON wins first, then a PRIVATE_EXCLUSIVE filter
        // beats an ACTIVE status, giving PRIVATE_EXCLUSIVE_OFF_MARKET rather than
        // LISTING_BY_COMPASS; a null status matches nothing and gives null.
        return when {
            listing?.status == ListingStatus.COMING_SOON -> InventoryType.COMPASS_COMING_SOON
            listing?.sourceFilters?.contains(CompassListingType.PRIVATE_EXCLUSIVE) == true -> InventoryType.PRIVATE_EXCLUSIVE_OFF_MARKET
            listing?.status in arrayOf(
                ListingStatus.ACTIVE,
                ListingStatus.CONTRACT_SIGNED,
                ListingStatus.CONTRACT_OUT
            ) -> InventoryType.LISTING_BY_COMPASS

            else -> null
        }
    }

    /**
     * A null from the status-based mapping is returned as is, without checking filters; for
     * non-exclusive listings NEW_CONSTRUCTION is checked before FOR_SALE_BY_OWNER, so a listing
     * with both gets NEW_CONSTRUCTION.
     */
    fun resolveListingInventoryType(): InventoryType? = if (listing?.let { isExclusiveListing(it) } == true) {
        resolveInventoryType()
    } else when {
        listing?.sourceFilters?.contains(CompassListingType.NEW_CONSTRUCTION) == true -> InventoryType.NEW_CONSTRUCTION
        listing?.sourceFilters?.contains(CompassListingType.FOR_SALE_BY_OWNER) == true -> InventoryType.FSBO
        else -> null
    }

    fun resolveInventoryColorScheme(): ColorScheme {
        // A null inventory type, including any null listing, maps to OTHER.
        return when (resolveListingInventoryType()) {
            InventoryType.COMPASS_COMING_SOON, InventoryType.LISTING_BY_COMPASS, InventoryType.PRIVATE_EXCLUSIVE_OFF_MARKET -> ColorScheme.COMPASS
            InventoryType.FSBO -> ColorScheme.FSBO
            InventoryType.NEW_CONSTRUCTION -> ColorScheme.NEW_CONSTRUCTION
            else -> ColorScheme.OTHER
        }
    }

    fun resolveOpenHouseColorScheme(): ColorScheme {
        return when {
            // An in-progress livestream is checked before an upcoming one, so a listing with both
            // gets the in-progress scheme.
            listing?.let { hasLivestreamInProgress(it) } == true -> ColorScheme.OPEN_HOUSE_LIVESTREAM_IN_PROGRESS
            listing?.let { hasUpcomingLivestream(it) } == true -> ColorScheme.OPEN_HOUSE_LIVESTREAM
            else -> ColorScheme.OPEN_HOUSE
        }
    }

    /**
     * Recomputed on each read. A SOLD listing with a closed date reads "Sold " plus the formatted
     * date; without one, and for other statuses, it falls back to localizedStatus, then the enum
     * name.
     */
    val statusText: String? get() {
        if (isInactive().not()) return null

        return (if (listing?.status == ListingStatus.SOLD) {
            listing?.date?.closed?.let(DateUtils::formatWithYear)?.let { "Sold $it" }
        } else null) ?: listing?.localizedStatus ?: listing?.status?.name
    }

    fun resolveStatusColorScheme(): ColorScheme {
        // Any unlisted status, such as ACTIVE, or a null listing gives OTHER.
        return when (listing?.status) {
            ListingStatus.APPLICATION_PENDING, ListingStatus.LEASES_OUT, ListingStatus.BOARD_PACKAGE_OUT, ListingStatus.BOARD_APPROVED, ListingStatus.CONTINGENCIES_DROPPED -> ColorScheme.PENDING
            ListingStatus.SOLD -> ColorScheme.SOLD
            ListingStatus.COMING_SOON -> ColorScheme.COMING_SOON
            ListingStatus.EXCLUSIVE_EXPIRED -> ColorScheme.EXCLUSIVE_EXPIRED
            ListingStatus.TEMPORARILY_OFF_MARKET, ListingStatus.PERMANENTLY_OFF_MARKET -> ColorScheme.OFF_MARKET
            else -> ColorScheme.OTHER
        }
    }

    fun getConcessionText(context: Context): String? {
        // No listing, rental info or concession means no text.
        val concession = listing?.rentalInfo?.rentalConcession ?: return null
        // At most two phrases are joined, the no-fee phrase first and then one free-rent phrase.
        val phrases = mutableListOf<String>()

        // Only an exact 0.0 adds the no-fee phrase; a null or nonzero percent adds nothing.
        if (concession.totalFeePercent == 0.0) {
            phrases += context.getString(R.string.concession_no_fee)
        }

        // let yields Unit for any non-null freeRentMonths, so hasFreeRent is checked only when
        // freeRentMonths is null, even if freeRentMonths is zero.
        concession.freeRentMonths?.let {
            // Negative counts, like zero, add no phrase.
            if (it > 0) {
                // The formatted value ends up as freeRentMonths itself, e.g. 1.5 stays 1.5 and 2.0
                // stays 2.0; exactly 1.0 picks the singular string.
                var value = it.toInt().toDouble()
                // Below one month the whole part is 0.0 and the remainder is NaN, which is not
                // 0.0: 0.5 gives 0.0, then NaN, so value becomes 0.5.
                if (it % value != 0.0) {
                    value = it
                }
                // Whole counts use the plain strings and fractional ones the decimal strings: 3.0
                // gives concession_months_free, 2.5 concession_months_free_decimal.
                if (it % 1.0 == 0.0) {
                    phrases += context.getString(
                        if (it == 1.0) R.string.concession_one_month_free
                        else R.string.concession_months_free, value
                    )
                } else {
                    phrases += context.getString(
                        if (it == 1.0) R.string.concession_one_month_free_decimal
                        else R.string.concession_months_free_decimal, value
                    )
                }
            }
        } ?: run {
            // A null hasFreeRent adds nothing.
            if (concession.hasFreeRent == true) {
                phrases += context.getString(R.string.concession_free_rent)
            }
        }

        // A false or null bothOwnerPaysAndFreeRent joins with " or "; an empty list yields null
        // rather than an empty string.
        return phrases.joinToString(
            if (concession.bothOwnerPaysAndFreeRent == true) " & " else " or "
        ).takeIf { it.isNotEmpty() }
    }

    /**
     * Both color properties list every constant without else, so a new constant fails to compile
     * until each gets a branch.
     */
    enum class ColorScheme {
        OTHER,
        COMING_SOON,
        PENDING,
        SOLD,
        OPEN_HOUSE,
        COMPASS,
        FSBO,
        NEW_CONSTRUCTION,
        EXCLUSIVE_EXPIRED,
        OFF_MARKET,
        OPEN_HOUSE_LIVESTREAM,
        OPEN_HOUSE_LIVESTREAM_IN_PROGRESS,
        ;

        /**
         * OTHER, NEW_CONSTRUCTION and FSBO share the divider background and differ only by text
         * color: primary text for OTHER, black for the others.
         */
        val color: Int get() {
            return when (this) {
                COMING_SOON -> Color.WHITE
                PENDING -> ColorPalette.pendingColor()
                SOLD -> ColorPalette.soldColor()
                OPEN_HOUSE -> ColorPalette.openHouseColor()
                OTHER -> ColorPalette.divider()
                COMPASS -> Color.BLACK
                OFF_MARKET -> ColorPalette.offMarketColor()
                EXCLUSIVE_EXPIRED -> ColorPalette.expiredColor()
                OPEN_HOUSE_LIVESTREAM -> ColorPalette.livestreamColor()
                OPEN_HOUSE_LIVESTREAM_IN_PROGRESS -> ColorPalette.livestreamInProgressColor()
                NEW_CONSTRUCTION, FSBO -> ColorPalette.divider()
            }
        }

        val textColor: Int get() =
            when (this) {
                COMING_SOON, NEW_CONSTRUCTION, FSBO -> Color.BLACK
                PENDING -> ColorPalette.pendingTextColor()
                SOLD -> ColorPalette.soldTextColor()
                OTHER -> ColorPalette.primaryText()
                OPEN_HOUSE, COMPASS, OFF_MARKET, EXCLUSIVE_EXPIRED, OPEN_HOUSE_LIVESTREAM, OPEN_HOUSE_LIVESTREAM_IN_PROGRESS -> Color.WHITE
            }
    }

    /**
     * Each type maps to one string resource through an exhaustive when.
     */
    enum class InventoryType {
        COMPASS_COMING_SOON,
        PRIVATE_EXCLUSIVE_OFF_MARKET,
        LISTING_BY_COMPASS,
        FSBO,
        NEW_CONSTRUCTION,
        ;

        val labelResource: Int get() =
            when (this) {
                COMPASS_COMING_SOON -> R.string.inventory_coming_soon
                PRIVATE_EXCLUSIVE_OFF_MARKET -> R.string.inventory_private_exclusive
                LISTING_BY_COMPASS -> R.string.inventory_exclusive
                FSBO -> R.string.inventory_fsbo
                NEW_CONSTRUCTION -> R.string.inventory_new_construction
            }
    }

    /**
     * True only when the listing is an exclusive (isExclusiveListing) and the status is COMING_SOON; a null listing gives false.
     */
    fun isComingSoon(): Boolean {
        // Comparing with true turns the null from let into false.
        return listing?.let { isExclusiveListing(it) }?.and(listing?.status == ListingStatus.COMING_SOON) == true
    }
}
