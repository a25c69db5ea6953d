package unnamed

/** Events of an agent's own screens. */
object AgentAnalytics {
    /** The agent ([agentId]) opened the learn-more page of [product]. */
    @JvmStatic
    fun trackLearnMore(agentId: String?, product: String?) {
        AnalyticsHolder.tracker?.track("Learn More", mapOf("agent_id" to agentId, "product" to product))
    }
}
