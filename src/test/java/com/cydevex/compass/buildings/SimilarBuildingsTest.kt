/*
 * Drives a building's detail page through AppDriver and checks its similar buildings section in
 * two cases: when the similar call returns cards, and when it fails. The driver is seeded with
 * three buildings and one saved building. setUp builds the driver from that JSON and signs in p1
 * before each test, and tearDown stops it afterwards. Each test opens a building by id and polls
 * with waitUntil until the section's card list or retry view settles. It then reads texts, or
 * follows the started intent into a new BuildingDetailActivity.
 */
package com.cydevex.compass.buildings

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.buildings.views.SimilarBuildingsSectionView
import com.cydevex.compass.testing.ADA
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A building's page lists the buildings like it (from the backend stand-in's buildings) in its
 * similar buildings section; a card opens that building's page.
 */
@RunWith(RobolectricTestRunner::class)
class SimilarBuildingsTest {
    /**
     * Rebuilt in setUp for every test, so no server rows or sign-in carry over between tests;
     * reading it before setUp has run throws, as for any lateinit property.
     */
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        // The test expects two cards for d1, which are the other two buildings of the top-level
        // list; d9 exists only under savedBuildings, and the failure test depends on that.
        driver = AppDriver(
            """{"people":[$ADA],
                "buildings":[{"id":"d1","developmentInfo":{"name":"The Ansonia"},
                              "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}},
                             {"id":"d2","developmentInfo":{"name":"The Dakota"},
                              "location":{"address":"1 W 72nd St","city":"New York","state":"NY","zipCode":"10023"}},
                             {"id":"d3","developmentInfo":{"name":"The Beresford"},
                              "location":{"address":"211 Central Park W","city":"New York","state":"NY","zipCode":"10024"}}],
                "savedBuildings":[{"id":"d9","userId":"p1","savedBuildingId":"s9","developmentInfo":{"name":"The Apthorp"},
                              "location":{"address":"2211 Broadway","city":"New York","state":"NY","zipCode":"10024"}}]}"""
        )
        // The session has to exist before any page is opened, and both tests open a building right
        // after setUp.
        driver.signIn("p1")
    }

    @After
    fun tearDown() = driver.stop()

    /** The similar buildings section of the page, scrolled into view. */
    private fun Activity.similarSection(): SimilarBuildingsSectionView? {
        val sections = findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView only has child views for rows it has laid out, so scrolling to the last
        // position makes later rows, such as this section, exist; with no adapter or zero items
        // the scroll is skipped, and first then returns null if no section view is attached.
        sections.adapter?.itemCount?.takeIf { it > 0 }?.let { sections.scrollToPosition(it - 1) }
        return sections.first<SimilarBuildingsSectionView>()
    }

    @Test
    fun buildingsPageShowsSimilarBuildingsAndACardOpensOne() {
        val page = driver.openBuilding("d1")
        // A lambda rather than a value, so each call looks the section and its inner list up again
        // instead of holding views that were not yet attached.
        val cards = { page.similarSection()?.findViewById<RecyclerView>(R.id.similar_buildings_list) }
        // Waits for both the adapter count and a laid-out child, because itemCount can reach 2
        // before getChildAt(0) has a view to read.
        driver.waitUntil { (cards()?.adapter?.itemCount ?: 0) == 2 && cards()!!.childCount > 0 }
        val section = page.similarSection()!!
        assertEquals("Similar buildings", section.findViewById<View>(R.id.similar_buildings_title).texts().single())
        assertEquals(listOf("The Dakota", "New York, NY 10023"), cards()!!.getChildAt(0).texts())
        // isShown also checks the ancestors' visibility, so the retry text must be hidden in
        // effect, not just on its own view.
        assertFalse(section.findViewById<View>(R.id.similar_buildings_retry).isShown)

        // A card click starts a new activity rather than changing this page, so the intent is read
        // from Robolectric's shadow and must carry d2's id under building_id.
        cards()!!.getChildAt(0).performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals("d2", started.getStringExtra("building_id"))
        // Robolectric does not launch started activities by itself, so the next page is built from
        // that intent and taken through setup to resumed; its toolbar title arrives later, hence
        // the wait.
        val next = Robolectric.buildActivity(BuildingDetailActivity::class.java, started).setup().get()
        driver.waitUntil { next.findViewById<Toolbar>(R.id.toolbar)?.title?.toString() == "The Dakota" }
    }

    /** The call fails (the stand-in knows the building only as saved): the page stays, with the retry text instead of cards. */
    @Test
    fun failedCallShowsTheRetryText() {
        val page = driver.openBuilding("d9")
        val retry = { page.similarSection()?.findViewById<View>(R.id.similar_buildings_retry) }
        // Polled, because the failed response comes back after the page is first drawn.
        driver.waitUntil { retry()?.isShown == true }
        assertEquals("Similar buildings could not be loaded. Try again later.", retry()!!.texts().single())
        // In the failed state the card list is hidden, while the toolbar still shows the saved
        // building's name, so the page itself loaded.
        assertFalse(page.similarSection()!!.findViewById<View>(R.id.similar_buildings_list).isShown)
        assertEquals("The Apthorp", page.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }
}
