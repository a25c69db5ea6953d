/*
 * Fills a BuildingUnitView from one of two sources, a floor plan or a processed listing, by
 * mapping its fields to display strings in a BuildingUnitInfo. Each builder hands that info to a
 * different setup method on the view, together with a click handler that forwards to the caller's
 * callback.
 */
package com.cydevex.compass.buildings.extensions

import apiv3.gen.buildingtranslation.floorplan.FloorPlan
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

import com.cydevex.compass.buildings.views.BuildingUnitView
import com.cydevex.corelibrary.constants.Size

import unnamed.BuildingUnitInfo
import unnamed.ListingUtilsKt
import unnamed.formatDate
import unnamed.toTitleCase
import unnamed.withSize

/**
 * Missing floor plan fields show "--", but a missing price or photo becomes an empty string. The
 * address is the floor plan's unit number prefixed with "#".
 */
fun BuildingUnitView.bindFloorPlan(
    floorPlan: FloorPlan,
    buildingPlanCount: Int,
    onItemClick: () -> Unit
) {
    // The photo is the first floor plan's thumbnail, requested at Size.NoCrop640x480. The caller's
    // building plan count and isFloorPlanBuilding = true go through so the view treats this as a
    // floor plan row.
    setUpFloorPlanInfo(
        BuildingUnitInfo(
            context = context,
            photo = floorPlan.floorPlans?.firstOrNull()?.thumbnailURL?.withSize(Size.NoCrop640x480) ?: "",
            address = "#${floorPlan.unitNumber}",
            availability = floorPlan.date?.display ?: "--",
            price = floorPlan.price?.display ?: "",
            status = floorPlan.status?.display ?: "--",
            bedroomCount = floorPlan.bedrooms?.display ?: "--",
            bathroomCount = floorPlan.bathrooms?.display ?: "--",
            size = floorPlan.squareFeet?.display ?: "--",
            totalFloorPlansCount = buildingPlanCount,
            isFloorPlanBuilding = true
        )
    ) {
        onItemClick()
    }
}


/**
 * isFromBuilding swaps which fields appear. When true, the photo is the first media thumbnail and
 * status is null. When false, the photo is empty and status is the status name with underscores
 * turned into spaces, title-cased, or "--" when absent.
 */
fun BuildingUnitView.bindListing(
    listing: ProcessedListing,
    isFromBuilding: Boolean = false,
    onItemClick: () -> Unit
) {
    // isFromBuilding is passed to the view as well, not only used to choose fields.
    setUpBuildingUnit(
        buildingUnitInfo = BuildingUnitInfo(
            context = context,
            photo = if (isFromBuilding) listing.media?.firstOrNull()?.thumbnailURL?.withSize(Size.NoCrop640x480)
                ?: "" else "",
            address = "#${ListingUtilsKt.getUnitNumberText(listing)}",
            availability = listing.date?.available?.let(::formatDate) ?: "--",
            price = ListingUtilsKt.getPriceText(listing),
            status = if (!isFromBuilding) listing.status?.name?.replace("_", " ")?.toTitleCase()
                ?: "--" else null,
            bedroomCount = ListingUtilsKt.getBedroomsNumberText(listing),
            bathroomCount = ListingUtilsKt.getFullBathroomsText(listing),
            size = ListingUtilsKt.formatSquareFeet(listing),
        ),
        isFromBuilding = isFromBuilding
    ) { onItemClick() }
}
