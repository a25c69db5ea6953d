package com.cydevex.compass.privacy

import android.content.Context
import com.cydevex.compass.R
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import unnamed.RemoteFeatureFlags

/** The tracking setting's title: the CPRA feature's text when it has one, else the app's. */
fun Context.getTrackingSettingTitle(): String =
    RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.SETTING_TITLE.key) ?: getString(R.string.tracking_setting_title)

/** The tracking setting's explanation: the CPRA feature's text when it has one, else the app's. */
fun Context.getTrackingSettingSubtitle(): String =
    RemoteFeatureFlags.getString(FeatureKey.CPRA, VariableKey.SETTING_SUBTITLE.key) ?: getString(R.string.tracking_setting_subtitle)
