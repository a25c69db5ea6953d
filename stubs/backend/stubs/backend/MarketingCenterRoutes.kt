/*
 * Stand-in routes for the marketing center (MarketingApi, the collateral service, and
 * ContentGeneratorClient): the categories, the templates and the user's documents (filtered by the
 * request's filter query, sorted and paged), the filter counts, deleting a document, and making a
 * document from a template. Part of the backend stand-in (see BackendServer).
 *
 * Rows: "collateralCategories" (Category), "collateralTemplates" (Template; its categories are
 * publishDetails.categories, PublishCategory), "collateralDocuments" (Document; its owner is
 * metadata.createdById). A design's format and channel are collateralDetails.orientation and
 * .channel. Enum values come as their names or their codes.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

private val ORIENTATIONS = listOf("SQUARE", "VERTICAL", "HORIZONTAL", "STORY")
private val CHANNELS = listOf("BROCHURE", "ONE_SHEET", "POST_CARD", "SOCIAL", "NOTE_CARD", "WINDOW_DISPLAY", "PITCH", "EMAIL", "MARKETING_PLAN", "AGENT_STRATEGY")
private val SORT_FIELDS = listOf("ID", "TITLE", "CREATED_AT", "CREATED_BY", "UPDATED_AT", "UPDATED_BY", "COLLATERAL_TYPE", "PUBLISHED_AT", "POSITION", "RELEVANCE", "POPULARITY")
private val FILTER_TYPES = listOf("CHANNEL", "CATEGORY", "PRINT_TYPE", "GEO", "DIMENSIONS", "ORIENTATION", "SOCIAL_MEDIA_FORMAT")
private val COLLATERAL_TYPES = listOf("TEMPLATE", "DOCUMENT", "LEGACY_CANVAS")

/** An enum value sent as its name or its code, as its name. */
private fun enumName(e: JsonElement?, names: List<String>): String? {
    val p = e as? JsonPrimitive ?: return null
    return p.intOrNull?.let { names.getOrNull(it) } ?: p.contentOrNull
}

private fun enumNames(e: JsonElement?, names: List<String>): Set<String>? =
    (e as? JsonArray)?.mapNotNull { enumName(it, names) }?.toSet()

private fun JsonObject.obj(key: String) = this[key] as? JsonObject

private fun JsonObject.objects(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject } ?: emptyList()

private fun orientationOf(row: JsonObject) = enumName(row.obj("collateralDetails")?.get("orientation"), ORIENTATIONS)

/** Whether [row] passes [query] (orientations, channels, and for templates the publish categories unless [withCategories] is false). */
private fun passes(row: JsonObject, query: JsonObject?, withCategories: Boolean = true, withOrientations: Boolean = true): Boolean {
    if (query == null) return true
    val orientations = enumNames(query["orientations"], ORIENTATIONS)
    if (withOrientations && orientations != null && orientationOf(row) !in orientations) return false
    val channels = enumNames(query["channelTypes"], CHANNELS)
    if (channels != null && enumName(row.obj("collateralDetails")?.get("channel"), CHANNELS) !in channels) return false
    val wanted = query.objects("publishCategories")
    if (withCategories && wanted.isNotEmpty()) {
        val own = row.obj("publishDetails")?.objects("categories").orEmpty()
        if (wanted.none { w -> own.any { inCategory(it, w.str("categoryId"), w.str("subcategoryId")) } }) return false
    }
    return true
}

private fun inCategory(p: JsonObject, categoryId: String?, subcategoryId: String?) =
    p.str("categoryId") == categoryId && (subcategoryId == null || p.str("subcategoryId") == subcategoryId)

/** [rows] in the order of the request's first sort entry (TITLE, CREATED_AT or UPDATED_AT). */
private fun sorted(rows: List<JsonObject>, req: JsonObject): List<JsonObject> {
    val sort = req.objects("sort").firstOrNull() ?: return rows
    val key: (JsonObject) -> Comparable<*>? = when (enumName(sort["orderBy"], SORT_FIELDS)) {
        "TITLE" -> { r -> r.str("title")?.lowercase() }
        "CREATED_AT" -> { r -> r.obj("metadata")?.long("createdAt") }
        "UPDATED_AT" -> { r -> r.obj("metadata")?.long("updatedAt") }
        else -> return rows
    }
    val ascending = compareBy(key)
    return rows.sortedWith(if (sort.bool("orderAsc") == false) ascending.reversed() else ascending)
}

