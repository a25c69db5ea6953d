package unnamed

import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding

/** One row of the saved buildings list: the saved building as the backend describes it. */
class Buildings(val building: ProcessedBuilding?)
