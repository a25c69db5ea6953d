/*
 * Stand-in for Optimizely's datafile server: GET /datafiles/{sdk key}.json, where the app's
 * Optimizely manager fetches its project's datafile (its DatafileConfig host is the app's base URL).
 * Part of the backend stand-in (see BackendServer); open, as the SDK sends no session.
 *
 * The datafile, in Optimizely's own format (version 4), is built from the caller's "features"
 * (feature key -> its variables, for example {"profile_pages":{},"default_interest_rate":{"rate":4.5}}):
 * each feature is on for everyone, through a rollout whose one rule (no audience, all traffic) leads
 * to a variation with the feature on and the given variable values. A variable's type follows its
 * value: boolean, integer, double, string, or json for an object or array.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

internal fun BackendServer.featureFlagRoutes() {
    fun text(s: String) = JsonPrimitive(s)
    fun none() = JsonArray(emptyList())

    /** The variable's type (and subType) and its value as the datafile writes it. */
    fun variable(value: JsonElement): Triple<String, String?, String> = when {
        value !is JsonPrimitive -> Triple("string", "json", value.toString())
        value.isString -> Triple("string", null, value.content)
        value.booleanOrNull != null -> Triple("boolean", null, value.content)
        value.content.toIntOrNull() != null -> Triple("integer", null, value.content)
        else -> Triple("double", null, value.content)
    }

    route("GET", "/datafiles/{file}", open = true) { c ->
        val sdkKey = c.params[0].removeSuffix(".json")
        val flags = mutableListOf<JsonElement>()
        val rollouts = mutableListOf<JsonElement>()
        table("features").entries.forEachIndexed { i, (key, variables) ->
            val typed = variables.entries.mapIndexed { j, (name, value) -> Triple("$i.$j", name, variable(value)) }
            flags += obj(
                "id" to text("feature$i"), "key" to text(key), "rolloutId" to text("rollout$i"), "experimentIds" to none(),
                "variables" to JsonArray(typed.map { (id, name, v) ->
                    obj("id" to text(id), "key" to text(name), "type" to text(v.first), "subType" to v.second?.let(::text), "defaultValue" to text(v.third))
                }),
            )
            val variation = obj(
                "id" to text("variation$i"), "key" to text("on"), "featureEnabled" to JsonPrimitive(true),
                "variables" to JsonArray(typed.map { (id, _, v) -> obj("id" to text(id), "value" to text(v.third)) }),
            )
            val everyone = obj(
                "id" to text("rule$i"), "key" to text("everyone_$key"), "status" to text("Running"), "layerId" to text("rollout$i"),
                "audienceIds" to none(), "audienceConditions" to none(), "forcedVariations" to JsonObject(emptyMap()),
                "variations" to JsonArray(listOf(variation)),
                "trafficAllocation" to JsonArray(listOf(obj("entityId" to text("variation$i"), "endOfRange" to JsonPrimitive(10000)))),
            )
            rollouts += obj("id" to text("rollout$i"), "experiments" to JsonArray(listOf(everyone)))
        }
        obj(
            "version" to text("4"), "projectId" to text(sdkKey), "accountId" to text(sdkKey), "revision" to text("1"),
            "sdkKey" to text(sdkKey), "environmentKey" to text("development"), "anonymizeIP" to JsonPrimitive(true),
            "botFiltering" to JsonPrimitive(false), "sendFlagDecisions" to JsonPrimitive(false),
            "attributes" to none(), "audiences" to none(), "typedAudiences" to none(), "events" to none(), "groups" to none(),
            "experiments" to none(), "integrations" to none(), "featureFlags" to JsonArray(flags), "rollouts" to JsonArray(rollouts),
        )
    }
}
