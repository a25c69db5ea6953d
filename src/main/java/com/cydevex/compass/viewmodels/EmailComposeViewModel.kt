/*
 * Holds the form fields for emailing a set of listings and sends them through ShareActionClient.
 * prepareDefaults fills the count, sender name, subject and body from listingData and user.
 * sendEmail reads the current field values, builds a ShareRequest and sets sent to true or false
 * from the result, and a success also records an analytics event.
 */
package com.cydevex.compass.viewmodels

import apiv3.gen.shareaction.contents.emaillistings.EmailListingsContents
import apiv3.gen.shareaction.service.Recipient
import apiv3.gen.shareaction.service.Sender
import apiv3.gen.shareaction.service.ShareRequest
import apiv3.gen.shareaction.service.SharedContents
import com.cydevex.compass.analytics.ShareListingAnalytics
import com.cydevex.compass.viewmodels.listings.ShareActionViewModel
import com.cydevex.corelibrary.models.User
import androidx.lifecycle.MutableLiveData
import unnamed.ListingViewModelBase
import unnamed.ShareActionClient
import unnamed.pluralize

/**
 * In each listingData pair, first is the listing id that is sent and tracked, and second is the
 * text used for the preview.
 */
class EmailComposeViewModel(
    private val listingData: List<Pair<String, String>>,
    private val shareActionService: ShareActionClient,
    private val user: User?,
) : ListingViewModelBase() {
    val recipientsInput = MutableLiveData<String>()
    val senderName = MutableLiveData<String>()
    val subject = MutableLiveData<String>()
    val body = MutableLiveData<String>()
    val copyToSelf = MutableLiveData(false)
    val listingCount = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Each read builds a new LiveData from the first pair's second value, or "" when listingData
     * is empty.
     */
    val listingPreview: MutableLiveData<String>
        get() = MutableLiveData(
            listingData.getOrNull(0)?.second ?: ""
        )

    val sent = MutableLiveData<Boolean>()

    override fun prepareDefaults() {
        listingCount.setValue(listingData.size)
        senderName.setValue(user?.name ?: "")
        // The count is joined directly to the pluralize output, so " listing" brings its own
        // leading space.
        subject.setValue("""${listingData.size}${" listing".pluralize(listingData.size)} I think you’ll love""")
        body.setValue(
            """Hi, I found ${listingData.size}${" listing".pluralize(listingData.size)} I think you’d be interested in. Let me know your thoughts!"""
        )
    }

    fun sendEmail() {
        val request = ShareRequest()
        val sharedContents = SharedContents()
        val emailContents = EmailListingsContents()
        emailContents.hostURL = "https://www.listings.example"
        // Values are read when the email is sent, and a field that was never set gives null.
        emailContents.intro = body.getValue()
        emailContents.listingIDSHAs = listingData.map { it.first }
        emailContents.subject = subject.getValue()
        sharedContents.emailListings = emailContents
        request.contents = sharedContents
        val recipientsStr = recipientsInput.getValue()
        val recipients = recipientsStr?.split(",")?.map { Recipient().apply { email = it.trim() } }
        request.recipients = recipients
        request.sendMeACopy = copyToSelf.getValue()
        request.sender = Sender().apply {
            userID = user?.personId
            email = user?.email
        }
        // A success records analytics before setting sent, while an error sets only sent to false.
        shareActionService.share(request, null).subscribe(onNext = {
            trackEmailShare()
            sent.setValue(true)
        }, onError = {
            sent.setValue(false)
        })
    }

    private fun trackEmailShare() {
        ShareListingAnalytics.trackListingShareInitiated(
            user,
            listingData.map { it.first },
            ShareActionViewModel.getDefault(),
            "action_bar",
            ShareListingAnalytics.ShareType.EmailCustom,
            recipients = recipientsInput.getValue()?.split(",")
        )
    }
}
