/*
 * Keeps the user's tracking choice in user-scoped settings and mirrors it in a StateFlow, where
 * null means no choice has been recorded. Construction resolves the consent version and clears the
 * choice when that version has risen. After that, it reloads the flag whenever the observed user
 * emits. setTrackingEnabled writes the settings first, then the flow, and records the consent
 * version only when the user accepts.
 */
package com.cydevex.compass.privacy

import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import snail.Observable
import unnamed.RemoteFeatureFlags
import unnamed.UserPrivacyRepository
import unnamed.orFalse

class CompassUserPrivacyRepository(private val settings: CompassSettings,
                             observableUser: Observable<*>) : UserPrivacyRepository {

    /**
     * Lazy, so the settings are read on first access rather than when the object is built.
     */
    private val trackingEnabledState = lazy {
        MutableStateFlow<Boolean?>(settings.getBoolean(SETTING_TRACKING_ENABLED, SettingScope.USER, false))
    }

    private val consentVersion: Int

    init {
        // A missing stored version counts as 1. While the CPRA flag is on, the remote
        // PROMPT_VERSION overrides it; for example, stored 1 and remote 2 give consentVersion 2.
        val version = settings.getInt(SETTING_CONSENT_VERSION, SettingScope.USER, false) ?: 1
        consentVersion = if (RemoteFeatureFlags.isEnabled(FeatureKey.CPRA)) {
            RemoteFeatureFlags.instance.getIntValue(FeatureKey.CPRA, VariableKey.PROMPT_VERSION.key) ?: version
        } else {
            version
        }

        // A newer consent version than the stored one means the user has to be asked again
        if (consentVersion > version) {
            // Declining stores no version, so while the remote version stays higher, the choice is
            // cleared again each time this class is built.
            setTrackingEnabled(null)
        }

        // Each user emission reloads the flag, so the flow follows the current user's user-scoped
        // setting.
        observableUser.subscribe(onNext = {
            trackingEnabled.value = settings.getBoolean(SETTING_TRACKING_ENABLED, SettingScope.USER, false)
        })
    }

    override fun getTrackingEnabled(): StateFlow<Boolean?> = trackingEnabled

    override fun setTrackingEnabled(enabled: Boolean?) {
        if (enabled != null) {
            settings.putBoolean(enabled, SETTING_TRACKING_ENABLED, SettingScope.USER, false)
        } else {
            settings.remove(SETTING_TRACKING_ENABLED, SettingScope.USER, false)
        }

        trackingEnabled.value = enabled
        // Only acceptance records the version; null and false skip it.
        if (enabled.orFalse()) {
            settings.putInt(consentVersion, SETTING_CONSENT_VERSION, SettingScope.USER, false)
        }
    }

    /**
     * Reading this creates the flow on first use.
     */
    private val trackingEnabled get() = trackingEnabledState.value

    private companion object {
        const val SETTING_TRACKING_ENABLED = "key_tracking_enabled"
        const val SETTING_CONSENT_VERSION = "key_consent_version"
    }
}
