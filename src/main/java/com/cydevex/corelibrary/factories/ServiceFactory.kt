/*
 * Lazily assembles the user, region, device-monitoring, metric and map-tile services from one
 * ServiceRegistry, context and persistor. Each lazy value calls the registry's create methods only
 * on first access, so the API clients it wraps are built once per factory, and reading user also
 * forces regionService into existence. The companion helpers need no instance: one builds the A/B
 * testing provider from the SDK key and the stored endpoint, and the other two set up Datadog
 * logging and RUM.
 */
package com.cydevex.corelibrary.factories

import android.content.Context
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import com.cydevex.corelibrary.services.logging.DatadogLoggingService
import com.cydevex.corelibrary.services.map.ParcelTileService
import com.cydevex.corelibrary.services.persistors.CompassPersistor
import unnamed.RegionService
import com.cydevex.corelibrary.services.user.UserService
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import java.util.concurrent.TimeUnit
import unnamed.AbFeatureProvider
import unnamed.AbTestingFeatureProvider
import com.cydevex.corelibrary.services.logging.DatadogMetricService
import unnamed.DeviceMonitor
import unnamed.DeviceMonitorService
import unnamed.ErrorReporter
import unnamed.FeatureFlags
import unnamed.MapTileService
import unnamed.UserManager
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.android.shared.DatafileConfig
import unnamed.AppComponent

class ServiceFactory(
    private val apiFactory: ServiceRegistry,
    private val applicationContext: Context,
    private val persistor: CompassPersistor
) {

    val user: UserManager by lazy {
        UserService(persistor, apiFactory.createUserApi(), regionService, apiFactory.createAgentApi(), apiFactory.createAccountApi())
    }

    val regionService: RegionService by lazy {
        RegionService(apiFactory.createRegionApi())
    }

    val deviceMonitorService: DeviceMonitor by lazy {
        DeviceMonitorService(applicationContext)
    }

    val datadogMetricService: DatadogMetricService by lazy {
        DatadogMetricService(apiFactory.createSiriusAggregation())
    }

    /**
     * The density is taken once, when the service is first used, and passed as a Double; for
     * example, a 420 dpi screen gives 2.625.
     */
    val mapTileService: MapTileService by lazy {
        ParcelTileService(this.applicationContext.resources.displayMetrics.density.toDouble(), this.apiFactory.createParcelTileImageApi())
    }

    companion object {
        fun createApiClient(applicationContext: Context): AbFeatureProvider {
            // The SDK key is read on every call; the datafile is fetched again every 600 seconds
            // (ten minutes), from the backend's host (the base URL setting) at /datafiles/<key>.json.
            // Until that setting is saved there is no host to fetch it from, and no manager.
            val sdkKey = FeatureFlags.instance.getOptimizelySdkKey(applicationContext)
            // Reaching endpointManager through the app component builds it on the core factory if
            // it has not been built yet.
            val host = AppComponent.from(applicationContext).coreLibraryFactory.endpointManager.baseUrl
            val config = if (host.isEmpty()) null else OptimizelyManager.builder()
                .withSDKKey(sdkKey)
                .withDatafileConfig(DatafileConfig(null, sdkKey, host))
                .withDatafileDownloadInterval(600L, TimeUnit.SECONDS)
                .build(applicationContext)

            return AbTestingFeatureProvider(applicationContext, config)
        }

        fun createLoggingService(applicationContext: Context, user: User?): ErrorReporter {
            // Setup runs only while Datadog.isInitialized() is false, but every call still returns a new
            // DatadogLoggingService.
            if (!Datadog.isInitialized()) {
                this.initDatadog(applicationContext, user)
            }

            return DatadogLoggingService()
        }

        fun initDatadog(application: Context, user: User?) {
            // Passed to Datadog as the variant, which is the third Configuration.Builder argument,
            // alongside the environment and the service name.
            val flavorName = "playStoreFlavor"

            val environment = if (FeatureFlags.instance.isProduction()) {
                "production"
            } else {
                "staging"
            }

            // Value depends on the kind of user: guest, agent or consumer; 60 when unset
            val sessionSampleRate = if (user == null) {
                // Each map entry is cast to Int or null. Example: a verified user whose AGENT
                // entry is 25 gets a 25 percent RUM session sample rate.
                FeatureFlags.instance.getVariantMap()[VariableKey.GUEST] as Int?
            } else if (user.isVerified) {
                FeatureFlags.instance.getVariantMap()[VariableKey.AGENT] as Int?
            } else {
                FeatureFlags.instance.getVariantMap()[VariableKey.CONSUMER] as Int?
            }

            // Crash reports are switched off in this setup, so Datadog collects none alongside the
            // logs and RUM events.
            val datadogConfig = Configuration.Builder(
                "<DATADOG_CLIENT_TOKEN>",
                environment,
                flavorName,
                FeatureFlags.instance.getServiceName()
            ).setCrashReportsEnabled(false)
                .useSite(DatadogSite.US1)
                .build()

            // This must run before Rum.enable, which attaches RUM to the SDK instance created
            // here. GRANTED consent lets data upload without a later consent change.
            Datadog.initialize(application, datadogConfig, TrackingConsent.GRANTED)

            val rumConfig = RumConfiguration.Builder("<DATADOG_RUM_APPLICATION_ID>")
                .useViewTrackingStrategy(ActivityViewTrackingStrategy(true))
                .trackLongTasks(10000L)
                .setSessionSampleRate((sessionSampleRate ?: 60).toFloat())
                .build()
            Rum.enable(rumConfig)
        }
    }
}
