/*
 * Four building detail categories, each paired with a fixed integer value from 0 to 3.
 */
package apiv3.gen.buildingtranslation.buildingtooltips

enum class BuildingDetailsCategoryEum(val value: Int) {
    BUILDING_FACTS(0),
    MEASUREMENTS_AND_DIMENSIONS(1),
    RENOVATION_HISTORY(2),
    LOT_AND_ZONING(3);
    companion object
}
