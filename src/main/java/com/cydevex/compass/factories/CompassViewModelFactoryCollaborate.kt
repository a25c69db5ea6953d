package com.cydevex.compass.factories

import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.businessTracker.repositories.ViewAllDealRepo
import com.cydevex.compass.businessTracker.viewModels.ViewAllDealsViewModel
import unnamed.CollaborateDealsLoader

// CompassViewModelFactory's builder for the Collaborate tab's deals list, apart from the other
// Deals builders so that it compiles with its view model.

/**
 * A new CollaborateDealsLoader per call. The task business folder view model builds an identical
 * but separate chain.
 */
fun CompassViewModelFactory.viewAllDealsViewModel() = ViewAllDealsViewModel(
    CollaborateDealsLoader(
        repo = ViewAllDealRepo(
            DealsRepositoryImpl(
                dataProvider.createDealsApi(),
                dataProvider.createBoardsApi()
            )
        )
    ), sessionManager = sessionManager
)
