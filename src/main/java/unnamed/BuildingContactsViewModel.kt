package unnamed

import apiv3.gen.buildingtranslation.processedbuilding.BuildingContacts

/** The contacts section of a building's page: its management, offices and agents. */
class BuildingContactsViewModel(val contacts: BuildingContacts) : SectionViewModel()
