package unnamed

import apiv3.gen.buildingtranslation.processedbuilding.BuildingContacts

/** The contacts section of a building's page: its management, offices and agents, and the building's address. */
class BuildingContactsViewModel(val contacts: BuildingContacts, val address: String?) : SectionViewModel()
