/*
 * Stand-in routes for a collection's screen (CollectionFragment through CollectionListingsApi) and
 * its listing review (CollectionListingReviewFragment through ListingsCommandsService): one page of
 * the collection's listings as CollectionListing rows; favoriting listings (review stage 2) and
 * trashing them ("isArchived"). Part of the backend stand-in (see BackendServer).
 *
 * The listings are the "boardListings" rows of the board, each with its "listings" row (by
 * listingIdSHA) as listingData and its "reviewStage" (BoardListingReviewStage, by code or name:
 * 0 review, 2 interested, 3 archived as not interested) as the review stage's code. The query's listingsFilter
 * (CollectionListingsFilter code) keeps: 0 recommended, every listing neither trashed
 * ("isArchived") nor archived as not interested; 1 favorited, those marked interested; 2 not
 * interested; 3 trashed; 5 pending the user's review, those in stage 0; any other, every listing
 * not trashed. Its sort's listingSearchSortOrder
 * (SORT_ORDER code) orders them: 2 price up, 3 price down, else the most recently added first.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

private val stageCodes = mapOf("REVIEW" to 0, "REVIEW_REJECTED" to 1, "COLLECTION_INTERESTED" to 2, "COLLECTION_ARCHIVED" to 3)

/** A board listing's review stage code, stored as the code or the CollectionListingReviewStage name. */
internal fun reviewStageCode(l: JsonObject): Int? = l.int("reviewStage") ?: l.str("reviewStage")?.let { stageCodes[it] }

internal fun BackendServer.collectionDetailRoutes() {
    fun listingOf(l: JsonObject): JsonObject? = table("listings").values.firstOrNull { it.str("listingIdSHA") == l.str("listingIdSHA") }

    fun price(l: JsonObject): Double? =
        ((listingOf(l)?.get("price") as? JsonObject)?.get("listed") as? JsonPrimitive)?.doubleOrNull

    fun kept(l: JsonObject, filter: Int?): Boolean {
        val trashed = l.bool("isArchived") == true
        val stage = reviewStageCode(l)
        return when (filter) {
            0 -> !trashed && stage != 3
            1 -> !trashed && stage == 2
            2 -> !trashed && stage == 3
            3 -> trashed
            5 -> !trashed && stage == 0
            else -> !trashed
        }
    }

    route("GET", "/collections/listings/paginated") { c ->
        val id = c.str("collectionId") ?: throw BackendServer.Failure(400, "no collectionId given")
        board(id, c.me())
        val query = c.body["query"] as? JsonObject
        val sort = (query?.get("sort") as? JsonObject)?.int("listingSearchSortOrder")
        val found = boardListings(id).filter { kept(it, query?.int("listingsFilter")) }.let { rows ->
            when (sort) {
                2 -> rows.sortedBy { price(it) ?: Double.MAX_VALUE }
                3 -> rows.sortedByDescending { price(it) ?: -1.0 }
                else -> rows.sortedByDescending { it.long("createdAt") ?: 0 }
            }
        }
        obj(
            "currentPageListings" to JsonArray(page(found, c.body).map { l ->
                obj(
                    "listingId" to l["listingIdSHA"],
                    "listingData" to listingOf(l),
                    "addedAt" to l["createdAt"],
                    "reviewStage" to reviewStageCode(l)?.let { obj("currentStage" to JsonPrimitive(it), "updatedAt" to l["updatedAt"]) },
                )
            }),
            "totalListings" to JsonPrimitive(found.size),
        )
    }

    route("POST", "/collections/listings/favorite") { c ->
        val me = c.me()
        (c.body["collectionIdToListingIds"] as? JsonObject ?: throw BackendServer.Failure(400, "no listings given")).forEach { (id, shas) ->
            board(id, me)
            (shas as JsonArray).map { (it as JsonPrimitive).content }.forEach { sha ->
                val l = table("boardListings")["$id|$sha"] ?: throw BackendServer.Failure(404, "listing $sha is not in $id")
                put("boardListings", l.with("reviewStage", JsonPrimitive(2)).with("updatedAt", now()))
            }
        }
        JsonObject(emptyMap())
    }
    route("POST", "/collections/{collectionId}/listings/trash") { c ->
        val id = c.params[0]
        board(id, c.me())
        (c.body.strings("listingsIds") ?: throw BackendServer.Failure(400, "no listings given")).forEach { sha ->
            val l = table("boardListings")["$id|$sha"] ?: throw BackendServer.Failure(404, "listing $sha is not in $id")
            put("boardListings", l.with("isArchived", JsonPrimitive(true)).with("updatedAt", now()))
        }
        JsonObject(emptyMap())
    }
}
