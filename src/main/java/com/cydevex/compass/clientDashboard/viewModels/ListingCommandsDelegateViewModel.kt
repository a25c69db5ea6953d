/*
 * Toggles a listing's favourite or not-interested mark through the repository and reports the
 * outcome as LiveData. Each call builds a new LiveData that starts as loading. It then launches
 * the repository call in viewModelScope and posts either success, carrying the listing id and the
 * caller's path, or the repository's error.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import androidx.lifecycle.MutableLiveData
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch

class ListingCommandsDelegateViewModel(private val listingCommandsRepo: ListingCommandsRepository): ViewModel() {
    fun toggleFavorite(collectionId: String?, listingId: String?, state: Boolean, path: String? = null): LiveData<Resource<Pair<String, String?>>> {
        val result = MutableLiveData<Resource<Pair<String, String?>>>(Resource.loading())
        // A null collection or listing id skips the request, so observers only ever see the
        // initial loading value.
        if (collectionId == null) return result
        if (listingId == null) return result
        viewModelScope.launch {
            // state is the wanted end state: true favourites the listing, false unfavourites it.
            val res = when (state) {
                false -> listingCommandsRepo.unFavoriteListing(collectionId, listingId)
                // The repository favourites listings as a set, so the single id is wrapped.
                true -> listingCommandsRepo.favoriteListing(collectionId, setOf(listingId))
            }
            when (res.status) {
                // The path is echoed back unchanged beside the id, e.g. listing "L1" with no path
                // yields ("L1", null).
                Resource.Status.SUCCESS -> result.postValue(Resource.success(listingId to path))
                // Any status other than SUCCESS or ERROR posts nothing, leaving the LiveData at
                // loading.
                Resource.Status.ERROR -> result.postValue(Resource.error(res.error))
                else -> {}
            }
        }
        // Returned before the coroutine finishes; the outcome arrives later through postValue.
        return result
    }

    /**
     * Same flow as toggleFavorite for not-interested marks: true marks, false unmarks, with
     * identical null-id and result handling.
     */
    fun toggleNotInterested(collectionId: String?, listingId: String?, state: Boolean, path: String? = null): LiveData<Resource<Pair<String, String?>>> {
        val result = MutableLiveData<Resource<Pair<String, String?>>>(Resource.loading())
        if (collectionId == null) return result
        if (listingId == null) return result
        viewModelScope.launch {
            val res = when (state) {
                false -> listingCommandsRepo.unMarkListingNotInterested(collectionId, listingId)
                true -> listingCommandsRepo.markListingNotInterested(collectionId, listingId)
            }
            when (res.status) {
                Resource.Status.SUCCESS -> result.postValue(Resource.success(listingId to path))
                Resource.Status.ERROR -> result.postValue(Resource.error(res.error))
                else -> {}
            }
        }
        return result
    }
}
