package com.cydevex.compass.factories

import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.businessTracker.viewModels.DealViewModel
import unnamed.DealsUseCase

// CompassViewModelFactory's builder for the deal screen (DealViewFragment), apart from the other
// Deals builders so that it compiles with its view model.

/**
 * dealName and teamId default to empty strings, so a deal can be opened from its id alone.
 */
fun CompassViewModelFactory.dealViewModel(
    dealId: String,
    dealName: String = "",
    teamId: String = ""
) = DealViewModel(
    selectedDealId = dealId, accountName = dealName, accountContactId = teamId,
    apiRespository = DealsUseCase(
        DealsRepositoryImpl(
            dataProvider.createDealsApi(),
            dataProvider.createBoardsApi()
        )
    )
)
