package unnamed

import com.cydevex.compass.clientDashboard.models.AgentInfo

/** The deal's agent team as the team screen lists it: each agent once, by name. */
object TransactionAgentMapper {
    fun toList(agents: Array<AgentInfo>): List<AgentInfo> =
        agents.distinctBy { it.personID }.sortedBy { it.fullName.lowercase() }
}
