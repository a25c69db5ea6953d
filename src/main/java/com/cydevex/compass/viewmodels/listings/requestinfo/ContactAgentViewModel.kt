/*
 * Backs a contact-agent form for one listing: it chooses whose details to show and message,
 * validates and sends the request, and logs an analytics event. The agent is the referring agent
 * from the service unless the inventory is short-term; otherwise it is the listing's first full
 * contact, and every agent getter follows that same choice. sendMessage checks the input, builds
 * the request, marks sending, tracks the contact and then subscribes. Results come back through
 * sending, messageSent and errorMessage.
 */
package com.cydevex.compass.viewmodels.listings.requestinfo

import android.annotation.SuppressLint

import apiv3.gen.commitment.service.RequestListingRequest
import apiv3.gen.contactinfo.ContactInfo
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListingType
import apiv3.gen.listingtranslation.processedlisting.TransactionType
import apiv3.gen.people.api.person.Person

import com.cydevex.compass.R
import com.cydevex.compass.services.ReferringAgentApplicationService
import com.cydevex.corelibrary.models.User

import snail.Observable

import unnamed.AnalyticsHolder
import unnamed.CommitmentService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ListingUtilsKt
import unnamed.SessionHandler
import unnamed.contactDisplayName
import unnamed.displayName
import unnamed.toImageUrl

