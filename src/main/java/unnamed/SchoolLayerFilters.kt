package unnamed

import apiv3.gen.schoolservice.schoolservice.GreatSchoolsType
import apiv3.gen.schoolservice.schoolservice.SchoolLevel

/**
 * The choices of the map's schools layer: school types (none chosen means all), levels, whether
 * unrated schools show, and the lowest rating shown.
 */
class SchoolLayerFilters(
    val schoolTypes: List<GreatSchoolsType?>,
    val schoolLevel: SchoolLevel,
    val includeUnrated: Boolean?,
    val minRating: Int?
)
