package apiv3.gen.deals.dealsmodel

/**
 * Defines the tool(s) that an agent has used to interact with the deal.
 */
enum class DealTool(val value: Int) {
    /**
     * Deal collections.
     */
    COLLECTIONS(0),

    /**
     * Saved searches.
     */
    SAVED_SEARCHES(1),

    /**
     * Property tours.
     */
    TOURS(2),

    /**
     * Insights.
     */
    INSIGHTS(3),

    /**
     * Marketing center.
     */
    MARKETING_CENTER(4),

    /**
     * Comps/valuations.
     */
    COMPS(5),

    /**
     * Hot sheets/reporting.
     */
    HOT_SHEETS(6),

    /**
     * Open house planners.
     */
    OPEN_HOUSE(7),

    /**
     * Listing editor.
     */
    LISTING_EDITOR(8),

    /**
     * The agent's network.
     */
    NETWORK(9);

    /**
     * Only a lookup map is defined here; there is no serializer.
     */
    object ValueMap {
        /**
         * Finds a tool by its wire number, e.g. 5 gives COMPS; unknown numbers give null.
         */
        val byValue = values().associateBy { it.value }
    }

    companion object
}
