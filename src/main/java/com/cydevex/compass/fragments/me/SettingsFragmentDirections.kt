/*
 * Builds the navigation requests out of the settings screen: four parameterless actions wrapped in
 * ActionOnlyNavDirections, plus a web view action whose data class puts a title and URL into its
 * arguments Bundle.
 */
package com.cydevex.compass.fragments.me

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cydevex.compass.R

public abstract class SettingsFragmentDirections private constructor() {
  public data class ActionSettingsFragmentToWebViewActivity(
    public val webviewTitle: String?,
    public val webviewUrl: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settings_fragment_to_web_view_activity

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, and both keys are always written, each holding
        // null when the matching value is null.
        val result = Bundle()
        result.putString("webviewTitle", this.webviewTitle)
        result.putString("webviewUrl", this.webviewUrl)
        return result
      }
  }

  public companion object {
    public fun toAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_fragment_to_account)

    public fun toDisclaimer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_fragment_to_disclaimer_activity)

    public fun toSelectRegion(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_fragment_to_select_region)

    public fun toVinylCacheSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settings_fragment_to_vinyl_cache_settings)

    /**
     * Both values are nullable and have no defaults, so callers pass them explicitly, null
     * included.
     */
    public fun toWebView(webviewTitle: String?, webviewUrl: String?): NavDirections =
        SettingsFragmentDirections.ActionSettingsFragmentToWebViewActivity(webviewTitle, webviewUrl)
  }
}
