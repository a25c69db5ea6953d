package unnamed

import apiv3.gen.messier.helpers.TransactionListingStatus

/**
 * The units section of a building's page, which opens the building's units and floor plans:
 * the first units of each transaction status and their totals (keyed by the status ordinal as a
 * string), and per status how many units the section shows and how many there are.
 */
class BuildingUnitsViewModel(
    val buildingId: String,
    val units: Map<String, BuildingTransactionsViewModel.UnitsPage>,
    val summarizedInfo: Map<TransactionListingStatus, Pair<Int, Int>>
) : SectionViewModel()