class ContactAgentViewModel(
    private val listing: ProcessedListing?,
    isInvenotoryShortTerm: Boolean,
    private val commitmentService: CommitmentService,
    private val sessionManager: SessionHandler,
    referringAgentApplicationService: ReferringAgentApplicationService
) : ViewModel() {

    val sending = MutableLiveData(false)
    val messageSent = Observable<Boolean>()
    /**
     * For local validation errors the first value is empty and the second is a string resource ID.
     * For server errors the first value is the error text and the second is 0.
     */
    val errorMessage = Observable<Pair<String?, Int>>()

    /**
     * Never null: with no listing or no contacts it is an empty ContactInfo, so the fallback
     * getters yield empty strings or null.
     */
    private val contactInfo: ContactInfo = listing?.fullContacts?.firstOrNull() ?: ContactInfo()
    /**
     * Fixed at construction; when the short-term flag is set, the listing's contact info is always
     * used.
     */
    private var person: Person? = if (!isInvenotoryShortTerm) referringAgentApplicationService.getReferringAgent() else null

    val agentName: String
        get() {
            val person = this.person
            return if (person != null) person.displayName() ?: "" else contactInfo.contactName ?: ""
        }

    val agentId: String?
        get() {
            val person = this.person
            return if (person != null) person.personID else contactInfo.userID
        }

    val avatarUrl: String?
        get() {
            val person = this.person
            return if (person != null) person.avatarURL else contactInfo.profileImageURL?.toImageUrl()
        }

    val agentDisplayName: String?
        get() {
            val person = this.person
            return if (person != null) person.displayName() else contactInfo.contactDisplayName()
        }

    val agentEmail: String
        get() {
            val person = this.person
            return if (person != null) person.email ?: "" else contactInfo.email ?: ""
        }

    val agentPhone: String
        get() {
            val person = this.person
            // Uses the first phone number in the person's contact, or an empty string if there is
            // none.
            return if (person != null) person.contact?.phoneNumbers?.firstOrNull()?.number ?: "" else contactInfo.phone ?: ""
        }

    val agentAffiliation: String
        get() {
            // Example: type "Broker" with company "Co" gives "Broker , Co". A blank type gives
            // just the company, and a type with a blank company gives just the type.
            return if (contactInfo.contactType == "UCAgent") {
                "Listing Agent, ${contactInfo.company ?: ""}"
            } else {
                if (contactInfo.contactType.isNullOrBlank()) {
                    contactInfo.company ?: ""
                } else if (!contactInfo.company.isNullOrBlank()) {
                    "${contactInfo.contactType ?: ""} , ${contactInfo.company ?: ""}"
                } else contactInfo.contactType ?: ""
            }
        }

    val currentUserName: String?
        get() {
            val firstName = sessionManager.user?.firstName
            // A null last name gives the first name followed by a trailing space.
            return if (firstName != null) {
                "$firstName ${sessionManager.user?.lastName ?: ""}"
            } else {
                null
            }
        }

    val listingAddress: String?
        get() {
            return listing?.location?.prettyAddress
        }

    val listingUrl: String
        get() {
            // Empty when there is no listing or no URL can be built.
            return listing?.let { ListingUtilsKt.getListingUrl(it) }?.toString() ?: ""
        }

    val currentUser: User?
        get() {
            return sessionManager.user
        }

    @SuppressLint("CheckResult")
    fun sendMessage(name: String?, email: String?, phone: String?, message: String?) {
        // Only empty strings fail this check; a null name, email or phone passes and is sent as
        // null. The message is never checked.
        if (name?.isEmpty() == true || email?.isEmpty() == true || phone?.isEmpty() == true) {
            errorMessage.next(Pair("", R.string.contact_agent_error))
            return
        }

        val request = RequestListingRequest().apply {
            listingIDSHA = listing?.listingIDSHA
            // Same choice as agentId: the referring agent first, then the listing contact.
            requestedAgentID = person?.personID ?: contactInfo.userID

            // Split the entered name into first and last name
            val names = name?.split(" ")
            // Example: "A B C" gives first "A" and last "C". A single word fills both fields, and
            // middle words are dropped.
            firstName = names?.firstOrNull()
            lastName = names?.lastOrNull()

            this.email = email
            this.phone = phone
            note = message
        }

        sending.postValue(true)
        // Tracked before the request runs, so the event is logged even if sending fails.
        trackContact(message)

        run {
            commitmentService.requestListing(request).subscribe(
                onNext = {
                    sending.postValue(false)
                    messageSent.next(true)
                },
                onError = {
                    sending.postValue(false)
                    errorMessage.next(Pair(it.localizedMessage, 0))
                }
            )
        }
    }

    private fun trackContact(message: String?) {
        listing ?: return
        // No event is sent without a listing ID.
        val listingId = listing.listingIDSHA ?: return

        val properties = mutableMapOf<String, Any>(
            "Source" to "Listing Screen",
            "Listing ID" to listingId
        ).apply {
            // Same agent choice as the getters; when neither ID exists, both agent keys are left
            // out.
            val personId = person?.personID
            if (personId != null) {
                this["Agent ID"] = personId
                this["Listing Owner"] = personId
            } else {
                val userId = contactInfo.userID
                if (userId != null) {
                    put("Agent ID", userId)
                    put("Listing Owner", userId)
                }
            }

            listing.dealInfo?.transactionType?.let {
                when (it) {
                    // Only these two transaction types set Listing Specificity.
                    TransactionType.EXCLUSIVE, TransactionType.OPEN -> {
                        put("Listing Specificity", it.name)
                    }
                    else -> {
                    }
                }
            }

            listing.listingType?.let { put("Listing Type", it.name) }
            listing.status?.let { put("Listing Status", it.name) }
            var listingUrl = ListingUtilsKt.getListingUrl(listing)
            if (listingUrl != null) {
                put("Listing Url", listingUrl)
            }

            put("Listing Price", ListingUtilsKt.getPriceText(listing))
            // Overwrites the price text set just above for short-term rentals.
            if (listing.listingType == ProcessedListingType.SHORT_TERM_RENTAL) {
                put("Listing Price", "Seasonal Pricing")
            }

            listing.location?.geoID?.let { put("Listing Geography", it) }
            listing.location?.zipCode?.let { put("Listing Zip Code", it) }
            listing.location?.neighborhood?.let { put("Listing Neighborhood", it) }
            // The listing's geo ID is reused as the agent geography.
            listing.location?.geoID?.let { put("Agent Geo", it) }
            person?.let {
                put("Agent Name", it.displayName() ?: "")
            }
            if (person == null) {
                contactInfo.contactName?.let {
                    put("Agent Name", it)
                }
            }

            message?.let { put("Message", it) }
        }

        // When no tracker is set, nothing is sent.
        AnalyticsHolder.tracker?.track("Agent Contacted", properties)
    }
}
