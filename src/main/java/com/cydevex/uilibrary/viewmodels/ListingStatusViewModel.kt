package com.cydevex.uilibrary.viewmodels

import android.content.Context
import android.graphics.Color
import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.instabug.library.d51
import com.instabug.library.nw6
import com.instabug.library.p47
import com.instabug.library.w02

class ListingStatusViewModel(
    var listing: ProcessedListing?,
    val type: Status
) {

    /**
     * A null listing counts as inactive; listings for which isComingSoon is true never do.
     */
    fun isInactive(): Boolean {
        return (listing?.listingStatus != ListingStatus.ACTIVE) && !isComingSoon()
    }

    fun resolveInventoryType(): InventoryType? {
        // Order matters: a coming-soon listing maps to COMPASS_COMING_SOON even when it is also
        // private exclusive.
        return when {
            listing?.listingStatus == ListingStatus.COMING_SOON -> InventoryType.COMPASS_COMING_SOON
            listing?.isPrivateExclusive == true -> InventoryType.PRIVATE_EXCLUSIVE_OFF_MARKET
            listing?.listingStatus in arrayOf(
                ListingStatus.ACTIVE,
                ListingStatus.CONTRACT_SIGNED,
                ListingStatus.CONTRACT_OUT
            ) -> InventoryType.LISTING_BY_COMPASS

            else -> null
        }
    }

    fun resolveListingInventoryType(): InventoryType? = if (listing?.let { nw6.E(it) } == true) {
        resolveInventoryType()
    } else when {
        listing?.listingTypes?.contains(CompassListingType.NEW_CONSTRUCTION) == true -> InventoryType.NEW_CONSTRUCTION
        listing?.listingTypes?.contains(CompassListingType.FOR_SALE_BY_OWNER) == true -> InventoryType.FSBO
        else -> null
    }

    fun resolveInventoryColorScheme(): ColorScheme {
        return when (resolveListingInventoryType()) {
            InventoryType.COMPASS_COMING_SOON, InventoryType.LISTING_BY_COMPASS, InventoryType.PRIVATE_EXCLUSIVE_OFF_MARKET -> ColorScheme.COMPASS
            InventoryType.FSBO -> ColorScheme.FSBO
            InventoryType.NEW_CONSTRUCTION -> ColorScheme.NEW_CONSTRUCTION
            else -> ColorScheme.OTHER
        }
    }

    fun resolveOpenHouseColorScheme(): ColorScheme {
        return when {
            listing?.let { nw6.G(it) } == true -> ColorScheme.OPEN_HOUSE_LIVESTREAM_IN_PROGRESS
            listing?.let { nw6.H(it) } == true -> ColorScheme.OPEN_HOUSE_LIVESTREAM
            else -> ColorScheme.OPEN_HOUSE
        }
    }

    /**
     * Prefers "Sold <date>" for sold listings with a sold date, then statusLabel, then the raw
     * enum name.
     */
    val statusText: String? get() {
        val inactive = isInactive()
        if (inactive.not()) return null

        return (if (listing?.listingStatus == ListingStatus.SOLD) {
            listing?.listingDate?.soldDate?.let(w02::s)?.let { "Sold $it" }
        } else null) ?: listing?.statusLabel ?: listing?.listingStatus?.name
    }

    fun resolveStatusColorScheme(): ColorScheme {
        // Several pending statuses share one scheme; a null or unlisted status falls to OTHER.
        return when (listing?.listingStatus) {
            ListingStatus.DPM, ListingStatus.DPO, ListingStatus.APPS, ListingStatus.APPA, ListingStatus.INT, ListingStatus.INC -> ColorScheme.PENDING
            ListingStatus.SOLD -> ColorScheme.SOLD
            ListingStatus.COMING_SOON -> ColorScheme.COMING_SOON
            ListingStatus.D -> ColorScheme.EXCLUSIVE_EXPIRED
            ListingStatus.EOM, ListingStatus.WDR -> ColorScheme.OFF_MARKET
            else -> ColorScheme.OTHER
        }
    }

    fun getConcessionText(context: Context): String? {
        val concession = listing?.rentalInfo?.concession ?: return null
        val prefix = mutableListOf<String>()

        // Exact comparison; a null fee adds nothing.
        if (concession.fee == 0.0) {
            prefix += context.getString(p47.R)
        }

        // let yields Unit for any non-null monthsFree, so freeRent is checked only when monthsFree
        // is null, even if monthsFree is zero.
        concession.monthsFree?.let {
            if (it > 0) {
                // The formatted value ends up as monthsFree itself, e.g. 1.5 stays 1.5 and 2.0
                // stays 2.0; exactly 1.0 picks the singular string.
                var value = it.toInt().toDouble()
                if (it % value != 0.0) {
                    value = it
                }
                if (value == it) {
                    prefix += context.getString(
                        if (it == 1.0) p47.N
                        else p47.P, value
                    )
                } else {
                    prefix += context.getString(
                        if (it == 1.0) p47.O
                        else p47.Q, value
                    )
                }
            }
        } ?: run {
            if (concession.freeRent == true) {
                prefix += context.getString(p47.l)
            }
        }

        // A false or null combined joins with " or "; an empty list yields null rather than an
        // empty string.
        return prefix.joinToString(
            if (concession.combined == true) " & " else " or "
        ).takeIf { it.isNotEmpty() }
    }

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
         * Both whens are exhaustive expressions, so a new constant must be added to each. OTHER,
         * NEW_CONSTRUCTION and FSBO share one background.
         */
        val color: Int get() {
            return when (this) {
                COMING_SOON -> Color.WHITE
                PENDING -> d51.a.E()
                SOLD -> d51.a.d()
                OPEN_HOUSE -> d51.a.c()
                OTHER -> d51.a.z()
                COMPASS -> Color.BLACK
                OFF_MARKET -> d51.a.i()
                EXCLUSIVE_EXPIRED -> d51.a.D()
                OPEN_HOUSE_LIVESTREAM -> d51.a.B()
                OPEN_HOUSE_LIVESTREAM_IN_PROGRESS -> d51.a.r()
                NEW_CONSTRUCTION, FSBO -> d51.a.z()
            }
        }

        val textColor: Int get() =
            when (this) {
                COMING_SOON, NEW_CONSTRUCTION, FSBO -> Color.BLACK
                PENDING -> d51.a.v()
                SOLD -> d51.a.w()
                OTHER -> d51.a.s()
                OPEN_HOUSE, COMPASS, OFF_MARKET, EXCLUSIVE_EXPIRED, OPEN_HOUSE_LIVESTREAM, OPEN_HOUSE_LIVESTREAM_IN_PROGRESS -> Color.WHITE
            }
    }

    enum class InventoryType {
        COMPASS_COMING_SOON,
        PRIVATE_EXCLUSIVE_OFF_MARKET,
        LISTING_BY_COMPASS,
        FSBO,
        NEW_CONSTRUCTION,
        ;

        val labelResource: Int get() =
            when (this) {
                COMPASS_COMING_SOON -> p47.G
                PRIVATE_EXCLUSIVE_OFF_MARKET -> p47.K
                LISTING_BY_COMPASS -> p47.I
                FSBO -> p47.H
                NEW_CONSTRUCTION -> p47.J
            }
    }

    /**
     * True only when nw6.E holds and the status is COMING_SOON; a null listing gives false.
     */
    fun isComingSoon(): Boolean {
        return listing?.let { nw6.E(it) }?.and(listing?.listingStatus == ListingStatus.COMING_SOON) == true
    }
}
