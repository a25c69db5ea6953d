/*
 * Checks how SearchToken.toAction maps a token's queryType and the wasAdded flag to an Action.
 * Listing IDs and addresses each get their own action, an agent name carries wasAdded, and every
 * other type listed here, or a null type, gives OtherAction.
 */
package com.cydevex.corelibrary.models

import com.cydevex.corelibrary.models.SearchToken.Action
import com.cydevex.corelibrary.models.SearchToken.QueryType
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchTokenActionTest {

    /**
     * Only queryType varies between tokens; the region and query stay fixed.
     */
    private fun token(type: QueryType?) = SearchToken(regionId = "nyc", query = "q", queryType = type)

    @Test
    fun listingIdsAndAddressesGiveTheirOwnActions() {
        assertEquals(Action.ListingIdAction, token(QueryType.LISTING_IDS).toAction(wasAdded = false))
        assertEquals(Action.AddressAction, token(QueryType.ADDRESSES).toAction(wasAdded = false))
    }

    @Test
    fun agentNameCarriesWhetherTheTokenWasAdded() {
        assertEquals(Action.AgentNameAction(true), token(QueryType.AGENT_NAME).toAction(wasAdded = true))
        assertEquals(Action.AgentNameAction(false), token(QueryType.AGENT_NAME).toAction(wasAdded = false))
    }

    @Test
    fun everyOtherTypeAndANullTypeGiveOtherAction() {
        // Each type's name, or "null", is the assertion message, so a failure names its case.
        val others = listOf(QueryType.KEYWORDS, QueryType.PRIVATE_SCHOOLS, QueryType.NEARBY, QueryType.CITIES, null)
        others.forEach { type ->
            assertEquals(type?.name ?: "null", Action.OtherAction, token(type).toAction(wasAdded = true))
        }
    }
}