internal fun BackendServer.marketingCenterRoutes() {
    /** With PERSON enrichment, the maker of the design (metadata.createdById) as metadata.createdBy. */
    fun enriched(row: JsonObject, req: JsonObject): JsonObject {
        if ((req["enrichOptions"] as? JsonArray).isNullOrEmpty()) return row
        val metadata = row.obj("metadata") ?: return row
        val maker = table("people")[metadata.str("createdById")] ?: return row
        return row.with("metadata", metadata.with("createdBy", obj("id" to maker["personId"], "firstName" to maker["firstName"], "lastName" to maker["lastName"])))
    }

    fun documentsOf(personId: String) = table("collateralDocuments").values.filter { it.obj("metadata")?.str("createdById") == personId }

    fun found(kind: String, rows: List<JsonObject>, c: BackendServer.Call): JsonObject {
        val kept = sorted(rows.filter { passes(it, c.body.obj("filterQuery")) }, c.body)
        return obj(kind to obj(kind to JsonArray(page(kept, c.body).map { enriched(it, c.body) }), "totalResults" to JsonPrimitive(kept.size)))
    }

    route("POST", "/collateral/v1/categories") { c ->
        val rows = table("collateralCategories").values
            .filter { c.body.bool("isActive") != true || it.bool("carouselIsActive") == true }
            .sortedBy { it.int("sortOrder") ?: Int.MAX_VALUE }
        obj("categories" to JsonArray(rows))
    }

    route("POST", "/collateral/v1/templates") { c -> found("templates", table("collateralTemplates").values.toList(), c) }

    route("POST", "/collateral/v1/documents") { c -> found("documents", documentsOf(c.me()), c) }

    // Counts of the templates (or the user's documents) the query lets through: by category and
    // subcategory (whatever categories the query names), and by format, Story or Post (whatever
    // orientations it names).
    route("POST", "/collateral/v1/filters") { c ->
        val query = c.body.obj("filterQuery")
        val documents = enumNames(query?.get("collateralTypes"), COLLATERAL_TYPES)?.contains("DOCUMENT") == true
        val rows = if (documents) documentsOf(c.me()) else table("collateralTemplates").values.toList()
        val types = enumNames(c.body["filterTypes"], FILTER_TYPES) ?: setOf("CATEGORY", "SOCIAL_MEDIA_FORMAT")
        var filters = obj("totalResultCount" to JsonPrimitive(rows.count { passes(it, query) }))
        if ("CATEGORY" in types) {
            val any = rows.filter { passes(it, query, withCategories = false) }
            val counts = table("collateralCategories").values.flatMap { category ->
                val id = category.str("id")
                listOf(id to null) + category.objects("subcategories").map { id to it.str("id") }
            }.mapNotNull { (categoryId, subcategoryId) ->
                val n = any.count { r -> r.obj("publishDetails")?.objects("categories").orEmpty().any { inCategory(it, categoryId, subcategoryId) } }
                if (n == 0) null else obj(
                    "filterType" to JsonPrimitive("CATEGORY"),
                    "filterValue" to JsonArray(listOf(obj("categoryId" to JsonPrimitive(categoryId), "subcategoryId" to subcategoryId?.let(::JsonPrimitive)))),
                    "filterResultCount" to JsonPrimitive(n),
                )
            }
            filters = filters.with("categoryFilters", JsonArray(counts))
        }
        if ("SOCIAL_MEDIA_FORMAT" in types) {
            val any = rows.filter { passes(it, query, withOrientations = false) }
            val stories = any.count { orientationOf(it) == "STORY" }
            fun format(name: String, n: Int, orientations: List<String>) = obj(
                "filterType" to JsonPrimitive("SOCIAL_MEDIA_FORMAT"),
                "filterDisplayName" to JsonPrimitive(name),
                "filterValue" to JsonArray(orientations.map(::JsonPrimitive)),
                "filterResultCount" to JsonPrimitive(n),
            )
            filters = filters.with("socialMediaFormatFilters", JsonArray(listOf(
                format("Story", stories, listOf("STORY")),
                format("Post", any.size - stories, listOf("HORIZONTAL", "SQUARE", "VERTICAL")),
            )))
        }
        obj("filters" to filters)
    }

    route("DELETE", "/collateral/v1/documents/{id}") { c ->
        val document = row("collateralDocuments", c.params[0])
        if (document.obj("metadata")?.str("createdById") != c.me()) throw BackendServer.Failure(404, "no such collateralDocument: ${c.params[0]}")
        table("collateralDocuments").remove(c.params[0])
        obj()
    }

    // A new document of the user, made from the template: its title, details and image.
    route("POST", "/content_generator/v1/gen_document") { c ->
        val template = row("collateralTemplates", c.str("templateId"))
        val id = newId()
        val document = obj(
            "id" to JsonPrimitive(id),
            "title" to template["title"],
            "collateralDetails" to template["collateralDetails"],
            "thumbnail" to template["thumbnail"],
            "ancestry" to obj("parentId" to template["id"], "rootTemplateId" to template["id"]),
            "metadata" to obj("createdById" to JsonPrimitive(c.me()), "createdAt" to now(), "updatedAt" to now()),
        )
        put("collateralDocuments", document)
        obj("documentId" to JsonPrimitive(id), "thumbnailHandle" to template.obj("thumbnail")?.get("handle"))
    }
}
