/*
 * Tests a deal's collection screen as agent a1. openCollection opens the deal, waits for its
 * single collection row and taps it, and the tests then read each tab's list from the tab layout
 * and the cards' text views. Trashing and saving move listings between the Shared and Trash tabs.
 * The settings item starts EditCollectionActivity for a result, which is built by hand and fed
 * back to rename the toolbar, and a failed load shows the error screen. The last three tests show
 * the filter and people sheets directly and check what they report or display.
 */
package com.cydevex.compass.fragments.collaboration

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsFilter
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.collaboration.EditCollectionActivity
import com.cydevex.compass.fragments.collaboration.collection.CollectionSharedFiltersBottomSheet
import com.cydevex.compass.testing.AGENT_AL
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A deal's collection, opened from the deal screen's collections section: its tabs and listings, its
 * settings (EditCollectionActivity) and the error screen when it cannot load; and the shared tab's
 * filter sheet and the people sheet, which nothing in the tree opens yet (shown with what they read).
 */
@RunWith(RobolectricTestRunner::class)
class CollectionsViewTest {
    /**
     * Only b1 is attached to d1, so the deal lists one collection. In b1, L1 is plain, L2 is
     * archived and L3 has reviewStage 2, while L9 is in no collection and is what the unshared tab
     * shows.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[$AGENT_AL],
        "deals":[{"id":"d1","name":"Smith purchase","type":"BUY","ownerId":"a1"}],
        "dealAttachments":[{"id":"d1|b1","dealId":"d1","resourceType":"COLLECTION","resourceId":"b1"}],
        "boards":[{"id":"b1","name":"Beach houses","owner":{"entityId":"a1"},"isActive":true,"savedSearches":[{"id":"s1","summary":"Beach homes"}]},{"id":"b2","name":"Not on the deal","owner":{"entityId":"a1"}}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1","createdAt":1},
            {"id":"b1|L2","boardId":"b1","listingIdSHA":"L2","isArchived":true,"createdAt":2},
            {"id":"b1|L3","boardId":"b1","listingIdSHA":"L3","reviewStage":2,"createdAt":3}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}},
            {"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}},{"listingIdSHA":"L9","location":{"prettyAddress":"1 Shore Rd"}}]}""")

    @Test
    fun aDealsCollectionShowsItsTabsAndSharedListings() {
        val activity = openCollection()
        // the unshared tab counts the saved search's results not in the collection yet
        driver.waitUntil { activity.tabTitles() == listOf("Unshared 1", "Shared", "Trash") }
        // Shared shows 9 Oak St (createdAt 3) before 12 Main St (createdAt 1), and archived L2 is
        // left out.
        driver.waitUntil { activity.addresses(R.id.collection_shared_list) == listOf("9 Oak St", "12 Main St") }
        // Tab indexes follow the titles: 0 is Unshared, 1 is Shared and 2 is Trash.
        activity.selectTab(2)
        // The archived listing L2 is what the trash tab holds.
        driver.waitUntil { activity.addresses(R.id.collection_trash_list) == listOf("4 Elm St") }
        activity.selectTab(0)
        // The unshared tab lays its cards out differently, so it is read with unsharedAddresses.
        driver.waitUntil { activity.unsharedAddresses() == listOf("1 Shore Rd") }
    }

    @Test
    fun aListingTrashedFromTheSharedTabShowsUnderTrash() {
        val activity = openCollection()
        driver.waitUntil { activity.addresses(R.id.collection_shared_list).size == 2 }
        // The tabs' first loads (the trash tab's too) are answered before a listing is trashed.
        driver.waitUntilQuiet()
        // Child 1 is 12 Main St, the second shared card in the order checked in the first test.
        val card = (activity.visible(R.id.collection_shared_list) as RecyclerView).getChildAt(1) as ViewGroup
        // The secondary action on a shared card moves it to the trash.
        card.findViewById<TextView>(R.id.listing_card_secondary_action).performClick()
        driver.waitUntil { activity.addresses(R.id.collection_shared_list) == listOf("9 Oak St") }
        activity.selectTab(2)
        // The listings are compared as a set, since the trash order after the move is not
        // asserted.
        driver.waitUntil { activity.addresses(R.id.collection_trash_list).toSet() == setOf("4 Elm St", "12 Main St") }
    }

    @Test
    fun aListingSavedFromTheTrashShowsUnderSharedAgain() {
        val activity = openCollection()
        driver.waitUntil { activity.addresses(R.id.collection_shared_list).size == 2 }
        activity.selectTab(2)
        driver.waitUntil { activity.addresses(R.id.collection_trash_list) == listOf("4 Elm St") }
        val card = (activity.visible(R.id.collection_trash_list) as RecyclerView).getChildAt(0) as ViewGroup
        // The primary action on a trash card saves the listing back.
        card.findViewById<TextView>(R.id.listing_card_primary_action).performClick()
        driver.waitUntil { activity.addresses(R.id.collection_trash_list).isEmpty() }
        activity.selectTab(1)
        // Only that the listing is present is checked, not where it lands in the shared order.
        driver.waitUntil { "4 Elm St" in activity.addresses(R.id.collection_shared_list) }
    }

    @Test
    fun theSettingsItemRenamesTheCollectionAndTheViewShowsTheNewName() {
        val activity = openCollection()
        // The toolbar is kept so its title can be checked after the rename comes back.
        val toolbar = activity.visible(R.id.collections_view_toolbar) as Toolbar
        toolbar.menu.performIdentifierAction(R.id.edit_collection, 0)
        // Robolectric only records the activity started for a result, so the settings are built
        // from that intent by hand.
        val started = shadowOf(activity).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(EditCollectionActivity::class.java, started.intent).setup().get()
        // The test waits for the name field to show before reading the loaded name.
        driver.waitUntil { settings.findViewById<EditText>(R.id.edit_collection_name)?.isShown == true }
        assertEquals("Beach houses", settings.findViewById<EditText>(R.id.edit_collection_name).text.toString())
        // The signed-in agent owns the collection: theirs to delete, not to leave.
        assertEquals(true, settings.window.decorView.find("Delete collection") != null)
        settings.findViewById<EditText>(R.id.edit_collection_name).setText("Lake houses")
        (settings.window.decorView.find { it is Toolbar && it.menu.findItem(R.id.edit_collection_save) != null } as Toolbar)
            .menu.performIdentifierAction(R.id.edit_collection_save, 0)

        // Saving finishes the settings activity.
        driver.waitUntil { settings.isFinishing }
        assertEquals("\"Lake houses\"", driver.server.rows("boards").single { it["id"].toString() == "\"b1\"" }["name"].toString())
        // The new title is awaited only after the settings result has been handed back to the
        // collection screen.
        shadowOf(activity).receiveResult(started.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        driver.waitUntil { toolbar.title == "Lake houses" }
    }

    @Test
    fun aCollectionThatCannotLoadOpensTheErrorScreenWhoseBackLeavesTheCollection() {
        val activity = driver.openDeal()
        // The row is awaited while the server still answers, and the server is stopped only after
        // it appears.
        driver.waitUntil { (activity.visible(R.id.deal_collections_list) as? ViewGroup)?.childCount == 1 }
        // The stand-in goes away: the collection's load fails with no answer (not a refusal).
        driver.server.stop()
        (activity.visible(R.id.deal_collections_list) as ViewGroup).getChildAt(0).performClick()

        // The error screen replaces the collection view once the load fails.
        driver.waitUntil { activity.visible(R.id.generic_error_toolbar) != null }
        assertEquals("Collection", (activity.visible(R.id.generic_error_toolbar) as Toolbar).title)
        assertEquals("Something went wrong. Please try again.", (activity.visible(R.id.generic_error_message) as TextView).text.toString())
        // The first ImageButton in the error toolbar is the back control that is tapped.
        activity.visible(R.id.generic_error_toolbar)!!.first<ImageButton>()!!.performClick()
        driver.waitUntil { activity.visible(R.id.generic_error_toolbar) == null }
        // After back, the collection's tab layout is gone as well, so the collection was left and
        // not reopened.
        assertEquals(null, activity.visible(R.id.collections_view_tab_layout))
    }

    @Test
    fun theSharedFilterSheetStartsFromTheGivenChoiceAndAppliesTheNewOne() {
        // The launched activity only hosts the sheet, and nothing from the server is read.
        val main = driver.launch()
        var applied: Triple<Boolean, Boolean, CollectionListingsFilter?>? = null
        // The sheet starts with shared-only on and HAS_COMMENTS chosen. The listener keeps the
        // last values it is handed.
        val sheet = CollectionSharedFiltersBottomSheet.newInstance(true, CollectionListingsFilter.HAS_COMMENTS,
            object : CollectionSharedFiltersBottomSheet.FilterAppliedListener {
                override fun onFilterApplied(filtered: Boolean, sharedOnly: Boolean, filter: CollectionListingsFilter?) {
                    applied = Triple(filtered, sharedOnly, filter)
                }
            })
        sheet.show(main.supportFragmentManager, "filters")
        driver.waitUntil { sheet.view != null }
        val view = sheet.requireView()
        assertEquals(true, view.findViewById<SwitchCompat>(R.id.switch_shared_only).isChecked)
        // rb_comments is the radio button that stands for HAS_COMMENTS here.
        assertEquals(R.id.rb_comments, view.findViewById<RadioGroup>(R.id.rg_filters).checkedRadioButtonId)
        // Shared-only off and "All shared": nothing is filtered any more.
        view.findViewById<SwitchCompat>(R.id.switch_shared_only).performClick()
        view.findViewById<RadioButton>(R.id.rb_all).performClick()
        view.findViewById<View>(R.id.btn_apply).performClick()
        // The listener receives filtered false, sharedOnly false and ALL_SHARED.
        assertEquals(Triple(false, false, CollectionListingsFilter.ALL_SHARED), applied)
        // Apply also dismisses the sheet, which shows as its dialog going away.
        driver.waitUntil { sheet.dialog == null }
    }

    @Test
    fun theSharedFilterSheetKeepsTheGivenChoiceAndAppliesItAfterTheScreenTurns() {
        var applied: Triple<Boolean, Boolean, CollectionListingsFilter?>? = null
        val listener = object : CollectionSharedFiltersBottomSheet.FilterAppliedListener {
            override fun onFilterApplied(filtered: Boolean, sharedOnly: Boolean, filter: CollectionListingsFilter?) {
                applied = Triple(filtered, sharedOnly, filter)
            }
        }
        // A bare MainActivity is built through its controller so it can be recreated.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        CollectionSharedFiltersBottomSheet.newInstance(true, CollectionListingsFilter.HAS_COMMENTS, listener).show(screen.get().supportFragmentManager, "filters")
        driver.waitUntil { screen.get().supportFragmentManager.findFragmentByTag("filters")?.view != null }
        // recreate replaces the fragment instance, so the sheet is looked up again by its tag.
        val sheet = screen.recreate().get().supportFragmentManager.findFragmentByTag("filters") as CollectionSharedFiltersBottomSheet
        // as the host sets it again on the sheet it finds under its tag
        sheet.filterListener = listener
        driver.waitUntil { sheet.view != null }
        sheet.requireView().findViewById<View>(R.id.btn_apply).performClick()
        // The choice given at creation survives the recreate, so applying it unchanged reports
        // true, true and HAS_COMMENTS.
        assertEquals(Triple(true, true, CollectionListingsFilter.HAS_COMMENTS), applied)
        // The activity built by hand is torn down by the test itself.
        screen.pause().stop().destroy()
    }

    @Test
    fun thePeopleSheetListsEachPersonsNameAndEmailAndClosesFromItsToolbar() {
        val main = driver.launch()
        // Bo has no last name, so his row shows only "Bo".
        val people = arrayListOf(Person(firstName = "Ada", lastName = "Lee", email = "ada@x.example"), Person(firstName = "Bo", email = "bo@x.example"))
        val sheet = PersonListBottomSheet.newInstance("Collaborators", people)
        sheet.show(main.supportFragmentManager, "people")
        // Two children show that both rows have been bound.
        driver.waitUntil { (sheet.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) == 2 }
        val toolbar = sheet.requireView().findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Collaborators", toolbar.title)
        // Each row shows the full name and then the email, in list order.
        assertEquals(listOf("Ada Lee", "ada@x.example", "Bo", "bo@x.example"), sheet.requireView().findViewById<View>(R.id.recycler_view).texts())
        // Tapping the toolbar's image button closes the sheet.
        toolbar.first<ImageButton>()!!.performClick()
        driver.waitUntil { sheet.dialog == null }
    }

    /** Signs the agent in, opens the deal from the Collaborate tab and taps its collection. */
    private fun openCollection(): MainActivity {
        val activity = driver.openDeal()
        // Exactly one row is listed because b2 is not attached to the deal.
        driver.waitUntil { (activity.visible(R.id.deal_collections_list) as? ViewGroup)?.childCount == 1 }
        // The row is a TextView that holds the collection's name.
        val row = (activity.visible(R.id.deal_collections_list) as ViewGroup).getChildAt(0) as TextView
        assertEquals("Beach houses", row.text.toString())
        row.performClick()
        // Tabs appearing marks the collection screen as open.
        driver.waitUntil { activity.tabTitles().isNotEmpty() }
        return activity
    }

