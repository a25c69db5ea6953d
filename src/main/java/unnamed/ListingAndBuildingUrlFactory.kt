package unnamed

/**
 * Builds the public web address of a listing from its id sha, on the web host the app shares
 * listings under (for example "https://www.listings.example"). A trailing slash on the host is
 * dropped so the address has one separator.
 */
class ListingAndBuildingUrlFactory(private val webHost: String) {
    fun buildUrl(listingIdSha: String): String = "${webHost.trimEnd('/')}/listing/$listingIdSha"
}
