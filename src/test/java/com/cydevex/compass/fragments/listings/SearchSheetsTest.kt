package com.cydevex.compass.fragments.listings

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.SearchSuggestViewMoreActivity
import com.cydevex.compass.testing.texts
import com.cydevex.corelibrary.models.SearchToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Recent searches "view more": the screen the search suggestions open with all the user's recent
 * searches (the suggestions screen itself is not in the tree) lists them and hands the tapped one
 * back to its caller.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSheetsTest {
    private fun recent(title: String, region: String) =
        SearchToken(regionId = region, query = title, queryType = SearchToken.QueryType.CITIES, title = title, subtitle = "NY")

    @Test
    fun viewMoreListsTheRecentSearchesAndReturnsTheTappedOne() {
        val recents = arrayListOf(recent("Brooklyn", "r1"), recent("Queens", "r2"), recent("Harlem", "r3"))
        val intent = Intent().putExtra("recent_search_tokens", recents)
        val screen = Robolectric.buildActivity(SearchSuggestViewMoreActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Brooklyn", "Queens", "Harlem"), (0 until list.childCount).map { list.getChildAt(it).texts().first() })

        list.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("r2", (shadowOf(screen).resultIntent.getSerializableExtra("search_token") as SearchToken).regionId)
        assertEquals(true, screen.isFinishing)
    }
}
