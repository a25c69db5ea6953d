package unnamed

import android.content.Context
import java.io.File
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.cydevex.corelibrary.services.persistors.CompassPersistor
import com.cydevex.corelibrary.services.persistors.FilePersistor

/**
 * Builds the app's one persistor on first use: a memory cache in front of files under
 * files/persistor (models) and two preference files (strings), the encrypted variants sealed with
 * the app's master key in the Android keystore.
 */
class Persistence(private val context: Context) {

    private val compassPersistor: CompassPersistor by lazy {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val securePreferences = EncryptedSharedPreferences.create(
            context,
            "compass_secure_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        CompassPersistor(
            MemoryCache(),
            FilePersistor(context, masterKey, File(context.filesDir, "persistor").apply { mkdirs() }.absolutePath),
            TokenStorage(context.getSharedPreferences("compass_preferences", Context.MODE_PRIVATE), securePreferences)
        )
    }

    fun getPersistor(): CompassPersistor = compassPersistor
}
