package unnamed

import com.cydevex.vinyl.Mode

/**
 * A record store for responses. A record is found by its request part (ListingRequest id, name
 * and items); the handler decides whether a stored record is still served and in what form.
 */
class Vinyl private constructor(
    private val mode: Mode,
    private val storage: TapeStorage,
    private val handler: ItemActionHandler,
) {

    class Builder {
        private var mode: Mode = Mode.CACHE
        private var storage: TapeStorage? = null
        private var handler: ItemActionHandler = DefaultItemActionHandler()

        fun usingMode(mode: Mode) = apply { this.mode = mode }

        fun withStorage(storage: TapeStorage) = apply { this.storage = storage }

        fun withHandler(handler: ItemActionHandler) = apply { this.handler = handler }

        fun create(): Vinyl = Vinyl(mode, checkNotNull(storage) { "A Vinyl needs a storage" }, handler)
    }

    /** The stored record for this request, or null when there is none or it is no longer served. */
    fun find(request: ListingRequest): ListingRequest? {
        val record = storage.load(request) ?: return null
        val context = context()
        if (!handler.matches(record, context)) {
            storage.remove(record)
            return null
        }
        return handler.transform(record, context)
    }

    /** Stores the record, replacing any record of the same request. */
    fun save(record: ListingRequest) {
        handler.apply(record, context())
        storage.save(record)
    }

    fun remove(request: ListingRequest) {
        storage.remove(request)
    }

    /** Removes every record that carries one of the tags. */
    fun purgeTags(tags: List<String>) {
        val purged = storage.records().filter { record -> record.status?.tags.orEmpty().any { it in tags } }
        handler.applyAll(purged, context())
        purged.forEach { storage.remove(it) }
    }

    private fun context() = ActionContext(mode, storage.now())
}
