/*
 * Builds the one navigation request out of the training screen: a data class that puts a nullable
 * title and URL into a Bundle under "webviewTitle" and "webviewUrl", alongside the
 * training-to-web-view action id.
 */
package com.cydevex.compass.fragments.me

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cydevex.compass.R

public abstract class TrainingFragmentDirections private constructor() {
  public data class ActionTrainingFragmentToWebViewActivity(
    public val webviewTitle: String?,
    public val webviewUrl: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_training_fragment_to_web_view_activity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are written even when the values are null.
        result.putString("webviewTitle", this.webviewTitle)
        result.putString("webviewUrl", this.webviewUrl)
        return result
      }
  }

  public companion object {
    public fun toWebView(webviewTitle: String?, webviewUrl: String?): NavDirections =
        TrainingFragmentDirections.ActionTrainingFragmentToWebViewActivity(webviewTitle, webviewUrl)
  }
}
