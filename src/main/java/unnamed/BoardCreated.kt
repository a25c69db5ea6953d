package unnamed

import apiv3.ClientResponse

/** A board that was created, and whether the create answer came from the network or the cache. */
data class BoardCreated(
    val boardId: String,
    val source: ClientResponse.Source?
)
