/*
 * Twelve tooltip fields, each carrying an integer value equal to its declaration position, 0
 * through 11.
 */
package apiv3.gen.buildingtranslation.buildingtooltips

enum class TooltipField(val value: Int) {
    CITY_COUNCIL(0),
    POLICE_DEPARTMENT(1),
    FIRE_DEPARTMENT(2),
    COMMUNITY(3),
    YEAR_ALTERED1(4),
    YEAR_ALTERED2(5),
    LAND_USE(6),
    BBL(7),
    SPLIT_ZONE(8),
    EASEMENTS(9),
    SERVICE_LEVEL(10),
    BUILDING_CLASS(11);
    companion object
}
