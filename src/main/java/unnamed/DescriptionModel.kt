package unnamed

/** A description section: the text that describes the building. */
class DescriptionModel(val description: String?) : SectionViewModel()
