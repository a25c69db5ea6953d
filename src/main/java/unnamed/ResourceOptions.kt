package unnamed

import apiv3.gen.people.models.PublicProfile

/**
 * What the agent-branding state carries next to its Resource status: whether a connection is
 * under way (loading) or made (agentConnected), the inviting agent's profile, the cached agent id
 * and the signed-in person, and whether the invitation clashes with the cached agent (forbidden).
 */
data class ResourceOptions(
    val loading: Boolean = false,
    val agentConnected: Boolean = false,
    val profile: PublicProfile? = null,
    val agentId: String? = null,
    val personId: String? = null,
    val forbidden: Boolean = false
)
