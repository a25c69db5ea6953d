package com.cydevex.compass.viewmodels.savedSearches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.usecases.EditSaveSearchUseCase
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.AnalyticsHolder

/**
 * Backs the saved-search editor: the name, the linked collection, the notification summary, and
 * deleting. The screen closes when closingStateLiveData emits.
 */
class EditSavedSearchViewModel(
    private val editSaveSearchUseCase: EditSaveSearchUseCase
) : ViewModel() {

    private val loading = MutableLiveData(false)
    private val searchName = MutableLiveData(editSaveSearchUseCase.saveSearchName)
    private val collectionName = MutableLiveData<String?>()
    private val userDetails = MutableLiveData<SavedSearchDetails>()
    private val closingState = MutableLiveData<EditSaveSearchClosingState>()

    fun loadingState(): LiveData<Boolean> = loading
    fun searchNameLiveData(): LiveData<String> = searchName
    fun collectionNameLiveData(): LiveData<String?> = collectionName
    fun userDetailsLiveData(): LiveData<SavedSearchDetails> = userDetails
    fun closingStateLiveData(): LiveData<EditSaveSearchClosingState> = closingState

    fun searchId(): String = editSaveSearchUseCase.saveSearchId

    /**
     * Shows the stored name and looks up the name of the linked collection; without a linked
     * collection, or when the lookup fails, the collection name stays as it is. The details are
     * loaded too, so alerts saved on the notification screen are shown.
     */
    fun loadSearch() {
        searchName.value = editSaveSearchUseCase.saveSearchName
        viewModelScope.launch {
            editSaveSearchUseCase.fetchSelectedCollectionName()?.let { collectionName.value = it }
        }
        loadDetails()
    }

    /**
     * Loads the user's avatar, email and notification summary. A failed load leaves the previous
     * details on screen.
     */
    fun loadDetails() {
        loading.value = true
        viewModelScope.launch {
            val details = editSaveSearchUseCase.getNotificationPreferences()
            if (details.status == Resource.Status.SUCCESS) {
                details.data?.let { userDetails.value = it }
            }
            loading.value = false
        }
    }

    fun updateCollectionName(name: String) {
        collectionName.value = name
    }

    /**
     * An unchanged name closes the screen without a request. Otherwise the name is sent first;
     * on failure the last stored name is kept and shown.
     */
    fun saveSearchName(name: String) {
        if (name == editSaveSearchUseCase.saveSearchName) {
            closingState.value = EditSaveSearchClosingState.EDITED
            return
        }
        loading.value = true
        viewModelScope.launch {
            searchName.value = editSaveSearchUseCase.updateSavedSearchName(name)
            loading.value = false
            closingState.value = EditSaveSearchClosingState.EDITED
        }
    }

    /**
     * The screen closes only when the delete succeeds; on failure it stays open.
     */
    fun deleteSavedSearch() {
        loading.value = true
        viewModelScope.launch {
            val result = editSaveSearchUseCase.removeSavedSearch()
            loading.value = false
            if (result.status == Resource.Status.SUCCESS) {
                closingState.value = EditSaveSearchClosingState.DELETED
            }
        }
    }

    fun onSearchDeleted() {
        AnalyticsHolder.tracker?.track(
            "saved_search_deleted",
            mapOf("product" to "saved_search", "saved_search_id" to searchId())
        )
    }

    fun onLinkStarted() {
        AnalyticsHolder.tracker?.track(
            "saved_search_link_to_collection_started",
            mapOf("product" to "saved_search", "saved_search_id" to searchId())
        )
    }

    /** What the settings row shows: the user's avatar, a title (the email) and the summary. */
    class SavedSearchDetails(val imageUrl: String?, val title: String?, val subtitle: String)

    enum class EditSaveSearchClosingState {
        EDITED, DELETED
    }
}
