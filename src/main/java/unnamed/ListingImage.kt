package unnamed

import java.io.Serializable

/** A listing picked for a deal: its id and the address it is shown by. */
data class ListingImage(
    val listingId: String?,
    val address: String?
) : Serializable
