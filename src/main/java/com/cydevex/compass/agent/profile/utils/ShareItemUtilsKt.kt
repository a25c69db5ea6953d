/*
 * Builds option lists for the profile screen's pickers: time periods, listing statuses and
 * locations. Each is a lambda taking a Context for label lookup plus the current choice, and
 * returns SheetItem entries in fixed display order. In each entry the second argument is the value
 * string and the last is true for the entry matching the current choice.
 */
package com.cydevex.compass.agent.profile.utils

import android.content.Context
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.Period
import com.cydevex.compass.R
import com.cydevex.compass.common.models.SheetItem
import unnamed.ListingStatusUtils
import unnamed.TimePeriodUtils

/**
 * Offers only six, twelve and twenty-four months, with the period's numeric value as the value
 * string; if selectedItem is any other Period, no entry is flagged.
 */
val profileTimePeriodList = { context: Context, selectedItem: Period ->
    val six = Period.SIX_MONTHS
    val twelve = Period.TWELVE_MONTHS
    val twentyFour = Period.TWENTY_FOUR_MONTHS
    listOf(
        SheetItem(
            context.getString(TimePeriodUtils.getTimePeriodStringRes(six.value)),
            six.value.toString(),
            listOf(),
            six == selectedItem
        ),
        SheetItem(
            context.getString(TimePeriodUtils.getTimePeriodStringRes(twelve.value)),
            twelve.value.toString(),
            listOf(),
            twelve == selectedItem
        ),
        SheetItem(
            context.getString(TimePeriodUtils.getTimePeriodStringRes(twentyFour.value)),
            twentyFour.value.toString(),
            listOf(),
            twentyFour == selectedItem
        ))
}

/**
 * The leading entry, with an empty value, means no status filter and is flagged only when
 * selectedItem is null; the others use each status's code as the value string.
 */
val listingStatusList = { context: Context, selectedItem: ListingStatus? ->
    val forSale = ListingStatus.FOR_SALE
    val underContract = ListingStatus.UNDER_CONTRACT
    val sold = ListingStatus.SOLD
    listOf(
        SheetItem(
            context.getString(R.string.all),
            "",
            listOf(),
            selectedItem == null
        ),
        SheetItem(
            ListingStatusUtils.getStatusText(context, forSale),
            forSale.code.toString(),
            listOf(),
            forSale == selectedItem
        ),
        SheetItem(
            ListingStatusUtils.getStatusText(context, underContract),
            underContract.code.toString(),
            listOf(),
            underContract == selectedItem
        ),
        SheetItem(
            ListingStatusUtils.getStatusText(context, sold),
            sold.code.toString(),
            listOf(),
            sold == selectedItem
        ),
        SheetItem(
            ListingStatusUtils.getStatusText(context, ListingStatus.OFF_MARKET),
            ListingStatus.OFF_MARKET.code.toString(),
            listOf(),
            ListingStatus.OFF_MARKET == selectedItem
        )
    )
}

// The "all locations" entry first, then one entry per location key
val locationsList = { context: Context, locationMap: Map<String, Any?>, selectedLocation: String ->
    listOf(SheetItem(context.getString(R.string.all_locations), "", listOf(), selectedLocation.isEmpty())) +
            locationMap.map {
                // The key serves as both label and value, and the map's values are ignored; an
                // empty selectedLocation also flags any empty key.
                SheetItem(it.key, it.key, listOf(), selectedLocation == it.key)
            }
}
