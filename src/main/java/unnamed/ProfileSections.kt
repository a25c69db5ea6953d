package unnamed

import android.content.Context
import apiv3.gen.soup.models.AgentInfo
import apiv3.gen.soup.models.AgentTeamInfo
import apiv3.gen.soup.models.EntityType
import apiv3.gen.soup.models.Period
import com.cydevex.compass.R
import com.cydevex.compass.agent.profile.models.AgentInfoItemModel
import com.cydevex.compass.agent.profile.models.MoreDetailsDataModel
import com.cydevex.compass.agent.profile.models.TeamMemberModel
import com.cydevex.compass.agent.profile.viewModels.ActivityByLocationViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileBuyerAndSellerSectionViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileClosedDealsSectionViewModel

/**
 * The headshot at the top of a profile: the contact's picture (or initials), name, title and
 * company, with a badge telling what the profile is of.
 */
class ProfileHeadshotSectionViewModel(contact: ContactDetails?, entityType: EntityType, val moreDetails: MoreDetailsDataModel? = null) : SectionViewModel() {
    val imageUrl: String = contact?.avatarUrl.orEmpty()
    val name: String = contact?.name.orEmpty()
    val title: String = contact?.title.orEmpty()
    val company: String = contact?.company.orEmpty()
    val badgeTextRes: Int = when (entityType) {
        EntityType.COMPASS_AGENT -> R.string.profile_badge_agent
        EntityType.COMPASS_TEAM -> R.string.profile_badge_team
        EntityType.SALES_MANAGER -> R.string.profile_badge_sales_manager
        else -> 0
    }
    val badgeTextColor: Int = R.color.profile_badge_text
    val badgeBackground: Int = R.color.profile_badge_background
    /** -1: the plain grey background. */
    val headshotBackground: Int = -1
}

/** The agent's team: its avatar, name, member and deal counts; a tap opens the team's profile. */
class AgentTeamInfoSectionViewModel(teamInfo: AgentTeamInfo) : SectionViewModel() {
    val avatarUrl: String? = teamInfo.avatarURL
    val teamName: String? = teamInfo.name
    val teamId: String? = teamInfo.hexID
    val agentCount: Int = teamInfo.memberCount.orZero()
    val dealCount: Int = teamInfo.dealsCount.orZero()

    /** The positive counts: "3 agents | 12 deals", "3 agents", "12 deals", or "". */
    fun basicInfo(context: Context): String = listOfNotNull(
        agentCount.takeIf { it > 0 }?.let { "$it " + context.getString(R.string.agents) },
        dealCount.takeIf { it > 0 }?.let { "$it " + context.getString(R.string.deals) },
    ).joinToString(" | ")
}

/** The time period the deal sections cover, shown on a chip that opens the period choice. */
class PeriodSectionViewModel(val period: Period) : SectionViewModel() {
    val periodTextRes: Int = TimePeriodUtils.getTimePeriodStringRes(period.value)
}

/** A team's members. */
class TeamMembersSectionViewModel(val members: List<TeamMemberModel>?) : SectionViewModel()

/**
 * A sales manager's agents, as a sticky list under one header: the header (the agent count), then
 * a row per agent (picture or initials, name, office city) that opens the agent's profile.
 */
class AgentsSectionViewModel(agents: List<AgentInfo>?) : SectionViewModel() {
    val agents: List<AgentInfo> = agents.orEmpty()
    val items: ArrayList<ListItemModel> = arrayListOf<ListItemModel>(IntValue(this.agents.size)).apply {
        this@AgentsSectionViewModel.agents.mapTo(this) {
            AgentInfoItemModel(it.userID.orEmpty(), it.avatarURL.orEmpty(), it.displayName.orEmpty(), initials(it.displayName), it.office?.city.orEmpty())
        }
    }
}

/** The layout of each profile section, for the SectionsAdapter of the profile screens. */
object ProfileSectionDelegates {
    fun create(): Map<Class<*>, Int> = mapOf(
        ProfileHeadshotSectionViewModel::class.java to R.layout.section_profile_headshot,
        AgentTeamInfoSectionViewModel::class.java to R.layout.section_agent_team,
        PeriodSectionViewModel::class.java to R.layout.section_profile_deal_details_hearder,
        ProfileClosedDealsSectionViewModel::class.java to R.layout.section_profile_closed_deals,
        ActivityByLocationViewModel::class.java to R.layout.section_activity_by_location_map,
        ProfileBuyerAndSellerSectionViewModel::class.java to R.layout.section_profile_listings,
        TeamMembersSectionViewModel::class.java to R.layout.section_team_members_view,
        ListingAggregateViewModel::class.java to R.layout.section_listing_aggregates_info,
        DetailViewModel::class.java to R.layout.section_top_property_type,
        ListingsCountViewModel::class.java to R.layout.section_top_locations,
        AgentsSectionViewModel::class.java to R.layout.section_sales_manager_agents_sticky_rv,
    )
}

/** The number of a time-period chip's value ("2"), null when it isn't one. */
object ChipValues {
    fun parse(value: String): Int? = value.trim().toIntOrNull()
}

/** The Period of a chip's number. */
object PeriodMapper {
    fun toPeriod(value: Int?): Period? = value?.let { Period.PeriodLookup.valueMap[it] }
}

/** Up to two initials of [name] ("Ann Agent" gives "AA"); empty for none. */
fun initials(name: String?): String =
    name.orEmpty().split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
