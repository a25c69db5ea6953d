package com.cydevex.compass.viewmodels.me

import androidx.lifecycle.ViewModel
import unnamed.SavedSearchesApiService

/** The Me tab's saved searches: the saved searches service they are listed from. */
class MeSavedSearchesViewModel(
    private val savedSearchesService: SavedSearchesApiService
) : ViewModel()
