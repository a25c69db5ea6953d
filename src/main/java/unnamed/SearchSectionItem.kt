package unnamed

import apiv3.gen.searchuibuilder.searchuibuilder.SearchUiBuilderSection

/** One section of the search filter screen and whether it is shown open. */
class SearchSectionItem(val section: SearchUiBuilderSection, var expanded: Boolean)
