package com.cydevex.compass.factories

import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.businessTracker.repositories.ViewAllDealRepo
import com.cydevex.compass.businessTracker.viewModels.CollaborateFilterViewModel
import unnamed.CollaborateFilterUseCase

// CompassViewModelFactory's builder for the deals list's filter, apart from the other Deals
// builders (CompassViewModelFactoryDeals.kt) so that it compiles with the filter screen.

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
