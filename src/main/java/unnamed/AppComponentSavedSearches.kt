/*
 * AppComponent shortcuts that pass saved-search ids, names and queries unchanged to the same-named
 * extensions on viewModelFactory().
 */
package unnamed

import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.factories.createNewSaveSearchViewModel
import com.cydevex.compass.factories.editSavedSearchViewModel
import com.cydevex.compass.factories.saveSearchViewModel
import com.cydevex.compass.factories.savedSearchSettingsViewModel

fun AppComponent.saveSearchViewModel(savedSearchId: String) = viewModelFactory().saveSearchViewModel(savedSearchId)

/**
 * Both arguments are Strings, so keep savedSearchId before initialSavedSearchName.
 */
fun AppComponent.savedSearchSettingsViewModel(savedSearchId: String, initialSavedSearchName: String) =
    viewModelFactory().savedSearchSettingsViewModel(savedSearchId, initialSavedSearchName)

/**
 * Here the query comes as a nullable String, while createNewSaveSearchViewModel takes a
 * SearchQuery object.
 */
fun AppComponent.editSavedSearchViewModel(savedSearchId: String, savedSearchName: String, searchQuery: String?) =
    viewModelFactory().editSavedSearchViewModel(savedSearchId, savedSearchName, searchQuery)

fun AppComponent.createNewSaveSearchViewModel(searchQuery: SearchQuery) =
    viewModelFactory().createNewSaveSearchViewModel(searchQuery)
