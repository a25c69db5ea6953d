/*
 * Covers a building's screens for user p1: the saved-buildings list, the detail sections, and the
 * notification settings. It also covers reopening a listing after recreation, and the map,
 * contacts, transit and schools sections. Each of buildings d1 to d6 carries just the data that
 * one test reads. The driver is a JUnit rule with that data, and some tests add preference rows
 * through server.load before opening screens. The tests reach screens either through the Workspace
 * tab or by opening a building directly. They then wait for views and check the screen, or the
 * rows the server has stored.
 */
package com.cydevex.compass.buildings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.SchoolViewActivity
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.buildings.fragments.SavedBuildingsFragment
import com.cydevex.compass.buildings.fragments.SavedBuildingsNotificationSettingFragment
import com.cydevex.compass.common.bottomSheetfragments.RadioButtonSelectionBottomSheetFragment
import com.cydevex.compass.listingsAndBuildings.activities.ListingAndBuildingMapActivity
import com.cydevex.compass.listingsV2.fragments.ContactInfoBottomSheetFragment
import com.cydevex.compass.listingsV2.views.ContactsSectionView
import com.cydevex.compass.listingsV2.views.TransitRowView
import com.cydevex.compass.listingsV2.views.TransitView
import com.cydevex.compass.testing.ADA
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.clickable
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Saved buildings from the Workspace tab, against the backend stand-in: the list shows the user's
 * saved buildings and a tap opens the building's detail with its data.
 */
@RunWith(RobolectricTestRunner::class)
class BuildingsTest {
    @get:Rule
    val driver = AppDriver(
        """{"people":[$ADA],
            "buildings":[{"id":"d1","developmentInfo":{"name":"The Ansonia"},
                          "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}},
                         {"id":"d2","developmentInfo":{"name":"The Dakota"},"description":"A courtyard building of 1884.","detailedInfo":{"amenities":["Doorman","Gym"]},
                          "location":{"address":"1 W 72nd St","city":"New York","state":"NY","zipCode":"10023"}},
                         {"id":"d3","location":{"geoId":"uws","latitude":40.78,"longitude":-73.98}},
                         {"id":"d4","location":{"address":"55 Central Park W"},
                          "buildingContacts":{"buildingContactsSummary":[{"contactName":"Mia Manager","mobile":"212-555-0111"}]}},
                         {"id":"d5","location":{"address":"1 W 67th St","transit":[{"name":"72 St","mins":5.0,"miles":0.25,"stop":{"name":"72 St"}},
                          {"name":"66 St","mins":2.0,"miles":0.1,"stop":{"name":"66 St"}}]}},
                         {"id":"d6","location":{"address":"2 W 67th St"},"detailedInfo":{"schools":[{"name":"Elm Elementary","levels":[0]},
                          {"name":"Oak Elementary","levels":[0]},{"name":"Pine Middle","levels":[1]},{"name":"Bay High","levels":[2]}]}}],
            "savedBuildings":[{"id":"d1","userId":"p1","savedBuildingId":"s1","developmentInfo":{"name":"The Ansonia"},
                          "location":{"address":"2109 Broadway","city":"New York","state":"NY","zipCode":"10023"}}]}"""
    )

