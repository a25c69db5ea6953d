/*
 * Builds and holds the app's core service graph from one application context: storage, endpoint
 * settings, a token provider, two OkHttp clients, the service registry, the service factory, the
 * session manager and settings. Most members are lazy and pull each other in on first access.
 * apiServices is built eagerly during construction, so the token provider, persistence, endpoint
 * manager and both HTTP clients exist as soon as the factory does. cachePath is declared before
 * apiServices, so it is already set when the clients build their cache interceptors, and the
 * optional interceptor passed in is appended last to both clients.
 */
package com.cydevex.corelibrary.factories

import android.content.Context
import com.cydevex.corelibrary.managers.SessionManager
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.vinyl.Mode
import com.datadog.android.okhttp.DatadogInterceptor
import com.instabug.library.apmokhttplogger.InstabugAPMOkhttpInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import unnamed.AuthenticationTokenProvider
import unnamed.CrashLogger
import unnamed.EndpointManager
import unnamed.FeatureFlags
import unnamed.RemoteFeatureFlags
import unnamed.Persistence
import unnamed.SessionHandler
import unnamed.VinylCacheInterceptor

class CoreLibraryFactory(
    val applicationContext: Context,
    private val applicationId: String,
    interceptor: Interceptor?,
) {

    /**
     * The first lambda calls loadString each time it is invoked rather than capturing a token
     * here. The second lambda goes to sessionManager, which is only built the first time that
     * lambda runs.
     */
    val authenticationTokenProvider: AuthenticationTokenProvider by lazy {
        AuthenticationTokenProvider(
            { persistence.getPersistor().loadString("CompassSessionTokenKey", true) },
            { sessionManager.logOut() }
        )
    }

    val persistence: Persistence by lazy {
        Persistence(applicationContext)
    }

    val endpointManager: EndpointManager by lazy {
        EndpointManager(persistence.getPersistor(), FeatureFlags.instance.isProduction())
    }

    val cachePath: String = "${applicationContext.cacheDir.absolutePath}${File.separator}vinyl"

    val urlSession: OkHttpClient by lazy {
        // Timeouts in seconds; in dynamic mode the remote value wins, falling back to 30
        val standardTimeout = if (FeatureFlags.instance.isDynamicTimeoutEnabled()) {
            RemoteFeatureFlags.instance.getIntValue(
                FeatureKey.DYNAMIC_CLIENT_TIMEOUT,
                VariableKey.TIMEOUT.key
            )?.toLong() ?: 30L
        } else {
            // With dynamic timeouts off, no remote value is read: this gives 5 s in production and
            // 10 s otherwise. Example: dynamic on with a remote value of 20 gives 20 s for
            // connect, read and write alike.
            if (FeatureFlags.instance.isProduction()) 5L else 10L
        }
        val builder = OkHttpClient.Builder()
            .connectTimeout(standardTimeout, TimeUnit.SECONDS)
            .readTimeout(standardTimeout, TimeUnit.SECONDS)
            .writeTimeout(standardTimeout, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they are added, so Datadog sees the
        // request first, then the vinyl cache, then Instabug, then the caller's interceptor if one
        // was given.
        builder.addInterceptor(DatadogInterceptor())
        builder.addInterceptor(createVinylCache())
        builder.addInterceptor(InstabugAPMOkhttpInterceptor())
        interceptor?.let { builder.addInterceptor(it) }
        builder.build()
    }

    /**
     * Uses the same interceptor chain as urlSession, but each timeout is a fixed 50 s that ignores
     * both the dynamic-timeout flag and the production check.
     */
    val longPollSession: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(50L, TimeUnit.SECONDS)
            .readTimeout(50L, TimeUnit.SECONDS)
            .writeTimeout(50L, TimeUnit.SECONDS)
        builder.addInterceptor(DatadogInterceptor())
        builder.addInterceptor(createVinylCache())
        builder.addInterceptor(InstabugAPMOkhttpInterceptor())
        interceptor?.let { builder.addInterceptor(it) }
        builder.build()
    }

    // Created eagerly, which also builds the lazy values it takes
    val apiServices: ServiceRegistry = ServiceRegistry(
        authenticationTokenProvider,
        urlSession,
        longPollSession,
        endpointManager,
        applicationContext.packageManager,
        applicationContext.packageName
    )

    val service: ServiceFactory by lazy {
        ServiceFactory(apiServices, applicationContext, persistence.getPersistor())
    }

    /**
     * Reads ServiceRegistry.authenticationService, which the registry's init block has already set
     * because apiServices is built during construction.
     */
    val sessionManager: SessionHandler by lazy {
        SessionManager(
            persistence.getPersistor(),
            ServiceRegistry.authenticationService,
            service.user,
            apiServices.createNotificationsApi(),
            apiServices.createSessionApi(),
            applicationId
        )
    }

    val settings: CompassSettings by lazy {
        CompassSettings(
            sessionManager,
            persistence.getPersistor(),
            CrashLogger()
        )
    }

    // Stores the persisted cache flag (default on) and returns the vinyl cache interceptor
    private fun createVinylCache(): Interceptor {
        // Each client build calls this, so the flag is written twice and each client gets its own
        // interceptor. A missing value enables the cache, while any stored string other than
        // "true" in any case disables it.
        val persistor = persistence.getPersistor()
        val enableCache = persistor.loadString("enable_vinyl_cache", false)
        FeatureFlags.instance.setVinylCacheEnabled(enableCache?.toBoolean() ?: true)
        return VinylCacheInterceptor.create(Mode.CACHE, cachePath, null)
    }
}
