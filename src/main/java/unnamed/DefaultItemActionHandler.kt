package unnamed

/**
 * The handler a Vinyl uses when none is given: a record is served while it has not expired, is
 * served as stored, and no further action is taken on saved or purged records.
 */
class DefaultItemActionHandler : ItemActionHandler {

    override fun matches(listingRequest: ListingRequest, context: ActionContext): Boolean {
        val expiresAt = listingRequest.status?.expiresAt ?: 0L
        return expiresAt == 0L || expiresAt > context.now
    }

    override fun transform(listingRequest: ListingRequest, context: ActionContext): ListingRequest = listingRequest

    override fun apply(listingRequest: ListingRequest, context: ActionContext) = Unit

    override fun applyAll(list: List<ListingRequest>, context: ActionContext) {
        list.forEach { apply(it, context) }
    }
}
