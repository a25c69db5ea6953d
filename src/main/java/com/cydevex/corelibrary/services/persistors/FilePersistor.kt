/*
 * Stores each key as one file under basePath, written either as raw UTF-8 bytes or through
 * EncryptedFile with AES256-GCM streaming under masterKey. Plain text is used when encrypted is
 * false or isPlainTextType accepts the model's simple class name. loadModel applies the same test
 * to the template's class, so a file reads back only if the template is the same kind of model as
 * the one saved. Read and write errors go through catchAndReport and are logged, not thrown.
 */
package com.cydevex.corelibrary.services.persistors

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import apiv3.Model
import java.io.File
import java.io.FileInputStream
import unnamed.CrashLogger
import unnamed.ErrorReporterProvider
import unnamed.catchAndReport

class FilePersistor(
    private val applicationContext: Context,
    private val masterKey: MasterKey,
    private val basePath: String,
    private val crashlytics: CrashLogger = CrashLogger(),
) {
    companion object {
        private val flaggedTypes: Map<String, Boolean> = mapOf()
        private val ignoredClassNames = listOf("UiBuilder")
    }

    fun deleteFile(key: String, encrypted: Boolean) {
        // The encrypted flag is ignored because both formats use the same path; deleting a missing
        // file does nothing.
        File(getFilePath(key)).delete()
    }


    fun getFilePath(key: String) = "$basePath/$key"

    private fun encryptedFileFor(file: File) = EncryptedFile.Builder(
        applicationContext,
        file,
        masterKey,
        EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB,
    ).build()

    fun loadModel(key: String, template: Model<*>, encrypted: Boolean): String? {
        val file = File(getFilePath(key))
        if (!file.exists()) {
            // A missing file is an ordinary miss; only keys containing "user-" are also logged.
            if (key.contains("user-")) {
                ErrorReporterProvider.reporter?.log("compass_cache_user | FNF | $key")
            }
            return null
        } else {
            var data: String? = null
            catchAndReport(
                crashlytics,
                {
                    // This test must match saveModel's writesPlainText; if they differ, the read
                    // fails and null is returned.
                    data = if (!isPlainTextType(template::class.simpleName) && encrypted) {
                        encryptedFileFor(file).openFileInput().use { input -> String(input.readBytes(), Charsets.UTF_8) }
                    } else {
                        FileInputStream(file).use { fIn -> fIn.readBytes().decodeToString() }
                    }
                },
                { e ->
                    ErrorReporterProvider.reporter?.log(
                        "compass_cache | error decrypting | key: $key",
                        e,
                    )
                },
            )

            // Still null when the read threw.
            return data
        }
    }

    fun saveModel(key: String, json: String, model: Model<*>, encrypted: Boolean) {
        val writesPlainText = isPlainTextType(model::class.simpleName) || !encrypted
        catchAndReport(
            crashlytics,
            {
                val file = File(getFilePath(key))
                // EncryptedFile refuses to open an output over an existing file, so the old one
                // must be removed first.
                if (file.exists()) file.delete()
                val bytes = json.toByteArray()
                if (writesPlainText) {
                    file.createNewFile()
                    file.outputStream().buffered().use { output ->
                        output.write(bytes)
                        output.flush()
                    }
                } else {
                    encryptedFileFor(file).openFileOutput().use { output ->
                        output.write(bytes)
                        output.flush()
                    }
                }
            },
            { e ->
                ErrorReporterProvider.reporter?.log(
                    "compass_cache | error encrypting | key: $key",
                    e,
                )
            },
        )
    }

    // True for unknown, flagged or ignored types; their files are read and written as plain text.
    private fun isPlainTextType(className: String?): Boolean {
        // Classes without a simple name, such as anonymous objects, are always stored as plain
        // text.
        if (className == null) {
            return true
        }

        val isClassFlagged = flaggedTypes[className] == true
        // Substring match: any class name containing "UiBuilder", for example
        // "HomeUiBuilderState", counts as ignored.
        val isClassIgnored = ignoredClassNames.any { className.contains(it) }

        return isClassFlagged || isClassIgnored
    }
}
