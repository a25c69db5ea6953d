package com.cydevex.compass.factories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealLocalDataSource
import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDashboardRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.clientDashboard.data.repositories.RecentlyViewedListingsRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.UserListingsRepositoryImpl
import com.cydevex.compass.clientDashboard.viewModels.ClientCommentsViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientSavedSearchViewModel
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.repo.CollectionsRepository
import com.cydevex.compass.repo.TourRepositoryImpl
import unnamed.CollectionsUseCase
import unnamed.ListingAndBuildingUrlFactory
import unnamed.UserListingsUseCase

// CompassViewModelFactory's builders for the ClientDashboard view models, apart from the class so that they
// compile with those view models.
