/*
 * Opens a URL in a Chrome Custom Tab when an installed app can handle that intent, and otherwise
 * in the in-app WebViewActivity. launchUrl ignores a null URL. createBrowserIntent builds the
 * custom-tab intent first, then asks the package manager whether it resolves before choosing which
 * intent to return.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.cydevex.compass.activities.WebViewActivity

abstract class BrowserLauncher {
    companion object {

        fun launchUrl(context: Context, url: String?) {
            url?.let {
                context.startActivity(createBrowserIntent(context, url))
            }
        }

        fun createBrowserIntent(context: Context, url: String): Intent {
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                setShowTitle(true)
                setUrlBarHidingEnabled(true)
            }.build()

            customTabsIntent.intent.setData(Uri.parse(url))
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            // A null from resolveActivity means no app accepts the custom-tab intent. The fallback
            // logs this and passes the URL as both the page and its title.
            return customTabsIntent.intent.takeIf {
                context.packageManager.resolveActivity(it, 0) != null
            } ?: run {
                ErrorReporterProvider.reporter?.let {
                    it.log("Browser supporting chrome custom tabs not found")
                }
                Intent(context, WebViewActivity::class.java).apply {
                    putExtra("webview_url", url)
                    putExtra("webview_title", url)
                }
            }
        }
    }
}
