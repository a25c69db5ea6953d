/*
 * Checks for a store app update when the observed lifecycle is created and, if one is available,
 * picks an immediate or flexible update flow from feature-flag thresholds, the user's verified
 * state and update staleness. It launches that flow through activity-result launchers registered
 * at construction. Flexible flows also register an install-state listener that calls
 * onUpdateDownloaded once the download finishes; onResume rechecks for a downloaded update and
 * onDestroy unregisters the listener. Each prompt stores the flow name, the prompt time in seconds
 * and 210024701 in global settings. The companion later compares that stored number, logs how long
 * after the prompt the app was reopened, and clears the keys.
 */
package com.cydevex.compass.lifecycleobserver

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import unnamed.AnalyticsHolder
import unnamed.FeatureFlags
import unnamed.InAppUpdateClient
import unnamed.InstallStatusListener
import unnamed.StartForResultContract
import unnamed.UpdateOptions
import unnamed.orFalse
import unnamed.orZero
import unnamed.requestUpdateInfo
import unnamed.setOption
import unnamed.stalenessDays
import unnamed.startUpdateFlow
import unnamed.valueOrZero

/**
 * Observes the given lifecycle and reports update outcomes through the two callbacks;
 * onUpdateFailed may be null, in which case cancelled or failed flows are ignored.
 */
