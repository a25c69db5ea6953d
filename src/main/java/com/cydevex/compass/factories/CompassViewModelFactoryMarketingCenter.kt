package com.cydevex.compass.factories

import com.cydevex.compass.marketingcenter.repository.MarketingCenterRepository
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterCategoryViewModel
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterHomeScreenViewModel
import unnamed.CollateralRequestFactory

// CompassViewModelFactory's builders for the MarketingCenter view models, apart from the class so that they
// compile with those view models.

/**
 * The marketing center home and category screens each get their own use case and
 * repository instance.
 */
fun CompassViewModelFactory.marketingCenterHomeScreenViewModel() = MarketingCenterHomeScreenViewModel(
    marketingCenterRepository = CollateralRequestFactory(
        MarketingCenterRepository(
            collateralService = dataProvider.createMarketingApi(),
            contentGenerationService = dataProvider.createContentGeneratorClient()
        )
    ),
    userManager = sessionManager
)

fun CompassViewModelFactory.marketingCenterCategoryViewModel(
    isPinnedFlow: Boolean,
    categoryId: String
) = MarketingCenterCategoryViewModel(
    marketingCenterUseCase = CollateralRequestFactory(
        MarketingCenterRepository(
            collateralService = dataProvider.createMarketingApi(),
            contentGenerationService = dataProvider.createContentGeneratorClient()
        )
    ),
    sessionManager = sessionManager,
    showDocuments = isPinnedFlow,
    categoryId = categoryId
)
