/*
 * Drives the profile screen for an agent or a team. refreshUi, also run from init, loads by
 * entityId when one is given and otherwise defers to the inherited loadProfile. Each profile
 * response goes through handleAgentProfile or handleTeamProfile, which capture the buyer and
 * seller aggregates on the first load only, post contact details, and post an ordered list of
 * section view models into profileState. Those aggregates and the current period are later packed
 * into the navigation data when a buyer or seller section is tapped.
 */
package com.cydevex.compass.agent.profile.viewModels

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import apiv3.gen.soup.models.AgentProfile
import apiv3.gen.soup.models.EntityType
import apiv3.gen.soup.models.Period
import apiv3.gen.soup.models.TeamProfile
import com.cydevex.compass.agent.profile.fragments.ProfileFragmentDirections
import com.cydevex.compass.agent.profile.models.AgentContactDetails
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.models.MoreDetailsDataModel
import com.cydevex.compass.agent.profile.models.ProfileRecentListingsNavData
import com.cydevex.compass.agent.profile.models.TeamMemberModel
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.AgentTeamInfoSectionViewModel
import unnamed.ContactDetails
import com.cydevex.compass.repo.ContactsRepository
import unnamed.ListingsApi
import unnamed.PeriodSectionViewModel
import unnamed.ProfileHeadshotSectionViewModel
import unnamed.SectionViewModel
import unnamed.TeamMembersSectionViewModel
import unnamed.navigateSafely

