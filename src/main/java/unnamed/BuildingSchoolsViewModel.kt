package unnamed

import apiv3.gen.translationcommon.schoolinfo.SchoolInfo

/** The schools section of a building's page: the schools its detailed info lists. */
class BuildingSchoolsViewModel(val schools: List<SchoolInfo>) : SectionViewModel()
