package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the web view screen, under the keys its navigation actions put them
 * (MoreFragmentDirections.actionToWebView: "webviewTitle", "webviewUrl"); absent keys give null.
 */
public data class WebViewArgs(
    public val title: String? = null,
    public val url: String? = null
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebViewArgs =
            WebViewArgs(bundle.getString("webviewTitle"), bundle.getString("webviewUrl"))
    }
}
