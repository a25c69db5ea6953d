/*
 * Checks the Contacts tab of an app launched for agent a1, reading the names through contactRows.
 * Every list state is awaited with waitUntil, because contacts load in the background. Three
 * contacts are seeded, and k3 belongs to another agent.
 */
package com.cydevex.compass.fragments.contacts

import androidx.appcompat.widget.SearchView
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.contactRows
import com.cydevex.compass.testing.tabTitles
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.router.Tab
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agent's Contacts tab from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactsTabTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun agentSeesTheirContacts() {
        val activity = openContacts()
        // only the agent's own contacts, by last name; another agent's contact is not listed
        driver.waitUntil { activity.contactRows() == listOf("Ana Diaz", "Bo Lee") }
    }

    @Test
    fun searchNarrowsTheList() {
        val activity = openContacts()
        driver.waitUntil { activity.contactRows().size == 2 }
        // Several CompassToolbar views can exist across tabs; the first one shown belongs to the
        // open tab.
        val toolbar = activity.window.decorView.all<CompassToolbar>().first { it.isShown }
        // Search is taken to be the toolbar's first menu item.
        val search = toolbar.menu.getItem(0)
        // Expanding the item brings up its SearchView. setQuery with submit false filters as the
        // text is typed, and the lowercase "lee" still matches one contact, so matching ignores
        // case.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("lee", false)
        driver.waitUntil { activity.contactRows() == listOf("Bo Lee") }
    }

    private fun openContacts(): MainActivity {
        driver.signIn("a1")
        val activity = driver.launch()
        // Confirms the tab order for this signed-in person before the Contacts tab is opened.
        assertEquals(listOf("Search", "Contacts", "Collaborate", "Feed", "Me"), activity.tabTitles())
        activity.openTab(Tab.CONTACTS)
        return activity
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("contacts") {
            contact("k1", "Bo", "Lee")
            contact("k2", "Ana", "Diaz")
            // The extra argument a2 makes k3 another agent's contact, which the tab must not list.
            contact("k3", "Cy", "Other", "a2")
        }
    }.toString()
}
