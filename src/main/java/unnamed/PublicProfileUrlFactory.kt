package unnamed

/** Builds the web address of an agent's public profile from its URL name (safeUrlName). */
interface PublicProfileUrlFactory {
    fun create(safeUrlPath: String): String
}
