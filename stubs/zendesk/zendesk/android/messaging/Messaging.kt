// Stand-in for Zendesk messaging (zendesk.android.messaging.Messaging, support chat), which no registry serves.
package zendesk.android.messaging

import android.content.Context
import android.util.Log

/**
 * Plain stand-in: there is no Zendesk support chat in this build, so a request to open it is
 * only written to the log.
 */
class Messaging internal constructor() {

    /** The fields the next conversation starts with, as the last setConversationFields call gave them. */
    var conversationFields: Map<String, Any> = emptyMap()
        private set

    fun setConversationFields(fields: Map<String, Any>) {
        conversationFields = fields
    }

    fun showMessaging(context: Context?) {
        Log.i("Zendesk", "Support chat requested from ${context?.javaClass?.simpleName}; not available in this build")
    }
}
