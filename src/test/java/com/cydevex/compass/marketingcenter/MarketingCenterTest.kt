/*
 * Exercises an agent's marketing center with one driver rule holding the agent, three categories,
 * five templates and two documents. Each test opens the Me tab's marketing center, waits for its
 * sections, and opens a section's grid with seeAll. Choices go through AlertDialogs, found with
 * ShadowDialog after the main looper is idled. Outcomes are checked both on screen and in the
 * collateralDocuments rows the driver's server keeps.
 */
package com.cydevex.compass.marketingcenter

import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.marketingcenter.views.MarketingCenterSectionView
import com.cydevex.compass.testing.AGENT_ANN
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The marketing center from the Me tab of an agent: its home (their recent designs, then each
 * active category's social templates), a category's templates, and a design made from one; the
 * format choice keeps to stories; the category choice, where a category with only some
 * subcategories checked asks for those alone and nothing checked asks for every category; their own
 * designs, one of which they delete.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingCenterTest {
    /**
     * Only c1 and c2 are active, so Retired and its t4 are expected off the home. t5 has the
     * BROCHURE channel, and the grids below leave it out. d2 belongs to b1 rather than a1.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[$AGENT_ANN],
           "regions":[{"id":"nyc","displayName":"New York","listingTypes":[]}],
           "collateralCategories":[
             {"id":"c1","name":"Open Houses","carouselIsActive":true,"carouselAvailableOnMobile":true,"sortOrder":1,
              "subcategories":[{"id":"s1","name":"Weekend"}]},
             {"id":"c2","name":"Just Sold","carouselIsActive":true,"carouselAvailableOnMobile":true,"sortOrder":2},
             {"id":"c3","name":"Retired","carouselIsActive":false,"carouselAvailableOnMobile":true,"sortOrder":3}],
           "collateralTemplates":[${template("t1", "Open house story", "c1", "STORY")}, ${template("t2", "Open house post", "c1", "SQUARE", sub = "s1")},
             ${template("t3", "Sold post", "c2", "SQUARE")}, ${template("t4", "Old post", "c3", "SQUARE")},
             ${template("t5", "Open house brochure", "c1", "VERTICAL", "BROCHURE")}],
           "collateralDocuments":[${document("d1", "My flyer", "a1")}, ${document("d2", "Not mine", "b1")}]}"""
    )

    /**
     * Builds a template's JSON with the channel defaulting to SOCIAL. A subcategoryId is added to
     * the category entry only when sub is given, as t2's s1 is.
     */
    private fun template(id: String, title: String, category: String, orientation: String, channel: String = "SOCIAL", sub: String? = null) =
        """{"id":"$id","title":"$title","collateralDetails":{"channel":"$channel","orientation":"$orientation"},
            "publishDetails":{"categories":[{"categoryId":"$category"${sub?.let { ",\"subcategoryId\":\"$it\"" } ?: ""}}]},
            "metadata":{"createdById":"a1","updatedAt":1}}"""

    /**
     * The owner goes into metadata.createdById, and the tests expect only a1's documents among the
     * agent's designs.
     */
    private fun document(id: String, title: String, owner: String) =
        """{"id":"$id","title":"$title","collateralDetails":{"channel":"SOCIAL","orientation":"SQUARE"},"metadata":{"createdById":"$owner","updatedAt":1}}"""

    private fun openMarketingCenter(): MainActivity {
        val activity = driver.openMe(R.id.marketing_center)
        // The sections fill in after loading, so the wait holds until the layout has a child. The
        // ?: 0 covers the layout not being found yet.
        driver.waitUntil { (activity.findViewById<LinearLayout>(R.id.marketing_center_sections)?.childCount ?: 0) > 0 }
        return activity
    }

    /**
     * Every child of the sections layout is cast to MarketingCenterSectionView, so any other kind
     * of child would throw here.
     */
    private fun MainActivity.sections() = findViewById<LinearLayout>(R.id.marketing_center_sections).let { s ->
        (0 until s.childCount).map { s.getChildAt(it) as MarketingCenterSectionView }
    }

    /** Taps a section's "See all" and waits for the grid. */
    private fun seeAll(activity: MainActivity, section: MarketingCenterSectionView): RecyclerView {
        ((section.marketingCenterSectionHeaderTitle!!.titleTextView.parent as ViewGroup).getChildAt(1)).performClick()
        // The grid is a lambda so it is looked up again on each poll, since it may not be in the
        // tree or shown yet. visible gives null in that case.
        val grid = { activity.visible(R.id.marketing_center_category_recycler_view) as RecyclerView? }
        // Waiting for the progress bar to go as well as for rows keeps the test from reading a
        // grid that is still loading.
        driver.waitUntil { (grid()?.childCount ?: 0) > 0 && activity.visible(R.id.marketing_center_category_progress_bar) == null }
        return grid()!!
    }

    /**
     * Takes the first text of each laid-out row, so it sees only rows the RecyclerView has bound.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).texts().first() }

    @Test
    fun agentBrowsesACategoryAndMakesADesignFromATemplate() {
        val activity = openMarketingCenter()
        val sections = activity.sections()
        // Retired is absent because its carousel is not active, and the recent designs come first.
        assertEquals(listOf("Recent projects", "Open Houses", "Just Sold"),
            sections.map { it.marketingCenterSectionHeaderTitle!!.titleTextView.text.toString() })
        // Only d1 was created by a1, so Recent projects lists it alone.
        assertEquals(listOf("My flyer"), sections[0].marketingCenterSectionRecyclerView!!.titles())

        val grid = seeAll(activity, sections[1])
        // The grid shows t1 and t2 but not the brochure t5, so the count reads 2.
        assertEquals(listOf("Open house story", "Open house post"), grid.titles())
        assertEquals("2 designs", activity.findViewById<TextView>(R.id.marketing_center_category_count).text.toString())

        // the format choice: stories only (its counts come with the filters, a request of their own)
        driver.waitUntilQuiet()
        activity.findViewById<TextView>(R.id.marketing_center_category_format).performClick()
        // Idling runs the main looper's pending tasks so the dialog is showing before ShadowDialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val formats = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // t1 is STORY and t2 is SQUARE, giving one each and two in all.
        assertEquals(listOf("Any Format (2)", "Story (1)", "Post (1)"), (0 until formats.adapter.count).map { formats.adapter.getItem(it).toString() })
        // Row 1 is Story, passed as both position and id.
        formats.performItemClick(formats.getChildAt(1), 1, 1)
        // Both the adapter count and the laid-out rows must drop to one before the titles are
        // read.
        driver.waitUntil { grid.adapter?.itemCount == 1 && grid.childCount == 1 }
        assertEquals(listOf("Open house story"), grid.titles())

        // a tap on the template makes the agent's own design from it
        grid.getChildAt(0).performClick()
        // Two documents already exist, so a third row shows the design was made, and last() takes
        // it.
        driver.waitUntil { driver.server.rows("collateralDocuments").size == 3 }
        val made = driver.server.rows("collateralDocuments").last()
        assertEquals("Open house story", made["title"]!!.jsonPrimitive.content)
        assertEquals("a1", (made["metadata"] as JsonObject)["createdById"]!!.jsonPrimitive.content)
    }

    /** Checks or unchecks row [row] of the category choice and applies it. */
    private fun toggleCategory(row: Int) {
        // Idling lets the choice dialog come up before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The row is clicked by position, which flips that row's checked state in the dialog.
        dialog.listView.performItemClick(dialog.listView.getChildAt(row), row, row.toLong())
        // The positive button applies the changed choice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aSubcategoryAloneNarrowsTheCategoryAndNothingCheckedWidensItToAll() {
        val activity = openMarketingCenter()
        val grid = seeAll(activity, activity.sections()[1])
        assertEquals(listOf("Open house story", "Open house post"), grid.titles())

        // rows: Open Houses, Weekend, Just Sold; unchecking Open Houses leaves Weekend alone
        activity.findViewById<TextView>(R.id.marketing_center_category_filter).performClick()
        // Only t2 carries subcategory s1, so the grid narrows to Open house post.
        toggleCategory(0)
        driver.waitUntil { grid.adapter?.itemCount == 1 && grid.childCount == 1 }
        assertEquals(listOf("Open house post"), grid.titles())

        activity.findViewById<TextView>(R.id.marketing_center_category_filter).performClick()
        // Unchecking Weekend leaves nothing checked, which widens the grid to t1, t2 and t3. t4 in
        // the inactive category and the brochure t5 stay out, so there are three rows.
        toggleCategory(1)
        driver.waitUntil { grid.adapter?.itemCount == 3 && grid.childCount == 3 }
        assertTrue(grid.titles().containsAll(listOf("Open house story", "Open house post", "Sold post")))
    }

    @Test
    fun agentSeesOnlyTheirOwnDesignsAndDeletesOne() {
        val activity = openMarketingCenter()
        // Section 0 is Recent projects, so this grid holds the agent's own designs.
        val grid = seeAll(activity, activity.sections()[0])
        assertEquals(listOf("My flyer"), grid.titles())

        // A long press brings up a confirmation, and its positive button deletes the design.
        grid.getChildAt(0).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.waitUntil { grid.adapter?.itemCount == 0 }
        // Only d2, owned by b1, remains on the server.
        assertEquals(listOf("d2"), driver.server.rows("collateralDocuments").map { it["id"]!!.jsonPrimitive.content })
        assertEquals("0 designs", activity.findViewById<TextView>(R.id.marketing_center_category_count).text.toString())
    }
}
