package com.cydevex.compass.fragments.contacts

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.cydevex.router.Tab
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agent's Contacts tab from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactsTabTest {
    private val driver = AppDriver(data())

    @After
    fun tearDown() = driver.stop()

    @Test
    fun agentSeesTheirContacts() {
        val activity = openContacts()
        // only the agent's own contacts, by last name; another agent's contact is not listed
        driver.waitUntil { activity.rows() == listOf("Ana Diaz", "Bo Lee") }
    }

    @Test
    fun searchNarrowsTheList() {
        val activity = openContacts()
        driver.waitUntil { activity.rows().size == 2 }
        val toolbar = views(activity.window.decorView).filterIsInstance<CompassToolbar>().first { it.isShown }
        val search = toolbar.menu.getItem(0)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("lee", false)
        driver.waitUntil { activity.rows() == listOf("Bo Lee") }
    }

    private fun openContacts(): MainActivity {
        driver.signIn("a1")
        val activity = driver.launch()
        assertEquals(listOf("Search", "Contacts", "Collaborate", "Feed", "Me"), activity.tabTitles())
        activity.openTab(Tab.CONTACTS)
        return activity
    }

    /** The names on the rows of the contact list on screen. */
    private fun MainActivity.rows(): List<String> {
        val list = visible(R.id.contacts_recycler_view) as? RecyclerView ?: return emptyList()
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? SingleLineListItem)?.title?.toString() }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun data(): String = buildJsonObject {
        putJsonArray("people") {
            addJsonObject {
                put("personId", "a1"); put("firstName", "Al")
                putJsonArray("roles") { add("Verified") }
                putJsonObject("profile") { putJsonObject("agent") {} }
            }
        }
        putJsonArray("contacts") {
            addJsonObject { put("id", "k1"); put("ownerId", "a1"); put("firstName", "Bo"); put("lastName", "Lee") }
            addJsonObject { put("id", "k2"); put("ownerId", "a1"); put("firstName", "Ana"); put("lastName", "Diaz") }
            addJsonObject { put("id", "k3"); put("ownerId", "a2"); put("firstName", "Cy"); put("lastName", "Other") }
        }
    }.toString()
}
