/*
 * Toggles a listing showing between requested and cancelled through the tour repository and
 * returns LiveData that starts in a loading state. The caller gets the LiveData at once and the
 * analytics event fires right away, while the repository call finishes later in the view model's
 * coroutine scope and posts success or error.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.collections.common.listingshowing.ShowingStatus
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.TourAnalytics
import unnamed.TourRepository

class UpdateTourStatusDelegateViewModel(
  private val tourRepository: TourRepository
) : ViewModel() {
  fun updateTourStatus(
    listingIdSHA: String,
    boardID: String,
    showing: ListingShowing?
  ): LiveData<Resource<ListingShowing?>> {
    val status: MutableLiveData<Resource<ListingShowing?>> = MutableLiveData(Resource.loading())

    // A null showing counts as cancelled, so it becomes a new request, and every status other than
    // REQUEST_CANCELLED turns into a cancellation.
    val updateStatus = when (showing?.status ?: ShowingStatus.REQUEST_CANCELLED) {
      ShowingStatus.REQUEST_CANCELLED -> ShowingStatus.REQUESTED
      else -> ShowingStatus.REQUEST_CANCELLED
    }

    viewModelScope.launch {
      tourRepository.updateStatus(boardID, listingIdSHA, updateStatus).let { response ->
        when (response.status) {
          Resource.Status.SUCCESS -> {
            // If the response carries no data, this falls back to the showing that was passed in.
            status.value = Resource.success(response.data ?: showing)
          }
          Resource.Status.ERROR -> {
            status.value = Resource.error(response.error, showing)
          }
          else -> Unit
        }
      }
    }

    TourAnalytics.trackRequest(boardID, "listing_card", updateStatus == ShowingStatus.REQUESTED)
    return status
  }
}
