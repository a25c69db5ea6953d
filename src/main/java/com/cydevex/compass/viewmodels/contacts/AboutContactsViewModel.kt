/*
 * Backs a contact's about screen by loading one combined contact-detail result and fanning it out
 * into contact fields, a sorted linked-contact list, team members and deals, which the UI reads
 * through Observables and LiveData. fetchContactDetail sets the shared contactId, runs the use
 * case on viewModelScope, and then applies the contact part before the deals part.
 * initTaskUseCases, archiveContact, deleteContact and trackContactEditInitiated all read
 * contactId, so it must be set first. cachePeople fills the person cache that both task-list use
 * cases are given.
 */
package com.cydevex.compass.viewmodels.contacts

import androidx.lifecycle.viewModelScope
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.shallowcontact.ContactEmailAddress
import apiv3.gen.contacts.api.contact.ContactPhoneNumber
import apiv3.gen.contacts.api.contact.LinkedContact
import apiv3.gen.deals.dealsservice.Deal
import apiv3.gen.people.api.person.Team
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadSourceType
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTransactionType
import apiv3.gen.tasks.tasksservice.TaskOrderBy
import apiv3.gen.tasks.tasksservice.TaskSortableFields
import com.cydevex.compass.tasksharing.usecases.GetTasksListUseCase
import com.cydevex.compass.tasksharing.usecases.TaskUseCase
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import snail.Observable
import unnamed.AboutContactUseCase
import unnamed.AnalyticsHolder
import unnamed.ContactsApi
import unnamed.ContactUtils
import unnamed.DateUtils
import unnamed.DealsApi
import androidx.lifecycle.MutableLiveData
import unnamed.PersonCache
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler
import unnamed.ShallowContactConverter
import unnamed.TaskViewState
import unnamed.TaskFilterQueries
import unnamed.TasksApi
import unnamed.ContactDetail
import java.util.Calendar
import java.util.Locale

/**
 * The three service APIs are passed straight into both task-list use cases; tasksServiceApi also
 * builds tasksProvider when the object is constructed.
 */
