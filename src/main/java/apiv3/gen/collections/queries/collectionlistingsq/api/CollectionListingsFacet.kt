/*
 * Lists eight listing facets, each tied to a fixed integer code from 0 to 7 in declaration order.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

enum class CollectionListingsFacet(val code : Int) {
    ACTIVE(0),
    COMING_SOON(1),
    PENDING(2),
    OFF_MARKET(3),
    EXPIRED(4),
    SOLD(5),
    OPEN_HOUSES(6),
    LIKELY_TO_SELL(7);

    companion object {}
}
