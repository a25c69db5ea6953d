package unnamed

import android.util.Log

/**
 * Analytics of the contact actions (call, text, e-mail) started from the app.
 */
object ContactAnalytics {
    private const val TAG = "ContactAnalytics"

    fun trackContactAction(contact: Contact, action: String, product: String, source: String) {
        Log.i(TAG, "contact_action action=$action product=$product source=$source " +
            "phones=${contact.phoneNumbers()?.size ?: 0} emails=${contact.emailAddresses()?.size ?: 0}")
    }
}
