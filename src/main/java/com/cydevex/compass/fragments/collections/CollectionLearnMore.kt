/*
 * Opens an in-app web view of the Collections learn-more page. It passes a title, the page
 * address, a chat-support flag, an agent ID and a product label as Intent extras. The production
 * flag decides which page is sent.
 */
package com.cydevex.compass.fragments.collections

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cydevex.compass.R
import com.cydevex.compass.activities.WebViewActivity
import unnamed.FeatureFlags

abstract class CollectionLearnMore {

  companion object {

    fun launchLearnMore(context: Context, activity: FragmentActivity?, agentId: String?) {
      // The Intent takes its package from activity, but it is started through context.
      with(Intent(activity, WebViewActivity::class.java)) {
        putExtra("webview_title", context.getString(R.string.learn_more))
        // Production builds open the live page, all others the beta page
        putExtra(
            "webview_url",
            if (FeatureFlags.instance.isProduction()) {
              "https://www.realty.example/pce-content/education/connections/"
            } else {
              "https://beta.realty.example/pce-content/education/connections/"
            })
        putExtra("should_show_chat_support", true)
        // agentId may be null, and the extra is then set with a null value.
        putExtra("agent_id", agentId)
        putExtra("learn_more_product", "Collections")
        context.startActivity(this)
      }
    }
  }
}
