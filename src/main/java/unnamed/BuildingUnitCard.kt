package unnamed

import com.cydevex.designsystem.library.components.listingcard.ListingCard

/**
 * Shows a building's unit on a listing card: its photo, price, unit and address, its bedrooms,
 * bathrooms and size, and its select checkbox, which reports the new state and the card's
 * [position] to [checkBoxListener]. A tap on the card calls [onClick].
 */
fun ListingCard.bindBuildingUnit(
    buildingUnitModel: BuildingUnitModel,
    position: Int,
    checkBoxListener: (Boolean, Int) -> Unit,
    onClick: () -> Unit
) {
    val unit = buildingUnitModel.unit
    setListingImageUrl(unit.media?.firstOrNull()?.thumbnailURL)
    price = ListingUtilsKt.getPriceText(unit)
    setAddress(listOfNotNull("#${ListingUtilsKt.getUnitNumberText(unit)}", ListingUtilsKt.getLocationName(unit)).joinToString(" · "))
    infoLabel1 = context.getString(com.cydevex.compass.R.string.unit_beds_label)
    infoLabel1Value = ListingUtilsKt.getBedroomsNumberText(unit)
    infoLabel2 = context.getString(com.cydevex.compass.R.string.unit_baths_label)
    infoLabel2Value = ListingUtilsKt.getFullBathroomsText(unit)
    infoLabel3 = context.getString(com.cydevex.compass.R.string.unit_size_label)
    infoLabel3Value = ListingUtilsKt.formatSquareFeet(unit)
    listingCardSelectCheckbox.setOnCheckedChangeListener(null)
    listingCardSelectCheckbox.isChecked = buildingUnitModel.isSelected
    listingCardSelectCheckbox.setOnCheckedChangeListener { _, checked -> checkBoxListener(checked, position) }
    setOnClickListener { onClick() }
}
