package unnamed

/** Where the search filter screens get their filters from. */
interface SearchFilterProvider
