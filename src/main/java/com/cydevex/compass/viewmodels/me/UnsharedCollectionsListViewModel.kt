package com.cydevex.compass.viewmodels.me

import androidx.lifecycle.ViewModel
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionRepositoryImpl

/** The list of the user's collections that are shared with nobody: the repository they come from. */
class UnsharedCollectionsListViewModel(
    private val repository: ClientCollectionRepositoryImpl
) : ViewModel()
