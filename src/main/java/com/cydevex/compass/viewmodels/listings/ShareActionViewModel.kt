/*
 * Produces a share link for a set of listings and reports share analytics. shareListing sets the
 * lateinit source, so it must run before trackShare is called without a type, or reading source
 * throws. A user with a person id gets a short URL from the share service through shareUrl;
 * otherwise shareUrl gets the fallback url. Analytics use the companion's defaultSource, shared by
 * every instance, which resetDefaultSource overwrites with this instance's productVal.
 */
package com.cydevex.compass.viewmodels.listings

import apiv3.ClientResponse
import apiv3.gen.shareaction.service.GetSharedListingsUrlRequest
import apiv3.gen.shareaction.service.GetSharedListingsUrlResponse

import com.cydevex.compass.analytics.ShareListingAnalytics
import com.cydevex.compass.analytics.ShareListingAnalytics.ShareType
import com.cydevex.corelibrary.models.User

import androidx.lifecycle.MutableLiveData
import unnamed.ListingViewModelBase
import unnamed.ShareActionClient

class ShareActionViewModel(val listingData: List<Pair<String, String?>>,
                           private val fallbackUrl: String?,
                           val productVal: String = "Search",
                           private val shareActionService: ShareActionClient,
                           val user: User?
):  ListingViewModelBase() {

    companion object {
        /**
         * Shared by all instances, so one instance calling resetDefaultSource changes the product
         * reported by every other.
         */
        private var defaultSource: String = "Search"

        fun getDefault(): String {
            return defaultSource
        }
    }

    lateinit var source: ShareType
    private val shareUrl = MutableLiveData<String?>()
    private val errorFlag = MutableLiveData<Boolean>(false)

    fun getShareUrl(): MutableLiveData<String?> = shareUrl
    fun getErrorFlag(): MutableLiveData<Boolean> = errorFlag

    fun shareListing(source: ShareType) {
        this.source = source

        // The personId check lets it be used as non-null below, since user is a val.
        if (user != null && user.personId != null) {
            val request = GetSharedListingsUrlRequest().apply {
                userID = user.personId
                hostURL = "www.listings-portal.example"
                // Each pair holds a listing's id SHA first (its thumbnail second); the SHAs are sent.
                listingIDSHAs = listingData.map { it.first }
            }

            // The response is cast to ClientResponse and its result to
            // GetSharedListingsUrlResponse. On error, errorFlag is raised and shareUrl is cleared
            // to null.
            val disposable = shareActionService.getSharedListingsUrl(request, null).subscribe(
                onNext = {
                   shareUrl.value = ((it as ClientResponse<*>).result as GetSharedListingsUrlResponse).shortURL
                }, onError = {
                   errorFlag.value = true
                   shareUrl.value = null
                })

            // A non-null disposable returns here so the fallback does not overwrite the pending
            // result; the subscription is not stored for disposal.
            if (disposable != null) return
        }

        // No user id to request a short link with: fall back to the given url
        shareUrl.value = fallbackUrl
    }

    fun resetDefaultSource() {
        defaultSource = productVal
    }

    fun dismiss() {
        // Only the first element of each pair, the id SHA, is reported.
        val listingIds = listingData.map { it.first }
        ShareListingAnalytics.trackListingShareAbandoned(user,   listings = listingIds,
            product = defaultSource,
            productPath = "action_bar",
            type = ShareType.Dismiss
        )
    }

    fun trackShare(type: ShareType? = null) {
        val listingIds = listingData.map { it.first }

        // An explicit type takes precedence; otherwise the source from the last shareListing call
        // is used.
        ShareListingAnalytics.trackListingShareInitiated(
            user = user,
            listings = listingIds,
            product = defaultSource,
            productPath = "action_bar",
            type = type ?: source
        )
    }
}
