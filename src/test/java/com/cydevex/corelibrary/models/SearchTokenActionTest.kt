package com.cydevex.corelibrary.models

import com.cydevex.corelibrary.models.SearchToken.Action
import com.cydevex.corelibrary.models.SearchToken.QueryType
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchTokenActionTest {

    private fun token(type: QueryType?) = SearchToken(regionId = "nyc", query = "q", queryType = type)

    @Test
    fun eachTypeWithAnActionOfItsOwnGivesThatAction() {
        val expected = mapOf(
            QueryType.NEARBY to Action.NearbyAction,
            QueryType.RECENTS to Action.RecentsAction,
            QueryType.ADDRESSES to Action.AddressAction,
            QueryType.SCHOOLS to Action.SchoolAction,
            QueryType.LISTING_IDS to Action.ListingIdAction,
            QueryType.STREETS to Action.StreetAction,
        )
        expected.forEach { (type, action) ->
            assertEquals(type.name, action, token(type).toAction(wasAdded = false))
        }
    }

    @Test
    fun agentNameCarriesWhetherTheTokenWasAdded() {
        assertEquals(Action.AgentNameAction(true), token(QueryType.AGENT_NAME).toAction(wasAdded = true))
        assertEquals(Action.AgentNameAction(false), token(QueryType.AGENT_NAME).toAction(wasAdded = false))
    }

    @Test
    fun everyOtherTypeAndANullTypeGiveOtherAction() {
        val others = listOf(
            QueryType.KEYWORDS, QueryType.PRIVATE_SCHOOLS, QueryType.SCHOOLS_WO_BOUNDARY,
            QueryType.CITIES, QueryType.PARTIAL_STREET, QueryType.BUILDINGS, null
        )
        others.forEach { type ->
            assertEquals(type?.name ?: "null", Action.OtherAction, token(type).toAction(wasAdded = true))
        }
    }
}
