package unnamed

import android.content.Context

/**
 * The support chat used instead of Zendesk messaging while Zendesk is switched off remotely
 * (disable_zendesk): the help centre page, in the browser.
 */
object ChatNavigator {
    /** The help centre, which the training and support screen also opens. */
    const val HELP_CENTRE_URL = "https://support.realty.example/hc/en-us"

    fun open(context: Context) {
        BrowserLauncher.launchUrl(context, HELP_CENTRE_URL)
    }
}
