package unnamed

import apiv3.gen.translationcommon.schoolinfo.SchoolInfo
import apiv3.gen.listingtranslation.processedlisting.SchoolInfo as ListingSchoolInfo
import apiv3.gen.listingtranslation.processedlisting.SchoolLevel as ListingSchoolLevel

/** The schools section of a building's page: the schools its detailed info lists. */
class BuildingSchoolsViewModel(val schools: List<SchoolInfo>) : SectionViewModel() {
    /** The same schools as the listing pages' school model, which the schools view and screen show. */
    val listingSchools: List<ListingSchoolInfo> = schools.map {
        ListingSchoolInfo(
            it.choice, it.displayableSchool, it.distance, it.district, it.gradesOffered, it.greatSchoolsRating,
            it.greatSchoolsType, it.greatSchoolsUrl, it.levels?.map { level -> level?.let { l -> ListingSchoolLevel.Lookup.byValue[l.value] } }?.toMutableList(),
            it.name, it.overallRating, it.safetyRating, it.schoolBoundarySource, it.types?.toMutableList()
        )
    }
}
