package com.cydevex.compass.activities.listings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.common.utils.StringValuesWithLogicType
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.extensions.separate
import com.cydevex.compass.testing.ADA
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.listing
import com.cydevex.compass.testing.texts
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.router.Tab
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Search suggestions from the Search tab, against the backend stand-in: the tab's search bar opens
 * them, typed text brings suggestions from the stand-in's listings, and the picked one runs in the
 * tab. Picked searches come back as recent searches; past two, "view more" lists them all.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestTest {
    private lateinit var driver: AppDriver
    /** What the tab last asked to start: its result goes back under it. */
    private lateinit var suggestIntent: Intent

    @Before
    fun setUp() {
        val rows = listOf(
            listing("e1", "1", "Elm Street"), listing("e2", "2", "Elm Street"),
            listing("o9", "9", "Oak Street"), listing("o12", "12", "Oak Street"),
            listing("r5", "5", "Oak Street", type = 0),
        ).joinToString(",")
        driver = AppDriver("""{"people":[$ADA],"listings":[$rows]}""")
        driver.signIn("p1")
    }

    @After
    fun tearDown() = driver.stop()

    /** The first texts of the rows the suggestions list shows. */
    private fun SearchSuggestActivity.suggestions(): List<String> {
        val list = window.decorView.first<RecyclerView>() ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).texts().firstOrNull() }
    }

    private fun MainActivity.results(): List<String> {
        val list = findViewById<RecyclerView>(R.id.search_results_list) ?: return emptyList()
        return (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).texts().first() }
    }

    /** The signed-in user's Search tab, once it lists the search's four sales. */
    private fun searchTab(): MainActivity {
        val main = driver.launch()
        main.openTab(Tab.SEARCH, null)
        driver.waitUntil { main.results().size == 4 }
        return main
    }

    /** Taps the tab's search bar and starts the screen it asks for, once its first rows are in. */
    private fun MainActivity.openSuggestions(): SearchSuggestActivity {
        findViewById<View>(R.id.search_bar).performClick()
        suggestIntent = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(SearchSuggestActivity::class.java.name, suggestIntent.component!!.className)
        val suggest = Robolectric.buildActivity(SearchSuggestActivity::class.java, suggestIntent).setup().get()
        driver.waitUntil { suggest.suggestions().contains("For sale") }
        return suggest
    }

    /** Hands the finished suggestions screen's result to the tab, as the system does. */
    private fun MainActivity.receiveFrom(finished: Activity) {
        assertTrue(finished.isFinishing)
        shadowOf(this).receiveResult(suggestIntent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /** Opens suggestions, types [text], picks the row titled [pick] and hands the search to the tab. */
    private fun MainActivity.search(text: String, pick: String) {
        val suggest = openSuggestions()
        suggest.findViewById<EditText>(R.id.omnibox_edit_text).setText(text)
        driver.tap(suggest, pick)
        receiveFrom(suggest)
    }

    @Test
    fun aPickedSuggestionRunsInTheSearchTab() {
        val main = searchTab()

        val suggest = main.openSuggestions()
        suggest.findViewById<EditText>(R.id.omnibox_edit_text).setText("oak")
        // The sales search's addresses and streets holding the text (the Oak Street rental is left out).
        driver.waitUntil { "Oak Street" in suggest.suggestions() }
        assertEquals(listOf("9 Oak Street", "12 Oak Street", "Oak Street"), suggest.suggestions().filter { it.contains("Oak") })
        driver.tap(suggest, "Oak Street")
        main.receiveFrom(suggest)

        driver.waitUntil { main.results() == listOf("9 Oak Street", "12 Oak Street") }
        assertEquals("Oak Street", main.findViewById<TextView>(R.id.search_bar).text.toString())

        // An address picked next replaces the street: it no longer narrows the search.
        main.search("12", "12 Oak Street")
        driver.waitUntil { main.results() == listOf("12 Oak Street") }
        assertEquals("12 Oak Street", main.findViewById<TextView>(R.id.search_bar).text.toString())
    }

    /** Recent searches come first, newest first, two of them; "view more" lists all and its pick runs. */
    @Test
    fun recentSearchesAndTheViewMoreScreen() {
        val main = searchTab()
        main.search("oak", "Oak Street")
        main.search("elm", "Elm Street")
        main.search("12", "12 Oak Street")

        val suggest = main.openSuggestions()
        assertEquals(listOf("12 Oak Street", "Elm Street", "View more recent searches"), suggest.suggestions().drop(1).take(3))
        driver.tap(suggest, "View more recent searches")
        val viewMoreIntent = shadowOf(suggest).nextStartedActivityForResult.intent
        val viewMore = Robolectric.buildActivity(SearchSuggestViewMoreActivity::class.java, viewMoreIntent).setup().get()
        val rows = viewMore.findViewById<RecyclerView>(R.id.recycler_view)
        driver.waitUntil { rows.childCount == 3 }
        driver.tap(viewMore, "Oak Street")
        shadowOf(suggest).receiveResult(viewMoreIntent, shadowOf(viewMore).resultCode, shadowOf(viewMore).resultIntent)
        main.receiveFrom(suggest)

        driver.waitUntil { main.results() == listOf("9 Oak Street", "12 Oak Street") }
    }

    /** Closing without a pick hands back the search as edited: a closed chip's filter gone, the listing type tab picked. */
    @Test
    fun closingAfterAChipAndTheRentalsTabRunsTheEditedSearch() {
        val main = searchTab()
        main.search("oak", "Oak Street")
        driver.waitUntil { main.results() == listOf("9 Oak Street", "12 Oak Street") }

        val suggest = main.openSuggestions()
        val chip = suggest.window.decorView.first<Chip>()!!
        assertEquals("Oak Street", chip.text.toString())
        chip.performCloseIconClick()
        suggest.window.decorView.first<TabLayout>()!!.getTabAt(1)!!.select()
        shadowOf(suggest).clickMenuItem(android.R.id.home)
        main.receiveFrom(suggest)

        driver.waitUntil { main.results() == listOf("5 Oak Street") }
        assertEquals("", main.findViewById<TextView>(R.id.search_bar).text.toString())
    }

    /** Taking a query out of another removes only what both hold: a partial-match key this one lacks is not added. */
    @Test
    fun separatingAQueryAddsNoPartialMatchKey() {
        val query = SearchQuery().apply { listingDetailsAllowPartialMatch = mapOf("Agent Name" to StringValuesWithLogicType(values = listOf("Ada"))) }
        query.separate(SearchQuery().apply { listingDetailsAllowPartialMatch = mapOf("Office" to StringValuesWithLogicType(values = listOf("Main"))) })
        assertEquals(mapOf("Agent Name" to listOf("Ada")), query.listingDetailsAllowPartialMatch?.mapValues { it.value.values })
    }

    /** A bar full of chips hides the search field; closing one of them shows the field again. */
    @Test
    fun closingAChipOfAFullBarShowsTheSearchFieldAgain() {
        val main = searchTab()
        main.findViewById<View>(R.id.search_bar).performClick()
        val words = (1..5).map { SearchToken(regionId = "nyc", query = "word$it", queryType = SearchToken.QueryType.KEYWORDS) }
        val intent = shadowOf(main).nextStartedActivityForResult.intent.putExtra("search_tokens", ArrayList(words))
        val suggest = Robolectric.buildActivity(SearchSuggestActivity::class.java, intent).setup().get()
        val field = suggest.findViewById<EditText>(R.id.omnibox_edit_text)
        assertEquals(View.GONE, field.visibility)

        suggest.window.decorView.first<Chip>()!!.performCloseIconClick()
        assertEquals(View.VISIBLE, field.visibility)
    }
}
