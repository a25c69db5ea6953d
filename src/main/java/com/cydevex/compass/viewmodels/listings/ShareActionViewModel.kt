package com.cydevex.compass.viewmodels.listings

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
         * Lives in the companion object, so every instance shares it; resetDefaultSource on any
         * instance changes what all of them report.
         */
        private var defaultSource: String = "Search"

        fun getDefault(): String {
            return defaultSource
        }
    }

    /**
     * Set only by shareListing. Calling trackShare with no type before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: ShareType
    private val shareUrl = MutableLiveData<String?>()
    private val errorFlag = MutableLiveData<Boolean>(false)

    fun getShareUrl(): MutableLiveData<String?> = shareUrl
    fun getErrorFlag(): MutableLiveData<Boolean> = errorFlag

    fun shareListing(source: ShareType) {
        this.source = source

        if (user != null && user.getPersonId() != null) {
            val request = GetSharedListingsUrlRequest().apply {
                userID = user.getPersonId()
                hostUrl = "www.listings-portal.example"
                // Only the second element of each pair is sent; pairs whose second element is null
                // are left out.
                listingIDSHAs = listingData.mapNotNull { it.second }
            }

            val disposable = shareActionService.getSharedListingsUrl(request).subscribe(
                onNext = {
                   shareUrl.value = (it.result as GetSharedListingsUrlResponse).shortUrl
                }, onError = {
                   errorFlag.value = true
                   shareUrl.value = null
                })

            // A non-null disposable means the short url arrives through the callbacks. A null one
            // falls through to the fallback url below.
            if (disposable != null) return
        }

        // No user id to request a short link with: fall back to the given url
        shareUrl.value = fallbackUrl
    }

    override fun resetDefaultSource() {
        defaultSource = productVal
    }

    /**
     * Reports the shared default source, not this instance's productVal.
     */
    fun dismiss() {
        val listingIds = listingData.mapNotNull { it.second }
        ShareListingAnalytics.trackListingShareAbandoned(user,   listingIds = listingIds,
            productSource = defaultSource,
            screenName = "action_bar",
            type = ShareType.Dismiss
        )
    }

    fun trackShare(type: ShareType? = null) {
        val listingIds = listingData.mapNotNull { it.second }

        ShareListingAnalytics.trackListingShareInitiated(
            user = user,
            listingIds = listingIds,
            productSource = defaultSource,
            screenName = "action_bar",
            type = type ?: source
        )
    }
}
