package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Strings kept in memory in front of the file and preference stores; encrypted and plain entries apart. */
class MemoryCache {
    private val plain = ConcurrentHashMap<String, String>()
    private val encrypted = ConcurrentHashMap<String, String>()

    private fun map(isEncrypted: Boolean) = if (isEncrypted) encrypted else plain

    fun get(key: String, isEncrypted: Boolean): String? = map(isEncrypted)[key]

    fun put(key: String, value: String, isEncrypted: Boolean) {
        map(isEncrypted)[key] = value
    }

    fun remove(key: String, isEncrypted: Boolean) {
        map(isEncrypted).remove(key)
    }

    fun clear() {
        plain.clear()
        encrypted.clear()
    }
}
