/*
 * Tests the "view more" path for recent searches in two ways. The first builds the view-more
 * activity straight from an intent carrying three SearchTokens, checks that the list keeps their
 * order, and checks the token returned when a row is tapped. The second signs a client in and
 * stores three searches through RecentSearchManager. It then builds the suggest view model and
 * clicks its view-more row. All stored recents are expected on recentListingsSubject, newest
 * first.
 */
package com.cydevex.compass.fragments.listings

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.SearchSuggestViewMoreActivity
import com.cydevex.compass.factories.searchSuggestViewModel
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import apiv3.gen.search.search.SearchQuery
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.corelibrary.models.SearchTokenViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RecentSearchManager
import unnamed.SuggestEvent

/**
 * Recent searches "view more": the screen the search suggestions open with all the user's recent
 * searches (the suggestions screen itself is not in the tree) lists them and hands the tapped one
 * back to its caller.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSheetsTest {
    /**
     * Builds a city token whose query and title are the same text.
     */
    private fun recent(title: String, region: String) =
        SearchToken(regionId = region, query = title, queryType = SearchToken.QueryType.CITIES, title = title, subtitle = "NY")

    @Test
    fun viewMoreListsTheRecentSearchesAndReturnsTheTappedOne() {
        val recents = arrayListOf(recent("Brooklyn", "r1"), recent("Queens", "r2"), recent("Harlem", "r3"))
        val intent = Intent().putExtra("recent_search_tokens", recents)
        val screen = Robolectric.buildActivity(SearchSuggestViewMoreActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Each row's first text is its title, and the rows follow the order of the extra.
        assertEquals(listOf("Brooklyn", "Queens", "Harlem"), (0 until list.childCount).map { list.getChildAt(it).texts().first() })

        // Tapping row 1 returns r2 with RESULT_OK and finishes the screen.
        list.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("r2", (shadowOf(screen).resultIntent.getSerializableExtra("search_token") as SearchToken).regionId)
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun theViewMoreRowPublishesEveryRecentSearch() {
        // This test builds its own driver rather than using a rule, so the finally block stops it.
        val driver = AppDriver("""{"people":[{"personId":"c1","firstName":"Cy","lastName":"Client","email":"cy@example.com"}]}""")
        try {
            driver.signIn("c1")
            val recents = RecentSearchManager(driver.component.coreLibraryFactory.settings)
            // Searches made one after another; settings save in the background, so each waits for the last.
            listOf(recent("Harlem", "r3"), recent("Queens", "r2"), recent("Brooklyn", "r1")).forEachIndexed { n, token ->
                recents.addRecentSearch(token)
                // Each add grows the stored list by one, so waiting for n + 1 keeps the background
                // saves in order.
                driver.waitUntil { recents.recentSearches("", null).size == n + 1 }
            }
            val suggest = driver.component.viewModelFactory().searchSuggestViewModel(SearchQuery())
            var published: List<SearchToken>? = null
            // published keeps the last list the subject emitted.
            suggest.recentListingsSubject.subscribe(onNext = { published = it })

            // The suggestions show a header, two recents and the "view more" row (index 3).
            val viewMore = SearchTokenViewModel(searchToken = SearchToken(regionId = "c1", queryType = SearchToken.QueryType.RECENTS),
                titleResource = R.string.view_more_recent_searches, isTextLink = true)
            // The row's token carries the client id c1 and type RECENTS; 3 is its index among the
            // suggestion rows.
            suggest.onRowClicked(viewMore, SuggestEvent.ItemClick(3, 0), "", null)
            // The searches were added as r3, r2, r1 and come back as r1, r2, r3, newest first. All
            // three are published, although the suggestions show only two.
            assertEquals(listOf("r1", "r2", "r3"), published?.map { it.regionId })
        } finally {
            driver.stop()
        }
    }
}
