/*
 * Describes five multi-select search pickers, giving each a title resource and a fixed list of
 * options. Each option pairs the values it stands for with a label. getSelectedIndices checks a
 * stored value list against that option list, so the order of options decides which indices a
 * selection reports.
 */
package com.cydevex.corelibrary.models.search

import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import com.cydevex.compass.R

enum class SearchMultiSelectType {
    PROPERTY_TYPE,
    SALE_STATUS,
    RENTAL_STATUS,
    BUY_LISTING_TYPE,
    RENTAL_LISTING_TYPE;

    /**
     * Gives the same title for every type, unlike getLabelRes.
     */
    fun getDefaultLabelRes(): Int = R.string.search_type_picker_default_title

    /**
     * Only SALE_STATUS gets the status title, and RENTAL_STATUS falls through to the type title
     * with the rest.
     */
    fun getLabelRes(): Int {
        return when (this) {
            SALE_STATUS -> R.string.search_status_picker_default_title
            else -> R.string.search_type_picker_default_title
        }
    }

    // Each option pairs the values it selects with its label.
    fun getOptions(): List<Pair<List<Any>, Int>> {
        // Values are strings for PROPERTY_TYPE and enum constants elsewhere, so matching in
        // getSelectedIndices relies on equals against whatever the stored list holds.
        return when (this) {
            // Condop appears in both the Condo and Other entries, so a value list holding Condop
            // counts toward matching either option.
            PROPERTY_TYPE -> listOf(
                listOf("Single Family") to R.string.home_type_single_family,
                listOf("Condo", "Condop") to R.string.home_type_condo,
                listOf("Townhouse") to R.string.home_type_townhouse,
                listOf("Co-op") to R.string.home_type_coop,
                listOf("Multi Family") to R.string.home_type_multi_family,
                listOf("Land") to R.string.home_type_land,
                listOf("Other", "Condop", "Mixed Use", "Mobile/Manufactured", "Non-Residential") to R.string.general_other,
            )

            SALE_STATUS -> listOf(
                listOf(SaleStatus.COMING_SOON) to R.string.search_status_picker_coming_soon,
                listOf(SaleStatus.AVAILABLE) to R.string.search_status_picker_active,
                listOf(SaleStatus.CONTRACT_OUT, SaleStatus.CONTRACT_SIGNED) to R.string.search_status_picker_in_contract,
                listOf(SaleStatus.SOLD) to R.string.search_status_picker_sold,
            )

            RENTAL_STATUS -> listOf(
                listOf(RentalStatus.COMING_SOON) to R.string.search_status_picker_coming_soon,
                listOf(RentalStatus.AVAILABLE) to R.string.search_status_picker_active,
                listOf(
                    RentalStatus.APPLICATION_PENDING,
                    RentalStatus.LEASES_OUT
                ) to R.string.search_rental_status_picker_pending,
                listOf(RentalStatus.RENTED) to R.string.search_rental_status_picker_rented,
            )

            BUY_LISTING_TYPE -> listOf(
                listOf(CompassListingType.COMING_SOON) to R.string.search_listing_type_picker_coming_soon,
                listOf(CompassListingType.STANDARD_EXCLUSIVE) to R.string.search_listing_type_picker_standard_exclusive,
                listOf(CompassListingType.MLS_LISTINGS) to R.string.search_listing_type_picker_mls_listings,
                listOf(CompassListingType.NEW_CONSTRUCTION) to R.string.search_listing_type_picker_new_construction,
                listOf(CompassListingType.FOR_SALE_BY_OWNER) to R.string.search_listing_type_picker_sale_by_owner
            )

            // Matches BUY_LISTING_TYPE without for-sale-by-owner, leaving option indices 0 to 3.
            RENTAL_LISTING_TYPE -> listOf(
                listOf(CompassListingType.COMING_SOON) to R.string.search_listing_type_picker_coming_soon,
                listOf(CompassListingType.STANDARD_EXCLUSIVE) to R.string.search_listing_type_picker_standard_exclusive,
                listOf(CompassListingType.MLS_LISTINGS) to R.string.search_listing_type_picker_mls_listings,
                listOf(CompassListingType.NEW_CONSTRUCTION) to R.string.search_listing_type_picker_new_construction
            )
        }
    }

    /**
     * Returns the index of every option whose values are all present in value. A null value gives
     * an empty set, and so does an empty list, because no option has an empty value list. For
     * example, with SALE_STATUS, [CONTRACT_OUT, SOLD] yields {3}, since index 2 also needs
     * CONTRACT_SIGNED.
     */
    fun getSelectedIndices(value: List<Any>?): Set<Int> {
        val indices = mutableSetOf<Int>()
        value?.let {
            getOptions().forEachIndexed { index, (values, _) ->
                if (value.containsAll(values)) {
                    indices.add(index)
                }
            }
        }
        return indices
    }
}
