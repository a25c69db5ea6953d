/*
 * Stand-in routes for the client's listing cards on the Home tab's lists (ListingsCommandsService):
 * un-starring a home ("favoritedBy" of its "boardListings" row loses the person) and marking or
 * unmarking it not interested ("notInterestedBy", with "notInterestedAt"; marking also un-stars). Each request names the
 * listings by collection ("collectionIdToListingIds"); the person must see the collection. Each
 * command also moves the listing's review stage on the board ("reviewStage", as the collection's
 * own listings read it; see CollectionDetailRoutes): un-starring a starred (2) or unmarking a
 * not-interested (3) listing puts it back up for review (0), marking it not interested archives
 * it (3). Part of the backend stand-in (see BackendServer).
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.clientCollectionRoutes() {
    /** Applies [change] to each board listing the request names, as seen by [me]. */
    fun eachListing(c: BackendServer.Call, change: (JsonObject, String) -> JsonObject): JsonObject {
        val me = c.me()
        val byCollection = c.body["collectionIdToListingIds"] as? JsonObject ?: throw BackendServer.Failure(400, "no listings given")
        byCollection.forEach { (id, shas) ->
            board(id, me)
            (shas as JsonArray).map { (it as JsonPrimitive).content }.forEach { sha ->
                val l = table("boardListings")["$id|$sha"] ?: throw BackendServer.Failure(404, "listing $sha is not in $id")
                put("boardListings", change(l, me).with("updatedAt", now()))
            }
        }
        return JsonObject(emptyMap())
    }

    fun JsonObject.withPeople(key: String, people: List<String>) = with(key, JsonArray(people.map { JsonPrimitive(it) }))

    /** The row with its review stage moved to [to] when it is at [from] (any stage when null). */
    fun JsonObject.withStage(from: Int?, to: Int): JsonObject {
        val stage = int("reviewStage") ?: str("reviewStage")?.let { mapOf("REVIEW" to 0, "COLLECTION_INTERESTED" to 2, "COLLECTION_ARCHIVED" to 3)[it] }
        return if (from == null || stage == from) with("reviewStage", JsonPrimitive(to)) else this
    }

    route("POST", "/collections/listings/unfavorite") { c ->
        eachListing(c) { l, me -> l.withPeople("favoritedBy", (l.strings("favoritedBy") ?: emptyList()) - me).withStage(2, 0) }
    }
    // A home has one review stage per person: marking it not interested un-stars it.
    route("POST", "/collections/listings/not_interested") { c ->
        eachListing(c) { l, me ->
            l.withPeople("notInterestedBy", ((l.strings("notInterestedBy") ?: emptyList()) - me) + me).with("notInterestedAt", now())
                .withPeople("favoritedBy", (l.strings("favoritedBy") ?: emptyList()) - me).withStage(null, 3)
        }
    }
    route("DELETE", "/collections/listings/not_interested") { c ->
        eachListing(c) { l, me -> l.withPeople("notInterestedBy", (l.strings("notInterestedBy") ?: emptyList()) - me).withStage(3, 0) }
    }
}
