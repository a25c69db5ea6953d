/*
 * Backs the contacts filter screen. It keeps the filter as it was opened (initalFilter) beside the
 * one being edited (filter), tells whether they differ, and sends analytics events named after the
 * archived flag. It also loads the option lists and the matching contact count from the contacts
 * API and publishes them through LiveData. Both filters are lateinit, so they must be assigned
 * before isFilterChanged, the tracking methods or fetchContactCount run. Every fetch needs a
 * signed-in user with a personId and does nothing otherwise. Results are published with postValue,
 * so the subscriptions may run off the main thread.
 */
package com.cydevex.compass.viewmodels.contacts

import apiv3.gen.contacts.api.contact.Tag
import apiv3.gen.contacts.api.organization.Organization
import apiv3.gen.contacts.service.GetAudiencesRequest
import apiv3.gen.contacts.service.GetContactGroupsRequest
import apiv3.gen.contacts.service.GetContactsFilter
import apiv3.gen.contacts.service.GetContactsRequest
import apiv3.gen.contacts.service.GetOrganizationsRequest

import com.cydevex.compass.views.contacts.ContactsCheckBoxData
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService

import unnamed.AnalyticsHolder
import unnamed.ContactSources
import unnamed.ContactsApi
import androidx.lifecycle.MutableLiveData
import unnamed.SessionHandler

