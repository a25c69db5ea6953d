/*
 * These builders make the MarketWatch view models. Each call gets its own market watch service
 * from dataProvider. Each also passes the signed-in user read from sessionManager at that moment,
 * which is null when nobody is signed in.
 */
package com.cydevex.compass.factories

import apiv3.gen.hotsheets.hotsheetsapi.StatusOrChange
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.marketwatch.viewModels.CreateMarketWatchNameViewModel
import com.cydevex.compass.marketwatch.viewModels.EditMarketWatchViewModel
import com.cydevex.compass.marketwatch.viewModels.MarketWatchListingsViewModel
import com.cydevex.compass.marketwatch.viewModels.MarketWatchSummaryViewModel
import com.cydevex.compass.marketwatch.viewModels.MeMarketWatchViewModel

// CompassViewModelFactory's builders for the MarketWatch view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.createMarketWatchNameViewModel(searchQuery: SearchQuery, watchId: String?): CreateMarketWatchNameViewModel {
    // watchId is passed to the parameter named limit.
    return CreateMarketWatchNameViewModel(
        searchQuery = searchQuery,
        limit = watchId,
        marketWatchService = dataProvider.createMarketWatchService(),
        user = sessionManager.user
    )
}

/**
 * The arguments are renamed on the way in: watchId becomes hotSheetId, listingsCount becomes
 * initialHours and statusOrChange becomes statusFilter. All three may be null.
 */
fun CompassViewModelFactory.marketWatchListingsViewModel(watchId: String?, listingsCount: Int?, statusOrChange: StatusOrChange?) = MarketWatchListingsViewModel(
    marketWatchService = dataProvider.createMarketWatchService(), user = sessionManager.user, hotSheetId = watchId,
    initialHours = listingsCount, statusFilter = statusOrChange
)

/**
 * These are positional arguments: the service, then the user, then the watch id and name.
 */
fun CompassViewModelFactory.marketWatchSummaryViewModel(watchId: String?, watchName: String?) = MarketWatchSummaryViewModel(
    dataProvider.createMarketWatchService(), sessionManager.user, watchId, watchName
)

/**
 * Only the service and the user are passed; there is no watch id.
 */
fun CompassViewModelFactory.meMarketWatchViewModel() = MeMarketWatchViewModel(
    dataProvider.createMarketWatchService(), sessionManager.user
)

/**
 * Here watchId comes first, before the service and the user, unlike the summary builder.
 */
fun CompassViewModelFactory.editMarketWatchViewModel(watchId: String?) = EditMarketWatchViewModel(
    watchId, dataProvider.createMarketWatchService(), sessionManager.user
)
