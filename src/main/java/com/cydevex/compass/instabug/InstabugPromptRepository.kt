/*
 * Saves and loads one prompt record as a JSON string in user-scoped settings under one fixed key,
 * so each save replaces the previous record. Both calls switch to the IO dispatcher. Writing
 * reports any encode or storage exception as a failed Result. Reading turns a missing value into
 * null.
 */
package com.cydevex.compass.instabug

import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class InstabugPromptRepository(
    private val settings: CompassSettings
) {

    suspend fun addInstabugRecord(
        record: InstabugPromptRecord
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Both serialization and the settings write sit inside runCatching, so callers get
        // Result.failure instead of an exception.
        runCatching {
            val value = Json.encodeToString(InstabugPromptRecord.Companion.serializer(), record)
            settings.putString(
                value,
                KEY_INSTABUG_PROMPT,
                SettingScope.USER,
                false
            )
        }
    }

    suspend fun getCurrentUserInstabugRecord(): InstabugPromptRecord? =
        withContext(Dispatchers.IO) {
            val value = settings.getString(
                KEY_INSTABUG_PROMPT,
                SettingScope.USER,
                false
            ) ?: return@withContext null
            // Malformed or incompatible JSON also yields null, so callers cannot tell it apart
            // from no stored record.
            runCatching { Json.decodeFromString(InstabugPromptRecord.Companion.serializer(), value) }.getOrNull()
        }

    companion object {
        private const val KEY_INSTABUG_PROMPT = "key_instabug_prompt"
    }
}
