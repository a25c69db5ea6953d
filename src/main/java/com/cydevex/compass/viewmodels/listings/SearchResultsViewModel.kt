/*
 * Gives the search results screen the signed-in user, both as a direct read and as LiveData,
 * builds listing urls and sends two analytics events. The subscription made in init keeps
 * userLiveData current from the session's user stream until onCleared disposes it.
 */
package com.cydevex.compass.viewmodels.listings

import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.settings.CompassSettings

import java.util.UUID

import unnamed.AnalyticsHolder
import unnamed.Disposable
import androidx.lifecycle.MutableLiveData
import unnamed.ListingAndBuildingUrlFactory
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler
import unnamed.UserUtils

class SearchResultsViewModel
(private val sessionManager: SessionHandler,
 var searchId: UUID?,
 private val settings: CompassSettings,
 private val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory
)
    : ViewModel() {
    val user: User?
        get() = sessionManager.user

    // Starts from the user at construction time, before the stream emits anything.
    private val userLiveData = MutableLiveData(user)
    private val subscriptions: MutableList<Disposable> = mutableListOf()

    init {
        subscriptions.add(
                sessionManager.observeUser().subscribe(onNext = { userLiveData.value = it })
        )
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    fun getUserLiveData() = userLiveData
    fun hasActiveSession(): Boolean = sessionManager.isLoggedIn

    // A null id returns an empty string without calling the factory.
    fun getListingUrl(id: String?): String = id?.let { listingAndBuildingUrlFactory.buildUrl(it) } ?: ""

    fun trackSaveListingAction() {
        // No event is sent when the tracker is null; the user type is read at call time.
        AnalyticsHolder.tracker?.track("Save Listing Action", mapOf(
            "Source" to "CardView",
            "App" to "Search",
            "Search Type" to UserUtils.getUserType(user)
        ))
    }

    fun trackListingSaved(collectionId: String?, listingId: String?) {
        // Each call records a single listing, so the count is fixed at 1.
        AnalyticsHolder.tracker?.track("Listing Saved", mapOf(
            "Source" to "Search",
            "Listing ID" to listingId,
            "CollectionId" to collectionId,
            "Number of Listings" to 1,
            "User Type" to UserUtils.getUserType(user)
        ))
    }
}
