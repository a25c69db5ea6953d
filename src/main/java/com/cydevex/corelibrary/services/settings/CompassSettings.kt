package com.cydevex.corelibrary.services.settings

import apiv3.Model
import apiv3.toJson
import com.cydevex.corelibrary.services.persistors.CompassPersistor
import unnamed.CrashLogger
import unnamed.SessionHandler

/**
 * The app's settings, kept as plain strings (and models as files) by the persistor. A GLOBAL
 * setting is one per device; a USER setting is kept under the signed-in person's id, so another
 * account never reads it, and with nobody signed in it reads as absent and is not written.
 * With forced, a string write reaches storage before the call returns; reads ignore it.
 */
class CompassSettings(
    private val sessionHandler: SessionHandler,
    private val persistor: CompassPersistor,
    private val crashLogger: CrashLogger,
) {
    /** The stored key of [key] in [scope], null for a USER setting with nobody signed in. */
    private fun scopedKey(key: String, scope: SettingScope): String? = when (scope) {
        SettingScope.GLOBAL -> key
        SettingScope.USER -> sessionHandler.user?.personId?.let { "$it.$key" }
    }

    fun putString(value: String, key: String, scope: SettingScope, forced: Boolean) {
        val stored = scopedKey(key, scope) ?: return
        if (forced) persistor.putEncryptedString(stored, value, false) else persistor.putString(stored, value, false)
    }

    fun getString(key: String, scope: SettingScope, forced: Boolean): String? {
        val stored = scopedKey(key, scope) ?: return null
        return persistor.loadString(stored, false)
    }

    fun putInt(value: Int, key: String, scope: SettingScope, forced: Boolean) =
        putString(value.toString(), key, scope, forced)

    /** Null when absent or not a number. */
    fun getInt(key: String, scope: SettingScope, forced: Boolean): Int? = getString(key, scope, forced)?.toIntOrNull()

    fun putBoolean(value: Boolean, key: String, scope: SettingScope, forced: Boolean) =
        putString(value.toString(), key, scope, forced)

    /** Null when absent; any stored text other than "true" (in any case) reads as false. */
    fun getBoolean(key: String, scope: SettingScope, forced: Boolean): Boolean? = getString(key, scope, forced)?.toBoolean()

    fun <M : Model<*>> putObject(value: M, key: String, scope: SettingScope, forced: Boolean) {
        val stored = scopedKey(key, scope) ?: return
        try {
            persistor.saveModel(stored, toJson(value), value, false)
        } catch (e: Exception) {
            crashLogger.report(e)
        }
    }

    /** The stored model, read into an instance of [template]'s class; null when absent or unreadable. */
    fun <M : Model<*>> getObject(key: String, scope: SettingScope, template: M, forced: Boolean): M? {
        val stored = scopedKey(key, scope) ?: return null
        return persistor.loadModel(stored, template, false)
    }

    fun remove(key: String, scope: SettingScope, forced: Boolean) {
        val stored = scopedKey(key, scope) ?: return
        persistor.evictFromAllCaches(stored, false)
    }
}
