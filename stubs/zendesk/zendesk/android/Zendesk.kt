// Stand-in for the Zendesk SDK entry point (zendesk.android.Zendesk, zendesk-android), which no registry serves.
package zendesk.android

import zendesk.android.messaging.Messaging

/**
 * The one Zendesk instance of the process; the app reaches support chat through [messaging].
 */
class Zendesk private constructor() {

    val messaging: Messaging = Messaging()

    companion object {
        val instance: Zendesk by lazy { Zendesk() }
    }
}
