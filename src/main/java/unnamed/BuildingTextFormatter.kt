package unnamed

import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding

/**
 * The texts a building is shown by: its name (the development's name), its street address, and
 * the line under it ("city, state zip"). title falls back to the street address for a building
 * without a name; subtitle is the address line.
 */
object BuildingTextFormatter {
    @JvmStatic
    fun getName(building: ProcessedBuilding): String? =
        building.developmentInfo?.name?.takeIf { it.isNotBlank() }

    @JvmStatic
    fun getStreetAddress(building: ProcessedBuilding): String? = building.location?.address

    @JvmStatic
    fun getAddressLine(building: ProcessedBuilding): String {
        val location = building.location ?: return ""
        val stateZip = listOfNotNull(location.state, location.zipCode).filter { it.isNotBlank() }.joinToString(" ")
        return listOfNotNull(location.city, stateZip).filter { it.isNotBlank() }.joinToString(", ")
    }

    @JvmStatic
    fun title(building: ProcessedBuilding): String? = getName(building) ?: getStreetAddress(building)

    @JvmStatic
    fun subtitle(building: ProcessedBuilding): String = getAddressLine(building)
}
