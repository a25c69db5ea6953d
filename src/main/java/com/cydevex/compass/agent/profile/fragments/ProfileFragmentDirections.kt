/*
 * Builds the NavDirections for the profile screen's navigation actions. Each function pairs one
 * action id with a bundle of arguments, and the destination must read those arguments under the
 * exact keys used here. Key styles differ between actions (snake_case and camelCase), so check
 * each destination before renaming a key.
 */
package com.cydevex.compass.agent.profile.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.models.AgentContactDetails
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.models.MoreDetailsDataModel
import com.cydevex.compass.agent.profile.models.ProfileDealListingsDetailsNavData
import com.cydevex.compass.agent.profile.models.ProfileRecentListingsNavData
import com.cydevex.compass.agent.profile.models.TeamMemberModel
import com.cydevex.compass.common.models.RadioButtonSelectionNavData

/** Where the profile screen and its sections lead (the actions of profile_nav). */
object ProfileFragmentDirections {

    /**
     * Implements NavDirections with just the action id and the bundle. It stays private, so
     * callers only see NavDirections.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /**
     * crmContactId travels under saved_contact_id. A null entityInfo is still put in the bundle,
     * as a null value.
     */
    fun toContactAgent(contactDetails: AgentContactDetails, crmContactId: String, entityInfo: EntityInfo?): NavDirections =
        Action(
            R.id.action_profile_to_contact_agent,
            bundleOf("agent_contact_details" to contactDetails, "saved_contact_id" to crmContactId, "entity_info" to entityInfo),
        )

    /**
     * Stored under the key recentListingsNavData.
     */
    fun toRecentListings(navData: ProfileRecentListingsNavData): NavDirections =
        Action(R.id.action_profile_to_recent_listings, bundleOf("recentListingsNavData" to navData))

    /**
     * Stored under the key dealInfo.
     */
    fun toDealListingsDetails(navData: ProfileDealListingsDetailsNavData): NavDirections =
        Action(R.id.action_profile_to_deal_listings_details, bundleOf("dealInfo" to navData))

    /** Another profile (a team's, a team member's) on top of this one. */
    fun forEntity(entityInfo: EntityInfo): NavDirections =
        Action(R.id.action_profile_to_profile, bundleOf("entityInfo" to entityInfo))

    /**
     * Stored under the key more_details_data.
     */
    fun forMoreDetails(model: MoreDetailsDataModel): NavDirections =
        Action(R.id.action_profile_to_more_details, bundleOf("more_details_data" to model))

    /**
     * Both strings go into the bundle as they are, under title and info.
     */
    fun forInfo(title: String, info: String): NavDirections =
        Action(R.id.action_profile_to_info, bundleOf("title" to title, "info" to info))

    /**
     * Stored under the key radioData.
     */
    fun forSelection(data: RadioButtonSelectionNavData): NavDirections =
        Action(R.id.action_profile_to_selection, bundleOf("radioData" to data))

    /**
     * The vararg arrives as an array, so the bundle holds an array, not a list.
     */
    fun forTeamMembers(vararg members: TeamMemberModel): NavDirections =
        Action(R.id.action_profile_to_team_members, bundleOf("teamMembers" to members))
}
