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
            resourcesService = dataProvider.marketingResourcesService(),
            repository = dataProvider.marketingCenterService()
        )
    ),
    userManager = sessionManager
)

fun CompassViewModelFactory.marketingCenterCategoryViewModel(
    isPinnedFlow: Boolean,
    categoryId: String
) = MarketingCenterCategoryViewModel(
    marketingCenterRepository = MarketingCenterUseCase(
        MarketingCenterRepository(
            resourcesService = dataProvider.marketingResourcesService(),
            repository = dataProvider.marketingCenterService()
        )
    ),
    authenticatedUser = sessionManager,
    isRecommendedCategory = isPinnedFlow,
    categoryId = categoryId
)

fun CompassViewModelFactory.marketingCenterShareSheetViewModel() = MarketingCenterShareSheetViewModel(
    marketingCenterRepository = MarketingCenterUseCase(
        MarketingCenterRepository(
            resourcesService = dataProvider.marketingResourcesService(),
            repository = dataProvider.marketingCenterService()
        )
    ),
    userManager = sessionManager
)
