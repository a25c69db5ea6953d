/*
 * Registers an in-memory JCA provider under the name AndroidKeyStore. Its key store answers every
 * lookup from one map that all instances share. Its AES generator makes keys with the JDK's SunJCE
 * provider and, when its init spec gave an alias, puts the key in that map, so the key can then be
 * read back by alias through the key store. Installer adds the provider when the test run starts,
 * and only deleteEntry removes keys from the map.
 */
package com.cydevex.compass.testing

import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The "AndroidKeyStore" JCA provider that Robolectric lacks, for the app's encrypted settings
 * (androidx.security MasterKey, Tink): AES keys made by the JDK and kept in memory by alias.
 * Surefire installs it once for the JVM ([Installer]); the key spec is read reflectively because
 * each Robolectric sandbox loads its own android classes.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    init {
        // The values are class names that JCA instantiates by reflection, so Store and
        // AesGenerator are nested, non-inner classes with no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date(0) else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys can be stored: any other Key fails this cast with a
            // ClassCastException. A repeated alias replaces the earlier key.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Enumerates a copy of the aliases, so later changes to the map do not reach the
         * enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        /**
         * Loading and storing do nothing, so KeyStore.load(null) succeeds and the map is the only
         * storage.
         */
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySize = 256

        override fun engineInit(random: SecureRandom?) {}
        /**
         * Reads the alias and size through reflection, so a spec without these getters throws
         * NoSuchMethodException. A size of 0 or less falls back to 256, and a null spec clears the
         * alias and gives 256.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // an android.security.keystore.KeyGenParameterSpec
            alias = params?.javaClass?.getMethod("getKeystoreAlias")?.invoke(params) as String?
            keySize = (params?.javaClass?.getMethod("getKeySize")?.invoke(params) as Int?)?.takeIf { it > 0 } ?: 256
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(keySize)
            // The key is stored only if the spec init set an alias. The init overloads without a
            // spec leave alias and keySize as they were.
            return generator.generateKey().also { key -> alias?.let { keys[it] = key } }
        }
    }

    class Installer : RunListener() {
        override fun testRunStarted(description: Description?) {
            Security.addProvider(FakeAndroidKeyStore())
        }
    }

    companion object {
        private val keys = mutableMapOf<String, SecretKey>()
    }
}