class AppUpdateManager(
    lifecycle: Lifecycle,
    registry: ActivityResultRegistry,
    private val appUpdateManager: InAppUpdateClient,
    private val onUpdateDownloaded: () -> Unit,
    private val onUpdateFailed: ((isForceUpdate: Boolean) -> Unit)? = null,
    private val user: User?,
    private val settings: CompassSettings
) : DefaultLifecycleObserver {

    companion object {
        /**
         * Process-wide flag shared by all instances; it stays false until syncUpdateFlag runs, so
         * logReopenAndClear does nothing before then.
         */
        private var updateRequired = false

        fun syncUpdateFlag(settings: CompassSettings) {
            // The stored value is nullable; a missing key counts as required, just like any number
            // other than 210024701.
            val storedVersionCode = settings.getInt(
                "in_app_update_old_version",
                SettingScope.GLOBAL,
                false
            )
            // 210024701 is the version code of this build
            updateRequired = storedVersionCode == null || 210024701 != storedVersionCode
            // Runs after the flag is set because logReopenAndClear returns immediately when the
            // flag is false.
            logReopenAndClear(settings)
        }

        fun checkUpdateRequired(): Boolean {
            return updateRequired
        }

        /**
         * Builds a reopen-delay bucket from the stored prompt time and tracks it only when a
         * prompt flow was recorded.
         */
        fun logReopenAndClear(settings: CompassSettings) {
            if (checkUpdateRequired().not()) return
            val id = settings.getString("in_app_update_prompt_time", SettingScope.GLOBAL, false)
                ?.toLongOrNull().valueOrZero()

            // Both times are in whole seconds, matching what recordUpdatePrompt stores.
            val current = System.currentTimeMillis() / 1000
            val tminus = current - id
            // Integer division truncates: prompt at 1000 s and now 4600 s gives tminus 3600 and
            // minute 60, which is "reopen in 16-60 mins". A negative value, from a prompt time
            // later than now, matches no range and falls to the last bucket.
            val minute = tminus / 60

            val eventData = when (minute) {
                in 0..15 -> "reopen in 15 mins"
                in 16..60 -> "reopen in 16-60 mins"
                in 61..720 -> "reopen in 1-12 hours"
                in 721..1440 -> "reopen in 12-24 hours"
                in 1441..4320 -> "reopen in 1-3 days"
                in 4321..10080 -> "reopen in 3-7 days"
                in 10081..20160 -> "reopen in 7-14 days"
                in 20161..43200 -> "reopen in 14-30 days"
                else -> "reopen more than 30 days"
            }

            // Any other flow value, including a missing one, returns early and leaves all three
            // keys in place.
            when (settings.getString("in_app_update_flow", SettingScope.GLOBAL, false)) {
                "immediate_update_flow_prompted" -> AnalyticsHolder.tracker?.track(
                    "force_update_successful", mapOf("app_reopen_in" to eventData)
                )

                "flexible_update_flow_prompted" -> AnalyticsHolder.tracker?.track(
                    "flexible_update_successful", mapOf("app_reopen_in" to eventData)
                )

                else -> return
            }

            //clear flow and old code
            settings.remove("in_app_update_flow", SettingScope.GLOBAL, false)
            // Removing the keys means a later call finds no flow and returns before tracking
            // again.
            settings.remove("in_app_update_old_version", SettingScope.GLOBAL, false)
            settings.remove("in_app_update_prompt_time", SettingScope.GLOBAL, false)

        }

    }


    init {
        lifecycle.addObserver(this)
    }

    /**
     * Kept as one instance so that onDestroy unregisters the same listener that onCreate
     * registered.
     */
    private val installStateListener = InstallStatusListener { installState: InstallState ->
        onInstallStateChanged(installState)
    }

    /**
     * Results of immediate flows arrive in onImmediateResult under the registry key "immediate".
     */
    private val immediateLauncher =
        registry.register(
            "immediate",
            StartForResultContract()
        ) { result ->
            onImmediateResult(result)
        }

    /**
     * Results of flexible flows arrive in onFlexibleResult; the flow itself is separate from
     * download progress, which comes through installStateListener.
     */
    private val flexibleLauncher =
        registry
            .register(
                "flexible",
                StartForResultContract()
            ) { result ->
                onFlexibleResult(result)
            }

    private fun onFlexibleResult(result: ActivityResult) {
        // Any code other than RESULT_OK, including a user cancel, is reported with isForceUpdate
        // false.
        if (result.resultCode != Activity.RESULT_OK) onUpdateFailed?.invoke(false)
    }

    private fun onImmediateResult(result: ActivityResult) {
        // The same check as the flexible case, but reported with isForceUpdate true.
        if (result.resultCode != Activity.RESULT_OK) onUpdateFailed?.invoke(true)
    }

    private fun onInstallStateChanged(installState: InstallState) {
        // Statuses other than DOWNLOADED, such as progress or failure states, are ignored here.
        if (installState.installStatus() == InstallStatus.DOWNLOADED)
            onUpdateDownloaded()
    }

    /**
     * Writes the prompt record only when the stored flow differs from this one. Repeated prompts
     * of the same flow therefore keep the first prompt time, while switching flows overwrites all
     * three keys.
     */
    private fun recordUpdatePrompt(immediate: Boolean) {
        if (immediate) {
            if (settings.getString("in_app_update_flow", SettingScope.GLOBAL, false) != "immediate_update_flow_prompted") {
                AnalyticsHolder.tracker?.track(
                    "force_update_prompted"
                )
                settings.putString("immediate_update_flow_prompted", "in_app_update_flow", SettingScope.GLOBAL, false)
                settings.putString((System.currentTimeMillis() / 1000).toString(), "in_app_update_prompt_time", SettingScope.GLOBAL, false)
                settings.putInt(210024701, "in_app_update_old_version", SettingScope.GLOBAL, false)
            }
        } else {
            if (settings.getString("in_app_update_flow", SettingScope.GLOBAL, false) != "flexible_update_flow_prompted") {

                AnalyticsHolder.tracker?.track(
                    "flexible_update_prompted"
                )

                settings.putString("flexible_update_flow_prompted", "in_app_update_flow", SettingScope.GLOBAL, false)
                settings.putString((System.currentTimeMillis() / 1000).toString(), "in_app_update_prompt_time", SettingScope.GLOBAL, false)
                settings.putInt(210024701, "in_app_update_old_version", SettingScope.GLOBAL, false)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Called whether or not a flexible flow ever registered the listener.
        appUpdateManager.unregisterListener(installStateListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Queries again on every resume, so an update that is already downloaded is reported on
        // return. onUpdateDownloaded can therefore run both here and from the listener for the
        // same download.
        val appUpdateInfoTask = appUpdateManager.requestUpdateInfo()
        appUpdateInfoTask.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED)
                onUpdateDownloaded()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Only a successful query is handled; a failed task starts no flow and calls no callback.
        val appUpdateInfoTask = appUpdateManager.requestUpdateInfo()
        appUpdateInfoTask.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                // Missing minimum versions go through orZero and are compared against 210024701.
                val immediateMinAppVersion =
                    (FeatureFlags.sessionManager.getIntVariable(VariableKey.IMMEDIATE_MIN_APP_VERSION)).orZero()
                val flexibleMinAppVersion =
                    (FeatureFlags.sessionManager.getIntVariable(VariableKey.FLEXIBLE_MIN_APP_VERSION)).orZero()
                val immediateAgent = FeatureFlags.sessionManager.isEnabled(VariableKey.IMMEDIATE_AGENT)
                val immediateConsumer =
                    FeatureFlags.sessionManager.isEnabled(VariableKey.IMMEDIATE_CONSUMER)
                val flexibleAgent = FeatureFlags.sessionManager.isEnabled(VariableKey.FLEXIBLE_AGENT)
                val flexibleConsumer =
                    FeatureFlags.sessionManager.isEnabled(VariableKey.FLEXIBLE_CONSUMER)
                // A missing staleness threshold becomes Int.MAX_VALUE, so the staleness fallback
                // below can never prompt.
                val daysOfStaleness =
                    (FeatureFlags.sessionManager.getIntVariable(VariableKey.STALENESS_DAYS)) ?: Int.MAX_VALUE


                // The first matching branch wins, so immediate checks come before flexible ones.
                // Verified users are governed by the agent flags and all others by the consumer
                // flags. For example, a verified user with an immediate minimum of 210024800 and
                // immediateAgent on gets the immediate flow.
                when {
                    210024701 < immediateMinAppVersion
                            && immediateAgent && user?.isVerified.orFalse() -> {
                        // The prompt is recorded before the flow starts, so the record exists even
                        // if the user then cancels.
                        recordUpdatePrompt(true)
                        appUpdateManager.startUpdateFlow(
                            info,
                            immediateLauncher,
                            UpdateOptions.newBuilder(IMMEDIATE).setOption(false).build()
                        )
                    }

                    210024701 < immediateMinAppVersion
                            && immediateConsumer && user?.isVerified.orFalse().not() -> {
                        recordUpdatePrompt(true)
                        appUpdateManager.startUpdateFlow(
                            info,
                            immediateLauncher,
                            UpdateOptions.newBuilder(IMMEDIATE).setOption(false).build()
                        )
                    }

                    210024701 < flexibleMinAppVersion
                            && flexibleAgent && user?.isVerified.orFalse() -> {
                        recordUpdatePrompt(false)
                        // Registered before the flow starts so that the DOWNLOADED status reaches
                        // onUpdateDownloaded.
                        appUpdateManager.registerListener(installStateListener)
                        appUpdateManager.startUpdateFlow(
                            info,
                            flexibleLauncher,
                            UpdateOptions.newBuilder(FLEXIBLE).setOption(false).build()
                        )
                    }

                    210024701 < flexibleMinAppVersion
                            && flexibleConsumer && user?.isVerified.orFalse().not() -> {
                        recordUpdatePrompt(false)
                        appUpdateManager.registerListener(installStateListener)
                        appUpdateManager.startUpdateFlow(
                            info,
                            flexibleLauncher,
                            UpdateOptions.newBuilder(FLEXIBLE).setOption(false).build()
                        )
                    }

                    // not stale enough yet: no prompt
                    info.stalenessDays().orZero() <= daysOfStaleness -> {
                        // For example, stalenessDays 5 with a threshold of 7 shows no prompt, and
                        // a missing stalenessDays value counts as 0.
                        Unit
                    }

                    else -> {
                        // Reached when no flag branch matched and staleness exceeds the threshold
                        // (for example 10 days against 7); this starts a flexible flow regardless
                        // of user type or flags.
                        recordUpdatePrompt(false)
                        appUpdateManager.registerListener(installStateListener)
                        appUpdateManager.startUpdateFlow(
                            info,
                            flexibleLauncher,
                            UpdateOptions.newBuilder(FLEXIBLE).setOption(false).build()
                        )

                    }
                }
            }

        }
    }
}