class ProfileViewModel(
    private val entityId: String?,
    entityInfo: EntityInfo?,
    soupRepository: ListingsApi,
    contactsRepository: ContactsRepository
) : CoreProfileViewModel(
    entityInfo,
    Period.TWENTY_FOUR_MONTHS,
    soupRepository,
    contactsRepository
) {
    /**
     * Keeps the ListingsApi for getEntityProfile, since the constructor parameter is only passed
     * on to the base class. It is declared above init because refreshUi can reach getEntityProfile
     * during construction.
     */
    private val soupRepository2 = soupRepository

    /**
     * Per-key listing counts, primary from buyer aggregates and secondary from seller aggregates;
     * a null count becomes 0, so {"A": 3, "B": null} is stored as {"A": 3, "B": 0}.
     */
    private var primaryAggregates: Map<String, Int>? = null
    private var secondaryAggregates: Map<String, Int>? = null

    var entityType: EntityType? = null
        private set

    /**
     * Cleared by the first handled profile, so the aggregates are captured once and kept across
     * later reloads.
     */
    private var initialLoad = true

    override val pageSize: Int = 30

    init {
        entityType = entityInfo?.type
        refreshUi()
    }

    /**
     * Posts nothing when both phone and company are missing; otherwise each absent field becomes
     * an empty string. postValue lets this run off the main thread, with observers notified later
     * on the main thread.
     */
    private fun populateContactDetails(contact: ContactDetails?) {
        contact?.let {
            if (it.phone.isNullOrEmpty() && it.company.isNullOrEmpty()) return
            contactDetailsLiveData.postValue(AgentContactDetails(
                name = it.name ?: "",
                email = it.email ?: "",
                phone = it.phone ?: "",
                company = it.company ?: "",
                title = it.title ?: "",
                avatarUrl = it.avatarUrl ?: ""))
        }
    }

    /**
     * Does nothing when entityId is null. An error posts to profileState and stops; otherwise the
     * profile kinds are checked in order agent, sales manager, team, and a response with no data
     * posts nothing.
     */
    fun getEntityProfile() {
        val entityId = this.entityId ?: return
        viewModelScope.launch {
            val entityProfileResource = soupRepository2.getEntityProfile(entityId = entityId, period = period)
            if (entityProfileResource.status == Resource.Status.ERROR) {
                profileState.postValue(Resource.error(entityProfileResource.error))
                return@launch
            }
            entityProfileResource.data?.let { entityProfile ->
                entityProfile.agentProfile?.let { agentProfile ->
                    handleAgentProfile(agentProfile)
                } ?: entityProfile.salesManagerProfile?.let { smProfile ->
                    handleSalesManagerProfile(smProfile)
                } ?: entityProfile.teamProfile?.let { teamProfile ->
                    handleTeamProfile(teamProfile)
                }
            }
        }
    }

    // AgentProfile sections
    fun populateAgentSections(agentProfile: AgentProfile?) {
        // A missing user id yields an empty id rather than aborting, so the sections are still
        // built.
        val info = EntityInfo(agentProfile?.agentInfo?.userID ?: "", EntityType.COMPASS_AGENT)
        disposeListings()
        // List order is display order: headshot, team info only when present, period, closed
        // deals, activity by location, then the two buyer and seller sections, whose boolean
        // matches the isBuyer flag they pass when tapped.
        profileState.postValue(Resource.success(mutableListOf<SectionViewModel>().also { items ->
            items.add(ProfileHeadshotSectionViewModel(ContactDetails.fromAgentInfo(agentProfile?.agentInfo), EntityType.COMPASS_AGENT,
                agentProfile?.agentInfo?.let { MoreDetailsDataModel(it.office, it.salesManagerInfo, it.mlsLicenses.orEmpty(), it.stateLicenses.orEmpty(), false) }))
            agentProfile?.agentInfo?.teamInfo?.let { teamInfo -> items.add(AgentTeamInfoSectionViewModel(teamInfo)) }
            items.add(PeriodSectionViewModel(period))
            items.add(ProfileClosedDealsSectionViewModel(info, period, primaryAggregates, secondaryAggregates, agentProfile?.dealsData?.closedDealsAggregates))
            items.add(ActivityByLocationViewModel(sellListings, buyListings))
            items.add(ProfileBuyerAndSellerSectionViewModel(info, false, sellListings, buyListings) { navigateToRecentListings(it, info, false) })
            items.add(ProfileBuyerAndSellerSectionViewModel(info, true, sellListings, buyListings) { navigateToRecentListings(it, info, true) })
        }))
    }

    // TeamProfile sections
    fun populateTeamSections(teamProfile: TeamProfile?) {
        val info = EntityInfo(teamProfile?.teamInfo?.hexID ?: "", EntityType.COMPASS_TEAM)
        disposeListings()
        profileState.postValue(Resource.success(mutableListOf<SectionViewModel>().also { items ->
            items.add(ProfileHeadshotSectionViewModel(ContactDetails.fromTeamInfo(teamProfile?.teamInfo), EntityType.COMPASS_TEAM))
            // Members that TeamMemberModel.fromTeamMemberInfo maps to null are dropped; a missing
            // member list passes null on.
            val members = teamProfile?.teamInfo?.members?.mapNotNull { member -> TeamMemberModel.fromTeamMemberInfo(member) }
            items.add(TeamMembersSectionViewModel(members))
            items.add(PeriodSectionViewModel(period))
            items.add(ProfileClosedDealsSectionViewModel(info, period, primaryAggregates, secondaryAggregates, teamProfile?.dealsData?.closedDealsAggregates))
            items.add(ActivityByLocationViewModel(sellListings, buyListings))
            items.add(ProfileBuyerAndSellerSectionViewModel(info, false, sellListings, buyListings) { navigateToRecentListings(it, info, false) })
            items.add(ProfileBuyerAndSellerSectionViewModel(info, true, sellListings, buyListings) { navigateToRecentListings(it, info, true) })
        }))
    }

    override fun refreshUi() {
        when (entityId) {
            null -> loadProfile()
            else -> getEntityProfile()
        }
    }

    /**
     * Aggregates are captured before populateAgentSections because the closed-deals section
     * receives them; the name changes only when displayName is present.
     */
    override fun handleAgentProfile(agentProfile: AgentProfile) {
        entityType = EntityType.COMPASS_AGENT
        if (initialLoad) {
            primaryAggregates = agentProfile.dealsData?.buyerListingsAggregates?.aggregates?.mapValues { it.value.count ?: 0 }
            secondaryAggregates = agentProfile.dealsData?.sellerListingsAggregates?.aggregates?.mapValues { it.value.count ?: 0 }
            initialLoad = false
        }
        super.handleAgentProfile(agentProfile)
        agentProfile.agentInfo?.let { info ->
            info.displayName?.let { name -> this.name = name }
            ContactDetails.fromAgentInfo(info)?.let { contact ->
                checkContactInCrm(contact, EntityType.COMPASS_AGENT)
                populateContactDetails(contact)
            }
        }
        populateAgentSections(agentProfile)
    }

    /**
     * Mirrors handleAgentProfile, using teamInfo.name and the team factories for contact details
     * and sections.
     */
    override fun handleTeamProfile(teamProfile: TeamProfile) {
        entityType = EntityType.COMPASS_TEAM
        if (initialLoad) {
            primaryAggregates = teamProfile.dealsData?.buyerListingsAggregates?.aggregates?.mapValues { it.value.count ?: 0 }
            secondaryAggregates = teamProfile.dealsData?.sellerListingsAggregates?.aggregates?.mapValues { it.value.count ?: 0 }
            initialLoad = false
        }
        super.handleTeamProfile(teamProfile)
        teamProfile.teamInfo?.let { info ->
            info.name?.let { name -> this.name = name }
            ContactDetails.fromTeamInfo(info)?.let { contact ->
                checkContactInCrm(contact, EntityType.COMPASS_TEAM)
                populateContactDetails(contact)
            }
        }
        populateTeamSections(teamProfile)
    }

    /**
     * Passes the aggregates captured on first load together with the current period; the last two
     * arguments are always null from here.
     */
    private fun navigateToRecentListings(view: View, entityInfo: EntityInfo?, isBuyer: Boolean) {
        val navData = ProfileRecentListingsNavData(
            entityInfo,
            isBuyer,
            primaryAggregates,
            secondaryAggregates,
            period,
            null,
            null
        )

        Navigation.findNavController(view).navigateSafely(ProfileFragmentDirections.toRecentListings(navData))
    }
}
