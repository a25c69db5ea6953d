package unnamed

/**
 * The dashboard's section for a person with nothing to show yet: no saved searches and no
 * collection matches (or no transaction). It holds no data; its layout says so.
 */
class EmptySectionViewModel : SectionViewModel()
