package com.cydevex.compass.factories

import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.businessTracker.repositories.ViewAllDealRepo
import com.cydevex.compass.businessTracker.viewModels.CollaborateFilterViewModel
import com.cydevex.compass.businessTracker.viewModels.EditDealsViewModel
import unnamed.CollaborateFilterUseCase
import unnamed.DealsUseCase

// CompassViewModelFactory's builders for the deals list's filter and the deal editor, apart from
// the other Deals builders (CompassViewModelFactoryDeals.kt) so that they compile with their
// screens.

/**
 * Creates its own deals repository chain per call. Filter state is not shared with
 * viewAllDealsViewModel through this factory.
 */
fun CompassViewModelFactory.collaborateFilterViewModel() = CollaborateFilterViewModel(
    CollaborateFilterUseCase(
        apiRepository = ViewAllDealRepo(
            DealsRepositoryImpl(
                dataProvider.createDealsApi(),
                dataProvider.createBoardsApi()
            )
        )
    )
)

/**
 * The transaction service is injected both
 * directly and inside the deals use case.
 */
fun CompassViewModelFactory.editDealsViewModel(
    dealId: String, opportunityStageID: String
): EditDealsViewModel =
    EditDealsViewModel(
        dealId = dealId,
        opportunityStageID = opportunityStageID,
        dealsService = dataProvider.createDealsApi(),
        dealDetailsUseCase = DealsUseCase(
            DealsRepositoryImpl(
                dataProvider.createDealsApi(),
                dataProvider.createBoardsApi()
            )
        )
    )