class ContactsFilterViewModel(
    val sessionManager: SessionHandler,
    val contactsService: ContactsApi,
    val networkBroadcastReceiverService: NetworkBroadcastReceiverService
) {
    lateinit var initalFilter: GetContactsFilter
    lateinit var filter: GetContactsFilter
    /**
     * The headers of this query are sent with the count request in fetchContactCount.
     */
    private val countQuery = apiv3.Query("{total}")
    private val countData: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Read-only view of countData, which starts at 0 until a count response arrives.
     */
    val count: MutableLiveData<Int>
        get() = countData
    val organisationsData: MutableLiveData<Map<String, String>> = MutableLiveData()
    val groupsData: MutableLiveData<Map<String, String>> = MutableLiveData()
    val selectedIds: MutableSet<String> = mutableSetOf()
    val selectedItems: MutableLiveData<List<String>> = MutableLiveData(mutableListOf())
    private var audiencesData: MutableLiveData<List<ContactsCheckBoxData>> = MutableLiveData()
    var selectedGroups: List<String> = emptyList()
    var selectedOrganisations: List<String> = emptyList()
    /** The tags and organisations picked on the filter screen, handed back to the list with the filter. */
    var selectedTags: List<Tag> = emptyList()
    var selectedOrganizations: List<Organization> = emptyList()
    /** The keys of the filters that hold a choice; the screen's reset and its count of filters read it. */
    val selectedFilters: MutableSet<String> = mutableSetOf()
    /** The choices of whose contacts the list shows, offered while team sharing is on. */
    val contactTypes = listOf(
        ContactTypeOption(true, "Only the contacts you own", "My contacts"),
        ContactTypeOption(false, "Your contacts and those your team shares with you", "Team contacts")
    )

    // Keep track of the organisations
    private var organisations = mutableListOf<Organization>()

    // Build up default sources
    val defaultSources = ContactSources.defaults()

    private fun getUserId(): String? {
        return sessionManager.user?.personId
    }

    /**
     * Date bounds and source are compared by equality, and the three id lists go through
     * areListsDifferent. The archived flag is not part of the comparison.
     */
    fun isFilterChanged(): Boolean {
        return initalFilter.lastContactedBefore != filter.lastContactedBefore
                || initalFilter.lastContactedAfter != filter.lastContactedAfter
                || initalFilter.lastActiveAtBefore != filter.lastActiveAtBefore
                || initalFilter.lastActiveAtAfter != filter.lastActiveAtAfter
                || initalFilter.updatedAtAfter != filter.updatedAtAfter
                || initalFilter.updatedAtBefore != filter.updatedAtBefore
                || initalFilter.source != filter.source
                || areListsDifferent(initalFilter.companies, filter.companies)
                || areListsDifferent(initalFilter.tags, filter.tags)
                || areListsDifferent(initalFilter.groups, filter.groups)
    }

    /**
     * Null and empty lists count as equal, and order is ignored. For example, [a, b] against [b,
     * a] gives false, null against an empty list gives false, and [a] against null gives true. Two
     * non-empty lists differ when their sizes differ or when an item of list1 is missing from
     * list2.
     */
    private fun areListsDifferent(list1: List<String>?, list2: List<String>?): Boolean {
        if (!list1.isNullOrEmpty() && list2.isNullOrEmpty() || list1.isNullOrEmpty() && !list2.isNullOrEmpty()) {
            return true
        }

        if (!list1.isNullOrEmpty() && !list2.isNullOrEmpty()) {
            if (list1.size != list2.size) {
                return true
            }

            list1?.forEach { item ->
                if (!list2?.contains(item)!!) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * A null archived counts as not archived. The returned event name is the one sent.
     */
    fun trackFilterApplied(): String {
        // Only archived == true picks the archive event name, so a null archived is treated as
        // false.
        val event = if (filter.archived == true) {
            "contacts_list_archive_filtered"
        } else {
            "contacts_list_filtered"
        }

        // When no tracker is set, nothing is sent, but the event name is still returned.
        AnalyticsHolder.tracker?.track(
            event, mapOf(
                Pair("source", filter.source),
                Pair("tags", filter.tags),
                Pair("companies", filter.companies),
                Pair("lastActiveAtAfter", filter.lastActiveAtAfter),
                Pair("lastActiveAtBefore", filter.lastActiveAtBefore),
                Pair("updatedAtAfter", filter.updatedAtAfter),
                Pair("updatedAtBefore", filter.updatedAtBefore),
                Pair("lastContactedAfter", filter.lastContactedAfter),
                Pair("lastContactedBefore", filter.lastContactedBefore),
                Pair("product", "contacts")
            )
        )
        return event
    }

    /**
     * Sends just the product property, and the event name again depends on the archived flag.
     */
    fun trackFilterInitiated(): String {
        val event = if (filter.archived == true) {
            "contacts_list_archive_filter_initiated"
        } else {
            "contacts_list_filter_initiated"
        }

        AnalyticsHolder.tracker?.track(
            event, mapOf(
                Pair("product", "contacts")
            )
        )

        return event
    }

    /**
     * Asks for contacts matching the current filter and posts only the total. A null total becomes
     * 0.
     */
    fun fetchContactCount() {
        getUserId()?.let { userId ->

            val getContactsRequest = GetContactsRequest()
            getContactsRequest.userID = userId
            getContactsRequest.filter = filter

            contactsService.getContacts(
                userId, getContactsRequest, countQuery.headers
            ).subscribe(onNext = {
                this.count.postValue(it.result.total ?: 0)
            })
        }
    }

    // Fetch filter data
    fun fetchFilters() {
        // Refreshes the count and then starts three independent requests: groups, organisations
        // and audiences. Their responses can arrive in any order.
        getUserId()?.let {

            // Re-fetch the count
            fetchContactCount()
            // Fetch groups
            GetContactGroupsRequest().let { request ->
                request.userID = it
                // Groups are sorted by name and mapped from id to a label of the form "name
                // (count)". For example, a group named Family with count 3 becomes "Family (3)". A
                // group with a null id or name throws at the !!.
                contactsService.getContactGroups(it, request, null).subscribe(onNext = {
                    // Convert to mapped ids
                    val groups = mutableMapOf<String, String>()
                    it.result.groups?.sortedWith(FilterGroupNameComparator())?.forEach {
                        groups[it.id!!] = "${it.name!!} (${it.count})"
                    }
                    groupsData.postValue(groups)
                })
            }

            // Fetch companies
            GetOrganizationsRequest().let { request ->
                request.userID = it
                // Organisations map from id to name. A null organisations list posts an empty map.
                contactsService.getOrganizations(it, request, null).subscribe(onNext = {
                    // Add to list
                    it.result.organizations?.let { organisations.addAll(it) }
                    val orgs = mutableMapOf<String, String>()
                    it.result.organizations?.forEach {
                        orgs[it.id!!] = it.name!!
                    }
                    organisationsData.postValue(orgs)
                })
            }

            // Fetch audiences
            val getAudiencesRequest = GetAudiencesRequest()
            getAudiencesRequest.personID = it
            // Each audience becomes an unchecked ContactsCheckBoxData. When the response has no
            // audiences list, null is posted.
            contactsService.getAudiences(getAudiencesRequest, null).subscribe(onNext = {
                val items = it.result.audiences?.map { organisation ->
                    ContactsCheckBoxData(
                        organisation.name!!,
                        false,
                        organisation.id!!
                    )
                }
                audiencesData.postValue(items)
            })
        }
    }

    /**
     * Reverse lookup from shown labels back to map keys. For example, with the map {g1 to "Family
     * (3)", g2 to "Work (5)"} and the selection ["Work (5)"], the result is ["g2"].
     */
    fun selectedKeys(map: Map<String, String>?, selectedList: List<String>): List<String>? {
        val result = mutableListOf<String>()

        map?.forEach { (key, value) ->
            if (selectedList.contains(value)) {
                result.add(key)
            }
        }
        // Returns null rather than an empty list when nothing matches or the map is null.
        return result.ifEmpty {
            null
        }?.toList()
    }
}

/** One choice of the contacts filter's "Contacts" row: my contacts only (true) or the team's too. */
class ContactTypeOption(val myContacts: Boolean, val description: String, val title: String)