    @Test
    fun savedBuildingOpensItsDetail() {
        // Opens the Workspace tab signed in as p1, who owns the one saved building, d1.
        val activity = driver.openTab(Tab.WORKSPACE, "p1")
        driver.tap(activity, "All saved buildings")

        // Re-reads the list each time, because it may not exist yet or may be replaced.
        val list = { activity.visible(R.id.rv_saved_buildings) as RecyclerView? }
        driver.waitUntil { (list()?.childCount ?: 0) > 0 }
        // The row shows the building's name, then "city, state zip" from its location.
        assertEquals(listOf("The Ansonia", "New York, NY 10023"), list()!!.getChildAt(0).texts())

        list()!!.getChildAt(0).performClick()
        // The tap starts the detail for a result, with the building's id as building_id.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("d1", started.getStringExtra("building_id"))
        @Suppress("UNCHECKED_CAST")
        val detail = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started)
            .setup().get()
        val toolbar = { detail.findViewById<Toolbar>(R.id.toolbar) }
        // The toolbar's title and subtitle are filled only after the building loads, so the test
        // waits for them.
        driver.waitUntil { toolbar()?.title?.toString() == "The Ansonia" }
        assertEquals("New York, NY 10023", toolbar().subtitle.toString())
    }

    /** The detail's sections come from the building (a section with nothing to show is left out); Save saves it for the user. */
    @Test
    fun detailShowsTheBuildingsSectionsAndSavesIt() {
        driver.signIn("p1")
        val detail = driver.openBuilding("d2")
        val sections = { detail.findViewById<RecyclerView>(R.id.recycler_view) }
        // Five sections are in the adapter, and at least three are bound so that children 0 to 2
        // exist.
        driver.waitUntil { sections().adapter?.itemCount == 5 && sections().childCount >= 3 }
        assertEquals(listOf("The Dakota", "New York, NY 10023", "Save"), sections().getChildAt(0).texts())
        val description = sections().getChildAt(1)
        // Keeps only the texts that find locates in the section, then checks that the heading and
        // d2's description are among them in that order.
        assertEquals(listOf("Description", "A courtyard building of 1884."), description.texts().filter { description.find(it) != null })
        // d2's two amenities are shown as one text, joined by a newline.
        assertEquals(listOf("Amenities", "Doorman\nGym"), sections().getChildAt(2).texts())

        sections().getChildAt(0).findViewById<View>(R.id.building_summary_save).performClick()
        // The save button's label, the summary's last text, turns to "Saved" once the save
        // completes.
        driver.waitUntil { sections().getChildAt(0).texts().last() == "Saved" }
        // The server now holds exactly one saved row for d2, and it belongs to p1.
        val saved = driver.server.rows("savedBuildings").single { it["id"]?.jsonPrimitive?.content == "d2" }
        assertEquals("p1", saved["userId"]?.jsonPrimitive?.content)
    }

    /**
     * The saved buildings' settings action (its menu item shows only when an opener asks, as the Me
     * tab does) opens the notification settings: the e-mail frequency and the push switch as loaded, each
     * change saved at once.
     */
    @Test
    fun savedBuildingsSettingsShowAndSaveTheNotificationFrequencies() {
        // Two type-53 preferences for p1: channel 1 with frequency 2, and channel 2 with frequency
        // 4. The test expects these to show as "Daily" and as the push switch off.
        driver.server.load("""{"savedBuildingPreferences":[{"userId":"p1","type":53,"channel":1,"frequency":2},
            {"userId":"p1","type":53,"channel":2,"frequency":4}]}""")
        val main = driver.openTab(Tab.WORKSPACE, "p1")
        driver.tap(main, "All saved buildings")
        // Flattens the fragment tree depth-first, each fragment followed by all of its children.
        // The saved-buildings fragment is nested rather than top-level.
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        driver.waitUntil { main.supportFragmentManager.all().any { it is SavedBuildingsFragment && it.view != null } }
        val buildings = main.supportFragmentManager.all().first { it is SavedBuildingsFragment }
        // Fires the settings item through the toolbar menu without opening any overflow.
        buildings.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.settings, 0)

        val settings = { main.supportFragmentManager.all().firstOrNull { it is SavedBuildingsNotificationSettingFragment }?.view }
        driver.waitUntil { settings()?.findViewById<View>(R.id.saved_building_notification)?.isShown == true }
        assertEquals("Daily", settings()!!.findViewById<com.cydevex.designsystem.library.components.listitem.DoubleLineListItem>(R.id.frequency_item).detail)
        // The push switch is the first SwitchCompat inside its list item. It is read once and
        // clicked again below.
        val push = settings()!!.findViewById<View>(R.id.notification_switch_item).first<SwitchCompat>()!!
        assertEquals(false, push.isChecked)

        settings()!!.findViewById<View>(R.id.frequency_item).performClick()
        // The frequency picker is searched for among main's top-level fragments.
        val picker = { main.supportFragmentManager.fragments.filterIsInstance<RadioButtonSelectionBottomSheetFragment>().firstOrNull()?.view }
        driver.waitUntil { picker()?.find("Weekly") != null }
        picker()!!.find("Weekly")!!.clickable().performClick()
        // Turning the switch on is expected to save push as frequency 6, while "Weekly" saves
        // e-mail as 3.
        push.performClick()
        // e-mail weekly (3), push almost immediately (6), for saved buildings (53)
        fun saved(channel: Int, frequency: Int) = driver.server.rows("savedBuildingPreferences").any { row ->
            listOf("userId", "type", "channel", "frequency").map { row[it]?.jsonPrimitive?.content } == listOf("p1", "53", "$channel", "$frequency")
        }
        // Both rows must exist before the test passes. The saves happen on each change, with no
        // separate save step.
        driver.waitUntil { saved(1, 3) && saved(2, 6) }
    }

    /** A building opened for one of its listings opens that listing's detail once, also when the building's screen is recreated. */
    @Test
    fun aBuildingOpenedForAListingOpensItOnceWhenRecreated() {
        driver.signIn("p1")
        // Opens d2 for listing l1 directly, without going through the Workspace tab.
        val intent = Intent(driver.app, BuildingDetailActivity::class.java).putExtra("building_id", "d2").putExtra("listing_id", "l1")
        val building = Robolectric.buildActivity(BuildingDetailActivity::class.java, intent).setup()
        // The listing screen starts during the first setup.
        assertEquals("l1", shadowOf(building.get()).nextStartedActivity.getStringExtra("listing_id"))
        building.recreate()
        // nextStartedActivity removes each intent it returns, so null means recreating the screen
        // started nothing new.
        assertEquals(null, shadowOf(building.get()).nextStartedActivity)
    }

    /** The e-mail frequency picker lists each frequency once. */
    @Test
    fun theEmailFrequencyPickerListsEachFrequencyOnce() {
        // Only the e-mail preference is loaded. The picker's list does not depend on a push row.
        driver.server.load("""{"savedBuildingPreferences":[{"userId":"p1","type":53,"channel":1,"frequency":2}]}""")
        val main = driver.openTab(Tab.WORKSPACE, "p1")
        driver.tap(main, "All saved buildings")
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        driver.waitUntil { main.supportFragmentManager.all().any { it is SavedBuildingsFragment && it.view != null } }
        main.supportFragmentManager.all().first { it is SavedBuildingsFragment }.requireView()
            .findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.settings, 0)
        val settings = { main.supportFragmentManager.all().firstOrNull { it is SavedBuildingsNotificationSettingFragment }?.view }
        driver.waitUntil { settings()?.findViewById<View>(R.id.saved_building_notification)?.isShown == true }

        settings()!!.findViewById<View>(R.id.frequency_item).performClick()
        val picker = { main.supportFragmentManager.fragments.filterIsInstance<RadioButtonSelectionBottomSheetFragment>().firstOrNull()?.view }
        driver.waitUntil { picker()?.find("Weekly") != null }
        // Counts how often "Immediately" appears in the picker's texts: exactly one entry.
        assertEquals(1, picker()!!.texts().count { it == "Immediately" })
    }

    /** The map section of a building with a position opens the place full screen: its street view, or its map. */
    @Test
    fun aBuildingsMapSectionOpensItsStreetViewAndItsMap() {
        driver.signIn("p1")
        val detail = driver.openBuilding("d3")
        // Finds a button by id anywhere under the sections list, or returns null while it is not
        // yet there.
        val button = { id: Int -> detail.findViewById<View>(R.id.recycler_view).find { it.id == id } }
        driver.waitUntil { button(R.id.section_street_view_button) != null }

        button(R.id.section_street_view_button)!!.performClick()
        val street = detail.opened<ListingAndBuildingMapActivity>()
        // The street view screen holds a single fragment, and it is the panorama.
        driver.waitUntil { street.supportFragmentManager.fragments.singleOrNull() is SupportStreetViewPanoramaFragment }

        button(R.id.section_satellite_button)!!.performClick()
        // A second map screen is opened from the same detail, this time by the satellite button.
        val map = detail.opened<ListingAndBuildingMapActivity>()
        // d3 has no address, so the title is its geoId.
        assertEquals("uws", map.title.toString())
        driver.waitUntil { map.supportFragmentManager.fragments.singleOrNull() is SupportMapFragment }
    }

    /** A building's contacts section lists its contacts, and a contact's call button opens the sheet with their number. */
    @Test
    fun aBuildingsContactsSectionOpensAContactsSheet() {
        driver.signIn("p1")
        val detail = driver.openBuilding("d4")
        val section = { detail.findViewById<View>(R.id.recycler_view).first<ContactsSectionView>() }
        // Waits until the contacts list has bound d4's single contact.
        driver.waitUntil { (section()?.recyclerView?.childCount ?: 0) == 1 }
        // Keeps only the texts that find locates in the section: its title, the contact's name and
        // the two buttons.
        assertEquals(listOf("Building contacts", "Mia Manager", "Call", "Text"), section()!!.texts().filter { section()!!.find(it) != null })

        section()!!.recyclerView.getChildAt(0).findViewById<View>(R.id.contact_call_button).performClick()
        // The contact sheet opens as a child of the building page's fragment, so it is found
        // there.
        val page = detail.supportFragmentManager.findFragmentByTag(BuildingDetailActivity.TAG)!!
        val sheet = { page.childFragmentManager.findFragmentByTag(ContactInfoBottomSheetFragment.TAG) as? ContactInfoBottomSheetFragment }
        driver.waitUntil { sheet()?.view != null }
        assertEquals("Call Mia Manager", sheet()!!.binding.header.titleTextView.text.toString())
        // The sheet's contact item shows d4's mobile number.
        assertEquals("212-555-0111", sheet()!!.binding.contactItem.title.toString())
    }

    /** A building's transit section lists the transit points near it, nearest first. */
    @Test
    fun aBuildingsTransitSectionListsItsNearbyStops() {
        driver.signIn("p1")
        val detail = driver.openBuilding("d5")
        val section = { detail.findViewById<View>(R.id.recycler_view).first<TransitView>() }
        driver.waitUntil { section() != null }
        val rows = section()!!.all<TransitRowView>()
        // 66 St (2 minutes, 0.1 miles) comes before 72 St (5 minutes, 0.25 miles). That is the
        // reverse of their order in d5's data.
        assertEquals(listOf("66 St", "72 St"), rows.map { it.transitTitle.text.toString() })
        assertEquals("Transit", section()!!.binding.transitHeader.title.toString())
    }

    /** A building's schools section shows its first schools, and "view all" opens all of them on the schools screen. */
    @Test
    fun aBuildingsSchoolsSectionOpensAllItsSchools() {
        driver.signIn("p1")
        val detail = driver.openBuilding("d6")
        // Scrolls until the "view all" button is shown, then taps it.
        driver.scrollTo(detail) { detail.findViewById<View>(R.id.view_all_schools_button)?.takeIf { it.isShown } }.performClick()
        val names = detail.opened<SchoolViewActivity>().window.decorView.texts()
        // The assertion's message is the screen's full text list. All four of d6's schools must be
        // on the schools screen, whatever their level.
        assertTrue(names.toString(), names.containsAll(listOf("Elm Elementary", "Oak Elementary", "Pine Middle", "Bay High")))
    }
}
