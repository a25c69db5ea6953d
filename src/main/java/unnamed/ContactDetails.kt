package unnamed

import apiv3.gen.soup.models.AgentInfo
import apiv3.gen.soup.models.SalesManagerInfo
import apiv3.gen.soup.models.TeamInfo

/**
 * The contact of a public profile (an agent, a team or a sales manager) as the profile screens
 * show it and look it up in the CRM: by [crmId] (the agent's person id) for a Compass agent, else
 * by phone.
 */
data class ContactDetails(
    val name: String?,
    val email: String?,
    val phone: String?,
    val company: String?,
    val title: String?,
    val avatarUrl: String?,
    val isCompassAgent: Boolean = false,
    val crmId: String? = null,
) {
    companion object {
        fun fromAgentInfo(info: AgentInfo?): ContactDetails? = info?.run {
            ContactDetails(displayName, email, phone, company, title, avatarURL, compassAgent.orFalse(), userID)
        }

        fun fromTeamInfo(info: TeamInfo?): ContactDetails? = info?.run {
            ContactDetails(name, email, phone, company, title, avatarURL, crmId = hexID)
        }

        fun fromSalesManager(info: SalesManagerInfo?): ContactDetails? = info?.run {
            ContactDetails(name, email, phone, office?.name, title, avatarURL, crmId = hexID)
        }
    }
}
