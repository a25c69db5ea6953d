package com.cydevex.compass.fragments.notifications

import android.app.NotificationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.DeepLinkHandlerActivity
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.visible
import com.cydevex.compass.utils.postCompassNotification
import com.cydevex.router.Tab
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Feed tab from the launcher, against the backend stand-in: a person's notification feed,
 * tapping an item, and a push notification's intent routed to its tab.
 */
@RunWith(RobolectricTestRunner::class)
class FeedTabTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun clientSeesTheirFeedNewestFirst() {
        driver.signIn("c1")
        val activity = driver.launch()
        assertEquals(listOf("Search", "Workspace", "Feed", "More"), activity.tabTitles())
        activity.openTab(Tab.FEED)
        driver.waitUntil { activity.rows().size == 2 }
        // only the client's own items, newest first; the agent's item is not in this feed
        assertEquals(listOf("Ana commented on 5 Main St", "Price drop on 9 Elm St"), activity.rows())
    }

    @Test
    fun agentTapsAContactUpdateAndItsTabOpens() {
        val activity = driver.openTab(Tab.FEED)
        driver.waitUntil { activity.rows() == listOf("New lead: Bo Lee") }
        activity.visible(R.id.recycler_view)!!.let { it as RecyclerView }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        driver.waitUntil { activity.currentTab == Tab.CONTACTS }
        // the tapped item is marked seen on the backend
        driver.waitUntil { driver.server.rows("feedItems").single { it["id"].toString() == "\"f3\"" }["seen"].toString() == "true" }
    }

    @Test
    fun pushNotificationOpensItsLink() {
        driver.signIn("c1")
        runBlocking {
            postCompassNotification(driver.app, mapOf("payload" to """{"boardId":"b1"}""", "title" to "Ana commented"))
        }
        val manager = driver.app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        // the notification opens DeepLinkHandlerActivity, which hands its link on to MainActivity
        val handler = Robolectric.buildActivity(DeepLinkHandlerActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        val forwarded = shadowOf(handler).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component?.className)
        // a collection link takes a client to the workspace
        val activity = driver.launch(forwarded)
        assertEquals(Tab.WORKSPACE, activity.currentTab)
    }

    /** The bodies of the rows of the feed tab on screen. */
    private fun MainActivity.rows(): List<String> {
        val list = visible(R.id.recycler_view) as? RecyclerView ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.notification_body)?.text?.toString() }
    }

    private fun data(): String {
        fun item(id: String, owner: String, at: Long, payload: String, body: String) = buildJsonObject {
            put("id", id)
            put("feedResourceId", owner)
            put("occurredAt", at)
            put("seen", false)
            // as the feeds service stores a delivered push: its GCM packet, whose data is the push's
            put("content", buildJsonArray {
                addJsonObject {
                    put("GCM", buildJsonObject { putJsonObject("data") { put("body", body); put("payload", payload) } }.toString())
                }
            }.toString())
        }
        val now = System.currentTimeMillis()
        return buildJsonObject {
            putJsonArray("people") {
                addJsonObject { put("personId", "c1"); put("firstName", "Cy") }
                agentAl()
            }
            putJsonArray("feedItems") {
                add(item("f1", "c1", now - 3_600_000, """{"listingIdSHA":"L1"}""", "Price drop on 9 Elm St"))
                add(item("f2", "c1", now - 60_000, """{"boardId":"b1","listingIdSHA":"L2"}""", "Ana commented on 5 Main St"))
                add(item("f3", "a1", now - 120_000, """{"crmId":"k1"}""", "New lead: Bo Lee"))
            }
        }.toString()
    }
}
