package unnamed

import zendesk.android.Zendesk

/** Prepares the Zendesk support conversation before it is shown. */
object SupportLauncher {
    /**
     * The conversation carries the agent the user came from and the product they were reading
     * about, so support sees the context.
     */
    fun setup(agentId: String, product: String) {
        Zendesk.instance.messaging.setConversationFields(
            mapOf("agent_id" to agentId, "learn_more_product" to product)
        )
    }
}
