package unnamed

import java.io.File
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps Vinyl records on disk under [path], one JSON file per record. A record's key is its
 * serialized request part (id, name and items), and its file is named by the key's SHA-256, so
 * the same request always lands on the same file. Writes go through a temporary file and a
 * rename, so a reader never sees half a record.
 */
class TapeStorage(private val environment: Environment, private val path: String) {

    private val directory get() = File(path)

    fun now(): Long = environment.now()

    fun load(request: ListingRequest): ListingRequest? = synchronized(this) {
        val file = fileOf(request)
        if (!file.isFile) return null
        try {
            read(JSONObject(file.readText()))
        } catch (e: Exception) {
            // An unreadable record is dropped, as if it was never stored
            file.delete()
            null
        }
    }

    fun save(record: ListingRequest) = synchronized(this) {
        directory.mkdirs()
        val file = fileOf(record)
        val temp = File(directory, file.name + ".tmp")
        temp.writeText(JsonUtils.toJson(environment.jsonMapper.toJson(record)))
        if (!temp.renameTo(file)) {
            file.delete()
            temp.renameTo(file)
        }
    }

    fun remove(request: ListingRequest) = synchronized(this) {
        fileOf(request).delete()
    }

    /** Every stored record that can be read. */
    fun records(): List<ListingRequest> = synchronized(this) {
        directory.listFiles { file -> file.name.endsWith(SUFFIX) }.orEmpty().mapNotNull { file ->
            try {
                read(JSONObject(file.readText()))
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun fileOf(request: ListingRequest): File {
        val key = request.serialize(environment.jsonMapper)
        val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        return File(directory, digest.joinToString("") { "%02x".format(it) } + SUFFIX)
    }

    private fun read(json: JSONObject): ListingRequest {
        val items = json.optJSONArray("items") ?: JSONArray()
        val record = ListingRequest(
            json.optString("id"),
            json.optString("name"),
            (0 until items.length()).map { readConfig(items.getJSONObject(it)) },
            json.optJSONObject("config")?.let { readConfig(it) }
        )
        json.optJSONObject("status")?.let { status ->
            val tags = status.optJSONArray("tags") ?: JSONArray()
            record.setStatus(ListingState().apply {
                setTags((0 until tags.length()).map { tags.getString(it) })
                setExpiresAt(status.optLong("expiresAt"))
            })
        }
        return record
    }

    private fun readConfig(json: JSONObject): ListingConfig =
        ListingConfig(json.optString("type"), json.opt("value")?.takeIf { it != JSONObject.NULL })

    companion object {
        private const val SUFFIX = ".json"
    }
}