    private fun MainActivity.tabTitles(): List<String> {
        // This returns an empty list while the tab layout is not shown, so waits on the titles
        // keep polling.
        val tabs = visible(R.id.collections_view_tab_layout) as? TabLayout ?: return emptyList()
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /**
     * The call throws, and so fails the test, if the tab layout is not shown or the index has no
     * tab.
     */
    private fun MainActivity.selectTab(index: Int) = (visible(R.id.collections_view_tab_layout) as TabLayout).getTabAt(index)!!.select()

    /** The addresses on the unshared tab's cards (after each card's selection box). */
    private fun MainActivity.unsharedAddresses(): List<String> {
        // The unshared list is found by the shared recycler_view id.
        val list = visible(R.id.recycler_view) as? RecyclerView ?: return emptyList()
        // Child 0 of an unshared card is its selection box, so the address comes from child 1.
        // Only attached cards are read.
        return list.children.map { ((it as ViewGroup).getChildAt(1) as TextView).text.toString() }.toList()
    }

    /** The addresses on the listing cards of the list [listId] (a tab of the collection view). */
    private fun MainActivity.addresses(listId: Int): List<String> {
        val list = visible(listId) as? RecyclerView ?: return emptyList()
        // On the other tabs' listing cards the address is child 0.
        return list.children.map { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() }.toList()
    }
}
