package com.cydevex.compass.factories

import com.cydevex.compass.marketingcenter.repository.MarketingCenterRepository
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterCategoryViewModel
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterHomeScreenViewModel
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterShareSheetViewModel
import unnamed.MarketingCenterUseCase

// CompassViewModelFactory's builders for the MarketingCenter view models, apart from the class so that they
// compile with those view models.

/**
 * The marketing center home, category and share sheet screens each get their own use case and
 * repository instance.
 */
fun CompassViewModelFactory.marketingCenterHomeScreenViewModel() = MarketingCenterHomeScreenViewModel(
    marketingCenterRepository = MarketingCenterUseCase(
        MarketingCenterRepository(
            collateralService = dataProvider.marketingResourcesService(),
            contentGenerationService = dataProvider.createContentGeneratorClient()
        )
    ),
    userManager = sessionManager
)

fun CompassViewModelFactory.marketingCenterCategoryViewModel(
    isPinnedFlow: Boolean,
    categoryId: String
) = MarketingCenterCategoryViewModel(
    marketingCenterUseCase = MarketingCenterUseCase(
        MarketingCenterRepository(
            collateralService = dataProvider.marketingResourcesService(),
            contentGenerationService = dataProvider.createContentGeneratorClient()
        )
    ),
    sessionManager = sessionManager,
    showDocuments = isPinnedFlow,
    categoryId = categoryId
)

fun CompassViewModelFactory.marketingCenterShareSheetViewModel() = MarketingCenterShareSheetViewModel(
    marketingCenterRepository = MarketingCenterUseCase(
        MarketingCenterRepository(
            collateralService = dataProvider.marketingResourcesService(),
            contentGenerationService = dataProvider.createContentGeneratorClient()
        )
    ),
    userManager = sessionManager
)
