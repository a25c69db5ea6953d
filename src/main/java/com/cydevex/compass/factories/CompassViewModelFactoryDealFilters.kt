package com.cydevex.compass.factories

import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.businessTracker.repositories.ViewAllDealRepo
import com.cydevex.compass.businessTracker.viewModels.CollaborateFilterViewModel
import com.cydevex.compass.businessTracker.viewModels.CollaborateOwnerFilterViewModel
import com.cydevex.compass.businessTracker.viewModels.EditDealsViewModel
import unnamed.CollaborateFilterUseCase
import unnamed.DealsUseCase

// CompassViewModelFactory's builders for the deals list's filter, its owners, and the deal editor, apart from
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

fun CompassViewModelFactory.collaborateOwnerFilterViewModel(): CollaborateOwnerFilterViewModel {
    val user = sessionManager.user
    // A missing user or person gives an empty id instead of null, because the view model takes
    // a non-null String.
    val id = user?.person?.personID ?: ""
    return CollaborateOwnerFilterViewModel(
        meId = id
    )
}
