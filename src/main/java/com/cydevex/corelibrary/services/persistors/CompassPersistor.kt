/*
 * Layers an in-memory cache over two backing stores, a file store for model JSON and a token store
 * for plain strings, with every entry addressed by key plus the encrypted flag. Loads read memory
 * first, fall back to the backing store and copy any hit into memory. Puts and saves skip all work
 * when memory already holds the same text. Model saves run later on the IO dispatcher, and a
 * per-key sequence number in latestSave together with the per-key lock decides which of several
 * queued saves reaches disk.
 */
package com.cydevex.corelibrary.services.persistors

import android.os.Build
import apiv3.Model
import apiv3.fromJson
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.MemoryCache
import unnamed.TokenStorage
import unnamed.catchAndReport

class CompassPersistor(
    private val memoryCache: MemoryCache,
    private val modelPersistor: FilePersistor,
    private val stringPersistor: TokenStorage,
) {
    /**
     * Entries are only added, never removed here, so each key keeps its lock object for the life
     * of this instance.
     */
    private val locks = ConcurrentHashMap<String, Any>()
    /**
     * Holds the highest sequence number issued by saveModel for each key; a background save
     * compares against it before writing.
     */
    private val latestSave = ConcurrentHashMap<String, Long>()

    fun clearMemoryCache() {
        memoryCache.clear()
    }

    fun evictFromFileCache(key: String, encrypted: Boolean) {
        memoryCache.remove(key, encrypted)
        modelPersistor.deleteFile(key, encrypted)
    }

    fun evictFromStringCache(key: String, encrypted: Boolean) {
        memoryCache.remove(key, encrypted)
        stringPersistor.remove(key, encrypted)
    }

    fun evictFromAllCaches(key: String, encrypted: Boolean) {
        memoryCache.remove(key, encrypted)
        stringPersistor.removeNow(key, encrypted)
        modelPersistor.deleteFile(key, encrypted)
    }

    // One lock object per key, so concurrent saves of the same key are serialized.
    private fun getLock(key: String): Any {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locks.computeIfAbsent(key) { Any() }
        } else {
            // computeIfAbsent needs API 24. Here, putIfAbsent returns the lock already stored, or
            // null when the fresh object was just inserted, in which case that object is returned.
            synchronized(locks) {
                val new = Any()
                locks.putIfAbsent(key, new) ?: new
            }
        }
    }

    fun <M : Model<*>> loadModel(key: String, template: M, encrypted: Boolean): M? {
        // A null file result caches nothing, so a later load tries the disk again.
        val data = memoryCache.get(key, encrypted) ?: modelPersistor.loadModel(key, template, encrypted)?.also { data ->
            memoryCache.put(key, data, encrypted)
        }

        return if (data != null) {
            // A parse failure gives null, but the raw text stays in the memory cache.
            catchAndReport<M?>(
                block = { template.fromJson(data) },
                onError = { null },
            )
        } else {
            null
        }
    }

    fun loadString(key: String, encrypted: Boolean): String? {
        return memoryCache.get(key, encrypted) ?: stringPersistor.getString(key, encrypted)?.also { data ->
            memoryCache.put(key, data, encrypted)
        }
    }

    fun saveModel(key: String, json: String, model: Model<*>, encrypted: Boolean) {
        // Example: two saves for key "a" get 1 then 2; if the first task runs last,
        // latestSave["a"] is already 2, so it writes nothing.
        val seq = synchronized(latestSave) {
            val next = (latestSave[key] ?: 0L) + 1
            latestSave[key] = next
            next
        }
        GlobalScope.launch(Dispatchers.IO) {
            // Holding the per-key lock makes the compare, cache update and file write one step, and
            // only the most recently requested save writes, so an older save cannot overwrite a newer one.
            synchronized(getLock(key)) {
                // The memory comparison also drops a save whose JSON matches what an earlier save
                // already cached.
                if (latestSave[key] == seq && memoryCache.get(key, encrypted) != json) {
                    memoryCache.put(key, json, encrypted)
                    modelPersistor.saveModel(key, json, model, encrypted = encrypted)
                }
            }
        }
    }

    @Suppress("unused")
    fun putString(key: String, data: String, encrypted: Boolean) {
        if (memoryCache.get(key, encrypted) != data) {
            memoryCache.put(key, data, encrypted)
            stringPersistor.putString(key, data, encrypted)
        }
    }

    fun putEncryptedString(key: String, data: String, encrypted: Boolean) {
        // This differs from putString only in calling putStringNow instead of putString on the
        // token store.
        if (memoryCache.get(key, encrypted) != data) {
            memoryCache.put(key, data, encrypted)
            stringPersistor.putStringNow(key, data, encrypted)
        }
    }
}
