/*
 * Loads one entity's profile (an agent, a team or a sales manager) and exposes the results to a UI
 * through LiveData. loadProfile picks the repository call from the entity type and passes a
 * successful result to the matching handler. The agent and team handlers fetch buyer and seller
 * listings in parallel. The sales-manager handler sets the name, checks the contact against the
 * CRM, publishes contact details and builds the headshot and agents sections. Subclasses supply
 * refreshUi and pageSize, and any real change to query or period calls refreshUi.
 */
package com.cydevex.compass.agent.profile.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.soup.models.AgentProfile
import apiv3.gen.soup.models.ContactType
import apiv3.gen.soup.models.EntityType
import apiv3.gen.soup.models.Period
import apiv3.gen.soup.models.SalesManagerProfile
import apiv3.gen.soup.models.TeamProfile
import com.cydevex.compass.agent.profile.models.AgentContactDetails
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.AgentsSectionViewModel
import unnamed.ContactDetails
import unnamed.CrmRepository
import unnamed.ListingsApi
import unnamed.ProfileHeadshotSectionViewModel
import unnamed.SectionViewModel
import unnamed.orFalse

abstract class CoreProfileViewModel(
    private val entityInfo: EntityInfo?,
    initialTimePeriod: Period,
    private val soupRepository: ListingsApi,
    private val crmRepository: CrmRepository? = null
) : ViewModel() {

    /**
     * Setting the same value again returns early and causes no refresh; a null query is sent to
     * the repository as an empty string.
     */
    var query: String? = null
        set(value) {
            if (value == field) return
            field = value
            refreshUi()
        }

    var period: Period = initialTimePeriod
        set(value) {
            if (value == field) return
            field = value
            // This is the only place needsRefresh changes after construction, since its setter is
            // private; it starts as true and is cleared on the first real period change.
            needsRefresh = false
            refreshUi()
        }

    var name: String = ""

    /**
     * Within this class it becomes success only in publishSalesManager and error only in
     * loadProfile; agent and team results leave it as it was.
     */
    val profileState = MutableLiveData<Resource<List<SectionViewModel>>>(Resource.loading())
    /**
     * A missing repository result is stored as an empty list paired with 0.
     */
    val buyListings = MutableLiveData<Pair<List<ProcessedListing>, Int>>()
    val sellListings = MutableLiveData<Pair<List<ProcessedListing>, Int>>()
    var needsRefresh = true
        private set

    val crmContactLiveData = MutableLiveData<String>("")
    val contactDetailsLiveData = MutableLiveData<AgentContactDetails>()

    abstract fun refreshUi()

    abstract val pageSize: Int

    /**
     * Returns without loading anything when agentInfo or its userID is null; it is open so
     * subclasses can do more with the profile.
     */
    open fun handleAgentProfile(agentProfile: AgentProfile) {
        val info = agentProfile.agentInfo ?: return
        val id = info.userID ?: return
        loadListings(id, EntityType.COMPASS_AGENT)
    }

    open fun handleTeamProfile(teamProfile: TeamProfile) {
        val info = teamProfile.teamInfo ?: return
        val id = info.hexID ?: return
        loadListings(id, EntityType.COMPASS_TEAM)
    }

    /**
     * The name, the CRM check and the contact details are set only when salesManagerInfo is
     * present, but the sections are published either way.
     */
    fun handleSalesManagerProfile(salesManagerProfile: SalesManagerProfile) {
        salesManagerProfile.salesManagerInfo?.let { info ->
            val contact = ContactDetails.fromSalesManager(info)
            info.name?.let { name = it }
            checkContactInCrm(contact, EntityType.SALES_MANAGER)
            updateContactDetails(contact)
        }
        publishSalesManager(salesManagerProfile)
    }

    /**
     * Disposes the sections held in profileState before replacing them with the headshot and
     * agents sections.
     */
    fun publishSalesManager(profile: SalesManagerProfile) {
        disposeListings()
        val managerSection = ContactDetails.fromSalesManager(profile.salesManagerInfo)
        val sections = mutableListOf<SectionViewModel>()
        sections += ProfileHeadshotSectionViewModel(managerSection, EntityType.SALES_MANAGER)
        sections += AgentsSectionViewModel(profile.agents)
        profileState.value = Resource.success(sections)
    }

    /**
     * Does nothing without entityInfo; loading statuses and any other entity type are ignored, and
     * the sales-manager call uses neither period nor query.
     */
    fun loadProfile() {
        if (entityInfo == null) return
        viewModelScope.launch {
            when (entityInfo.type) {
                EntityType.COMPASS_AGENT -> {
                    val result = soupRepository.getAgentProfile(
                        entityInfo.id,
                        period,
                        query.orEmpty()
                    )
                    when (result.status) {
                        Resource.Status.SUCCESS -> result.data?.let { agent -> handleAgentProfile(agent) }
                        Resource.Status.ERROR -> profileState.value = Resource.error(result.error)
                        else -> {}
                    }
                }

                EntityType.COMPASS_TEAM -> {
                    val result = soupRepository.getTeamProfile(
                        entityInfo.id,
                        period,
                        query.orEmpty()
                    )
                    when (result.status) {
                        Resource.Status.SUCCESS -> result.data?.let { team -> handleTeamProfile(team) }
                        Resource.Status.ERROR -> profileState.value = Resource.error(result.error)
                        else -> {}
                    }
                }

                EntityType.SALES_MANAGER -> {
                    val result = soupRepository.getSalesManagerProfile(entityInfo.id, true)
                    when (result.status) {
                        Resource.Status.SUCCESS -> result.data?.let { salesManager ->
                            handleSalesManagerProfile(salesManager)
                        }
                        Resource.Status.ERROR -> profileState.value = Resource.error(result.error)
                        else -> {}
                    }
                }
                else -> {}
            }
        }

    }

    /**
     * The CRM id is used only for a COMPASS_AGENT entity whose contact is itself a Compass agent;
     * otherwise the phone is used. For example, a SALES_MANAGER whose contact is a Compass agent
     * is still looked up by phone. A missing value becomes an empty string.
     */
    fun checkContactInCrm(contact: ContactDetails?, entityType: EntityType) {
        val isCompassAgent = contact?.isCompassAgent.orFalse()

        val identification = (if (entityType == EntityType.COMPASS_AGENT && isCompassAgent) {
            contact?.crmId
        } else {
            contact?.phone
        }).orEmpty()

        // Without a crmRepository no check runs, and crmContactLiveData keeps its value; an error
        // resets it to an empty string.
        crmRepository?.let { crmRepository ->
            viewModelScope.launch {
                val result = crmRepository.checkContactExistsInCRM(identification, isCompassAgent, entityType)
                when (result.status) {
                    Resource.Status.SUCCESS -> crmContactLiveData.postValue(result.data.orEmpty())
                    Resource.Status.ERROR -> crmContactLiveData.postValue("")
                    else -> {}
                }
            }
        }
    }

    fun loadListings(id: String, entityType: EntityType) {
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run at the same time; query
            // and period are read when each request is built.
            val assetsBuy = async {
                soupRepository.loadListings(
                    id,
                    ContactType.BUYER_AGENT,
                    entityType,
                    query.orEmpty(),
                    period,
                    null,
                    limit = pageSize
                )
            }
            val assetsSell = async {
                soupRepository.loadListings(
                    id,
                    ContactType.SELLER_AGENT,
                    entityType,
                    query.orEmpty(),
                    period,
                    null,
                    limit = pageSize
                )
            }
            // sellListings is set first, and buyListings waits for the buyer request as well.
            sellListings.value = assetsSell.await().data ?: Pair(emptyList(), 0)
            buyListings.value = assetsBuy.await().data ?: Pair(emptyList(), 0)
        }
    }

    /**
     * Disposes the current sections before the base class clears the ViewModel.
     */
    override fun onCleared() {
        disposeListings()
        super.onCleared()
    }

    // Releases the sections held by the current profile state.
    fun disposeListings() {
        profileState.value?.data?.forEach { it.dispose() }
    }

    fun updateContactDetails(contact: ContactDetails?) {
        contact ?: return
        // A contact with neither a phone nor a company, such as one with only an email, leaves the
        // previous contact details in place.
        if (contact.phone.isNullOrEmpty() && contact.company.isNullOrEmpty()) return
        // Any null field is stored as an empty string.
        contactDetailsLiveData.value = AgentContactDetails(
            name = contact.name.orEmpty(),
            email = contact.email.orEmpty(),
            phone = contact.phone.orEmpty(),
            company = contact.company.orEmpty(),
            title = contact.title.orEmpty(),
            avatarUrl = contact.avatarUrl.orEmpty()
        )
    }

}
