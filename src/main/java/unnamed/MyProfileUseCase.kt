package unnamed

/**
 * The web address of the signed-in agent's public profile: the agents page under the endpoint's
 * base URL, ending in the profile's URL name (the last path segment ProfileActivity reads back).
 */
class MyProfileUseCase(private val endpointManager: EndpointManager) : PublicProfileUrlFactory {

    override fun create(safeUrlPath: String): String = "${endpointManager.baseUrl}/agents/$safeUrlPath"
}
