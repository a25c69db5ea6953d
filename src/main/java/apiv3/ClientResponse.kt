package apiv3

/** A backend answer, and whether it came from the network or from the response cache. */
class ClientResponse<T>(val result: T, val source: Source) {
    enum class Source { NETWORK, CACHE }
}