class AboutContactsViewModel(
    private val sessionManager: SessionHandler,
    private val networkService: NetworkBroadcastReceiverService,
    private val aboutContactUseCase: AboutContactUseCase,
    private val tasksServiceApi: TasksApi,
    private val dealsServiceApi: DealsApi,
    private val contactsServiceApi: ContactsApi
) : ViewModel() {
    companion object {
        /**
         * Values pushed on actionObservable once the archive or delete call returns.
         */
        const val STATUS_CONTACT_DELETED = "contact_deleted"
        const val STATUS_CONTACT_ARCHIVED = "contact_archived"
    }

    /**
     * Lateinit, so any reader that runs before fetchContactDetail, or before a direct assignment,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var contactId: String
    var transactionType: QualifiedLeadTransactionType? = null
        private set
    var sourceType: QualifiedLeadSourceType? = null
        private set
    private var addresses: List<*>? = null
    var phoneNumbers: List<ContactPhoneNumber> = listOf()
        private set
    var emailAddresses: List<ContactEmailAddress> = listOf()
        private set
    private var title: String? = null
    /**
     * Keeps this default until a loaded contact replaces it with that contact's display name.
     */
    private var ownerName: String = "Agent"
    var avatarUrl: String? = null
        private set
    private var nextOutReach: Long? = null
    private var tagsText: String? = null
    var contact: Contact = Contact()
        private set
    /**
     * True from construction until the first fetch returns, and true again while any later fetch
     * is in flight.
     */
    val isLoading: Boolean
        get() = loading
    var linkedContacts: List<LinkedContact>? = null
    var contactObservable: Observable<Contact> = Observable()
        private set
    /**
     * Holds null until the first postDeals, then a List of Deal.
     */
    var dealsEvent = MutableLiveData<Any?>(null)
        private set
    private var dealsErrorObservable: Observable<Boolean> = Observable()
    var contactErrorObservable: Observable<Unit> = Observable()
        private set
    val actionObservable: Observable<String> = Observable()
    private var contactDetailObservable: Observable<Contact> = Observable()
    var teamMembersEvent: MutableLiveData<Any?> = MutableLiveData(null)
        private set
    /**
     * Rebuilt from scratch by rebuildLinkedContacts; keys are linked contact IDs.
     */
    private var linkedContactsByKey: MutableMap<String, LinkedContact> = mutableMapOf()
    private var sortedContacts: MutableList<Contact> = mutableListOf()
    // Labels for contact sources, keyed by the customer channel value
    lateinit var sourceMap: Map<String, String>
    /**
     * Both task use cases are assigned only by initTaskUseCases; the refresh methods throw if they
     * are called before it.
     */
    lateinit var inCompleteTasksUseCase: GetTasksListUseCase
    lateinit var completedTasksUseCase: GetTasksListUseCase
    val tasksProvider: TaskUseCase = TaskUseCase(tasksServiceApi)
    /**
     * Filled by cachePeople and shared by reference with both task use cases.
     */
    private val personCache: PersonCache = PersonCache()

    private var qualifiedLead: QualifiedLead = QualifiedLead()
    var dealsState = MutableLiveData<Any>(listOf<Any>())
        private set
    var groupsState = MutableLiveData<Any>(listOf<Any>())
        private set
    var tasksState = MutableLiveData<Any>(listOf<Any>())
        private set
    var incompleteCountState = MutableLiveData(0)
        private set
    var completedCountState = MutableLiveData(0)
        private set
    private var loading : Boolean = true

    val currentUser: User?
        get() = sessionManager.user

    /**
     * Uses the default ", " separator, so tags ["vip", "buyer"] give "vip, buyer"; the result is
     * null when tags is null.
     */
    fun joinTags(contact: Contact): String? {
        return contact.tags?.joinToString()
    }
    /**
     * Looks up the source value's toString() in sourceMap; null when the contact has no source or
     * the map has no label for it.
     */
    fun getSourceLabel(contact: Contact): String? {
        return contact.source?.value?.let { sourceMap[it.toString()] }
    }



    fun joinGroupNames(contact: Contact): String? {
        return contact.groups?.joinToString { it.name.toString() }
    }
    fun refreshInCompleteTasks(){
        inCompleteTasksUseCase.refresh()
    }

    fun refreshCompletedTasks(){
        completedTasksUseCase.refresh()
    }
    /**
     * A SUCCESS with null data returns without any signal, while a missing contact inside the data
     * raises contactErrorObservable. Linked contacts are rebuilt before contactObservable fires,
     * so observers see the sorted list already current.
     */
    private fun applyContactResponse(result: Resource<*>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val response = result.data as ContactDetail? ?: return

                val getContactResponse = response.contactResponse
                val contactObj = getContactResponse?.contact

                tagsText = contactObj?.tags?.joinToString()
                phoneNumbers = contactObj?.phoneNumbers ?: emptyList()
                emailAddresses = contactObj?.emailAddresses ?: emptyList()
                addresses = contactObj?.addresses
                title = contactObj?.title
                avatarUrl = contactObj?.avatarURL
                nextOutReach = contactObj?.nextOutReach
                if (contactObj != null) {
                    contact = contactObj
                    ownerName = ContactUtils.displayName(contact)
                    applyLinkedContacts(contact)
                    contactObservable.next(contact)
                    linkedContacts = contact.linkedContacts
                    contactDetailObservable.next(contact)
                    val res = response.peopleResponse
                    // setValue needs the main thread; this runs inside a viewModelScope coroutine,
                    // which uses the main dispatcher by default.
                    teamMembersEvent.setValue(res?.people)
                } else {
                    contactErrorObservable.next(Unit)
                }
            }

            Resource.Status.ERROR -> {
                contactErrorObservable.next(Unit)
            }

            else -> {}
        }
    }

    /**
     * Reads the same ContactDetail as applyContactResponse. A present dealsByID map posts its
     * values and returns early. A missing one posts an empty list and then flags a deals error.
     */
    private fun applyDealsResponse(result: Resource<*>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val response = result.data as ContactDetail? ?: return
                val dealsResponse = response.dealsResponse
                val deals = dealsResponse?.dealsByID
                if (deals != null) {
                    postDeals(deals.map { it.value })
                    return
                } else {
                    postDeals(listOf())
                }
                dealsErrorObservable.next(true)
            }

            Resource.Status.ERROR -> {
                dealsErrorObservable.next(true)
            }

            else -> {}
        }
    }

    /**
     * Clears both collections before refilling them, so repeated calls never duplicate entries. A
     * linked contact with a null or empty contactId is left out of the key map, but its shallow
     * contact is still converted and listed. With duplicate keys, the later entry wins.
     */
    fun rebuildLinkedContacts() {
        sortedContacts.clear()
        linkedContactsByKey.clear()
        linkedContacts?.let { list ->
            for (linked in list) {
                val key = linked.contactId
                if (!key.isNullOrEmpty()) {
                    linkedContactsByKey[key] = linked
                }
                linked.contact?.let { shallow ->
                    sortedContacts.add(ShallowContactConverter.convert(shallow))
                }
            }
        }
        // Sorts by case-folded display name, so "alice" comes before "Bob".
        sortedContacts.sortWith(::compareContactsByName)
    }

    /**
     * Launches on Dispatchers.Main so setValue runs on the main thread whatever thread the caller
     * is on.
     */
    fun postDeals(deals: List<Deal>) {
        viewModelScope.launch(Dispatchers.Main) {
            dealsEvent.setValue(deals)
        }
    }

    private fun applyLinkedContacts(contact: Contact) {
        linkedContacts = contact.linkedContacts
        rebuildLinkedContacts()
    }

    /**
     * Caches the signed-in user's own person first, then each team member. People without a
     * personID are skipped, and a null team adds only the user.
     */
    fun cachePeople(team: Team?) {
        val selfPerson = sessionManager.user?.person
        val selfId = selfPerson?.personID
        if (selfPerson != null && selfId != null) {
            personCache.put(selfId, selfPerson)
        }

        team?.members?.forEach { member ->
            val person = member.person
            val id = person?.personID
            if (person != null && id != null) {
                personCache.put(id, person)
            }
        }
    }

    /**
     * Needs contactId already set. It builds two list use cases that differ only in their
     * incomplete or completed filter query and their filter name. Both sort ascending by due date
     * and share viewModelScope, personCache and the given TaskViewState.
     */
    fun initTaskUseCases(taskSharedViewModel: TaskViewState){
        val activeFilterQueryBuilder = TaskFilterQueries.contactInCompleteQuery(contactId)
        val activeOrder = TaskOrderBy().apply {
            orderAsc = true
            orderBy = TaskSortableFields.DUE_AT
        }
        val orders = arrayListOf(activeOrder)
        inCompleteTasksUseCase = GetTasksListUseCase(
            sessionManager ,
            tasksServiceApi ,
            dealsServiceApi ,
            contactsServiceApi ,
            viewModelScope ,
            activeFilterQueryBuilder ,
            personCache,
            orders,
            taskFilterName = "Contact InComplete",
            taskViewState = taskSharedViewModel
            )

        val completedFilterQueryBuilder = TaskFilterQueries.contactCompletedQuery(contactId)
        val completedOrder = TaskOrderBy().apply {
            orderAsc = true
            orderBy = TaskSortableFields.DUE_AT
        }
        val completedOrders = arrayListOf(completedOrder)
        completedTasksUseCase = GetTasksListUseCase(
            sessionManager ,
            tasksServiceApi ,
            dealsServiceApi ,
            contactsServiceApi ,
            viewModelScope ,
            completedFilterQueryBuilder ,
            personCache,
            completedOrders,
            taskFilterName = "Contact Completed",
            taskViewState = taskSharedViewModel
        )

    }
    fun trackContactEditInitiated() {
        AnalyticsHolder.tracker?.track(
            "contact_edit_initiated",
            mapOf(
                "product" to "contacts",
                "contact_id" to contactId
            )
        )
    }
    /**
     * The status and the analytics event follow the suspending archive call, so an exception from
     * that call skips both.
     */
    fun archiveContact(){
        viewModelScope.launch {
            aboutContactUseCase.archiveContact(contactId, currentUser?.personId)
            actionObservable.next(STATUS_CONTACT_ARCHIVED)
            AnalyticsHolder.tracker?.track(
                "contact_archived",
                mapOf(
                    "contact_id" to contactId,
                    "product" to "contacts",
                    "product_path" to "profile"
                )
            )
        }
    }
    /**
     * Same order as archiveContact: the deleted status and tracking happen only after
     * deleteContact returns.
     */
    fun deleteContact(){
        viewModelScope.launch {
            aboutContactUseCase.deleteContact(contactId, currentUser?.personId)
            actionObservable.next(STATUS_CONTACT_DELETED)
            AnalyticsHolder.tracker?.track(
                "contact_deleted",
                mapOf(
                    "product" to "contacts",
                    "contact_id" to contactId,
                    "product_path" to "profile"
                )
            )
        }
    }
    /**
     * contactId is assigned synchronously before the coroutine starts, so other methods can use it
     * at once. Both apply steps get the same result, and the contact part goes first.
     */
    fun fetchContactDetail(contactId : String){
        this.contactId = contactId
        viewModelScope.launch {
            loading = true
            val result = aboutContactUseCase.fetchContactDetail(contactId, currentUser?.personId)
            loading = false
            applyContactResponse(result)
            applyDealsResponse(result)
        }
    }
    private fun compareContactsByName(a: Contact, b: Contact): Int {
        // Lowercasing with Locale.US keeps the ordering the same whatever the device locale is.
        val left = ContactUtils.displayName(a).lowercase(Locale.US)
        val right = ContactUtils.displayName(b).lowercase(Locale.US)
        return left.compareTo(right)
    }
    /**
     * Chooses among three formats by comparing ts with the current time in the default time zone.
     * The same day key shows only the time, the same calendar year shows a date without the year,
     * and anything else shows the year. For example, a timestamp from earlier today shows a time,
     * and one from last December shows a full date.
     */
    fun formatDate(ts: Long): String {
        val date = DateUtils.toDate(ts)
        val currentTime = System.currentTimeMillis()
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = ts
        val selectedYear = calendar.get(Calendar.YEAR)

        calendar.timeInMillis = currentTime
        val currentYear = calendar.get(Calendar.YEAR)

        return when {
            DateUtils.dayKey(ts) == DateUtils.dayKey(currentTime) -> {
                DateUtils.formatTime(date)
            }
            selectedYear == currentYear -> {
                DateUtils.formatWithoutYear(date)
            }
            else -> {
                // This branch passes the raw timestamp, while the other two pass the converted
                // date.
                DateUtils.formatWithYear(ts)
            }
        }
    }
}
