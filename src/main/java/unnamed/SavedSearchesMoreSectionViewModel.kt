package unnamed

/**
 * The dashboard's link to the rest of the saved searches, added when the dashboard shows fewer
 * saved searches than the person has; dealId and agentId are those of the selected transaction.
 */
class SavedSearchesMoreSectionViewModel(
    val dealId: String?,
    val agentId: String?
) : SectionViewModel()
