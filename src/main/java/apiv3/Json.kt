package apiv3

import kotlinx.serialization.json.Json

/** The wire format: nulls are left out, keys the app doesn't know are skipped. */
internal val wireJson = Json {
    ignoreUnknownKeys = true
    encodeDefaults = false
}

@Suppress("UNCHECKED_CAST")
fun toJson(model: Model<*>): String = wireJson.encodeToString((model as Model<Any?>).modelSerializer, model)

@JvmName("modelToJson")
fun Model<*>.toJson(): String = toJson(this)

/** Decodes [json] into a model of the same type as [model]; without JSON, [model] itself comes back. */
@Suppress("UNCHECKED_CAST")
fun <M : Model<*>> fromJson(model: M, json: String?): M =
    if (json == null) model else wireJson.decodeFromString(model.modelSerializer, json) as M

@JvmName("modelFromJson")
fun <M : Model<*>> M.fromJson(json: String?): M = fromJson(this, json)
