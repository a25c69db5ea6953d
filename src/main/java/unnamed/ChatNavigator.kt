package unnamed

import android.content.Context

/**
 * The support chat used instead of Zendesk messaging while Zendesk is switched off remotely
 * (disable_zendesk): the help centre page, in the browser.
 */
object ChatNavigator {
    fun open(context: Context) {
        BrowserLauncher.launchUrl(context, "https://support.realty.example/hc/en-us")
    }
}
