/*
 * Exercises agent a1's SMS screens in the Collaborate tab. It covers the conversation list, a
 * thread with reading and sending, going back to the list, and a contact search that either opens
 * an existing conversation or starts one. Robolectric only records activities the app starts, so
 * each test takes the next started intent and builds the activity from it, or uses opened. The
 * seeded data gives a1 number pn1 and one conversation, c1, with contact k1. It also gives agent
 * a2 a number and a conversation that must stay out of a1's views.
 */
package com.cydevex.compass.fragments.sms

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.contacts.ConversationMessageActivity
import com.cydevex.compass.activities.sms.ConversationSearchActivity
import com.cydevex.compass.fragments.collaboration.ConversationDao
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import java.time.Duration
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The agent's SMS conversations in the Collaborate tab, against the backend stand-in: list, thread, contact search. */
@RunWith(RobolectricTestRunner::class)
class SmsTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun agentReadsAndAnswersAConversation() {
        val main = conversationList()
        // the agent's one conversation, with the last message and one unread
        driver.waitUntil { main.visible(R.id.sms_conversations)?.texts()?.containsAll(listOf("BL", "Bo Lee", "Yes, come by Saturday", "1")) == true }
        (main.visible(R.id.sms_conversations) as RecyclerView).getChildAt(0).performClick()

        // Clicking the row starts ConversationMessageActivity with a ConversationDao extra for
        // conversation c1.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("c1", (opened.getSerializableExtra("conversation_dao") as ConversationDao).conversationId)
        // Built from that intent and set up here, because the started activity does not run on its
        // own.
        val thread = Robolectric.buildActivity(ConversationMessageActivity::class.java, opened).setup().get()
        val messages = thread.findViewById<RecyclerView>(R.id.conversation_messages)
        // Messages appear oldest first by createdAt, 1000 then 2000. The footer names
        // +15559990000, number pn1, which is assigned to a1.
        driver.waitUntil { messages.texts() == listOf("Is the house still available?", "Yes, come by Saturday") }
        driver.waitUntil { thread.findViewById<View>(R.id.conversation_bottom_message).texts() == listOf("Messages are sent from +15559990000") }
        // opening the thread marked the contact's message read
        driver.waitUntil { driver.server.rows("smsMessages").single { it["id"]?.jsonPrimitive?.content == "m1" }["read"]?.jsonPrimitive?.content == "true" }

        // The send control is the Material text field's end icon. After sending, the list grows to
        // three messages with the new text last, and the stored message's senderId is pn1.
        thread.findViewById<EditText>(R.id.conversation_message_input_text).setText("See you then")
        thread.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        driver.waitUntil { messages.texts().lastOrNull() == "See you then" && messages.texts().size == 3 }
        val sent = driver.server.rows("smsMessages").single { it["text"]?.jsonPrimitive?.content == "See you then" }
        assertEquals("pn1", sent["senderId"]?.jsonPrimitive?.content)
    }

    @Test
    fun theSystemBackLeavesTheThreadForTheReloadedList() {
        val main = conversationList()
        // Waiting for the last text to be the unread count of 1 ensures the list has loaded before
        // the row is clicked.
        driver.waitUntil { main.visible(R.id.sms_conversations)?.texts()?.lastOrNull() == "1" }
        (main.visible(R.id.sms_conversations) as RecyclerView).getChildAt(0).performClick()
        val opened = shadowOf(main).nextStartedActivity
        val thread = Robolectric.buildActivity(ConversationMessageActivity::class.java, opened).setup().get()
        // Back is pressed only after m1 is marked read on the server, so the reloaded list can
        // show the lower count.
        driver.waitUntil { driver.server.rows("smsMessages").none { it["read"]?.jsonPrimitive?.content == "false" } }
        thread.onBackPressedDispatcher.onBackPressed()
        // The thread's result code and result intent are handed to MainActivity by hand, as the
        // system would deliver them once the thread finishes.
        shadowOf(main).receiveResult(opened, shadowOf(thread).resultCode, shadowOf(thread).resultIntent)
        // the list asked again: the unread count is down to 0
        driver.waitUntil { main.visible(R.id.sms_conversations)?.texts()?.lastOrNull() == "0" }
    }

    @Test
    fun searchingAContactOpensItsConversation() {
        // the contact's number, read as a US number, finds the conversation already held with it
        val search = pickSearchedContact("Bo", listOf("Bo Lee", "555-0101"))
        // The picked result opens the existing conversation c1. The expected ConversationDao has a
        // null second field and the initials BL.
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(ConversationMessageActivity::class.java.name, opened.component?.className)
        assertEquals(ConversationDao("c1", null, "BL", "Bo Lee"), opened.getSerializableExtra("conversation_dao"))
    }

    @Test
    fun aFirstMessageToAContactStartsTheirConversation() {
        // Contact k2 has no conversation yet, so picking Ana opens a thread whose conversation
        // exists only once the first message is sent.
        val thread = pickSearchedContact("Ana", listOf("Ana Diaz", "555-0202")).opened<ConversationMessageActivity>()
        driver.waitUntil { thread.findViewById<View>(R.id.conversation_bottom_message).texts() == listOf("Messages are sent from +15559990000") }

        thread.findViewById<EditText>(R.id.conversation_message_input_text).setText("Hello Ana")
        thread.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        driver.waitUntil { driver.server.rows("smsMessages").any { it["text"]?.jsonPrimitive?.content == "Hello Ana" } }
        // Sending creates a new smsConversations row that mentions k2. The message's
        // conversationId must equal that row's id.
        val started = driver.server.rows("smsConversations").single { it.toString().contains("\"k2\"") }
        assertEquals(started["id"], driver.server.rows("smsMessages").single { it["text"]?.jsonPrimitive?.content == "Hello Ana" }["conversationId"])
        val messages = thread.findViewById<RecyclerView>(R.id.conversation_messages)
        driver.waitUntil { messages.texts() == listOf("Hello Ana") }
    }

    @Test
    fun aContactsForeignNumberKeepsItsCountryCode() {
        // Contact k3 is added to the server data before the app opens, with a number written in
        // international form with spaces.
        driver.server.load(buildJsonObject {
            putJsonArray("contacts") { contact("k3", "Cy", "Ng") { putJsonArray("phoneNumbers") { addJsonObject { put("number", "+44 20 7946 0958") } } } }
        }.toString())
        val search = pickSearchedContact("Cy", listOf("Cy Ng", "+44 20 7946 0958"))
        // The phone_number extra keeps the +44 country code, with the spaces removed.
        assertEquals("+442079460958", shadowOf(search).nextStartedActivity.getStringExtra("phone_number"))
    }

    /**
     * From the conversation list, searches [query], waits for the one result to read [shown] and picks it;
     * gives the search screen once it has started the next screen.
     */
    private fun pickSearchedContact(query: String, shown: List<String>): ConversationSearchActivity {
        val main = conversationList()
        driver.waitUntil { main.visible(R.id.sms_conversations) != null }
        main.findViewById<View>(R.id.sms_search).performClick()
        val search = main.opened<ConversationSearchActivity>()
        search.findViewById<EditText>(R.id.conversation_search_input).setText(query)
        // Advances the main looper's clock by 400 ms, so work posted with a delay after the text
        // change runs before the results are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val results = search.findViewById<RecyclerView>(R.id.conversation_search_results)
        driver.waitUntil { results.texts() == shown }
        results.getChildAt(0).performClick()
        // peek leaves the started intent in place, so callers can still take it with
        // nextStartedActivity or opened.
        driver.waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        return search
    }

    /** The app from its start, signed in as the agent, on the Collaborate tab's conversation list. */
    private fun conversationList(): MainActivity {
        val main = driver.openTab(Tab.COLLABORATE)
        // The deals list must be visible before the nav hosts are searched.
        driver.waitUntil { main.visible(R.id.view_all_deals_list) != null }
        // The Collaborate nav host is nested inside other fragments. All fragment managers are
        // therefore searched, and the one host whose graph is collaborate_nav_graph is taken.
        val host = fragments(main.supportFragmentManager.fragments).filterIsInstance<NavHostFragment>()
            .single { it.navController.graph.id == R.id.collaborate_nav_graph }
        host.navController.navigate(R.id.collaborationSmsFragment)
        return main
    }

    /**
     * Depth-first flattening: each fragment is followed by all fragments of its child fragment
     * manager, at any depth.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("contacts") {
            contact("k1", "Bo", "Lee") {
                // k1's number 555-0101 is the one the search test expects to find conversation c1,
                // whose participant is k1.
                putJsonArray("phoneNumbers") { addJsonObject { put("number", "555-0101"); put("label", "Mobile") } }
            }
            contact("k2", "Ana", "Diaz") {
                putJsonArray("phoneNumbers") { addJsonObject { put("number", "555-0202") } }
            }
        }
        putJsonArray("phoneNumbers") {
            // Only pn1 is assigned to a1; pn2 and conversation c2 belong to a2.
            addJsonObject { put("id", "pn1"); put("phoneNumber", "+15559990000"); put("assigneeId", "a1"); put("assigneeType", 0) }
            addJsonObject { put("id", "pn2"); put("phoneNumber", "+15558880000"); put("assigneeId", "a2"); put("assigneeType", 0) }
        }
        putJsonArray("smsConversations") {
            addJsonObject {
                put("id", "c1"); put("userId", "a1"); put("createdAt", 500)
                putJsonArray("conversationParticipants") {
                    addJsonObject { put("participantType", "CONTACT"); put("contactId", "k1"); put("phoneNumber", "+15550101") }
                }
            }
            addJsonObject { put("id", "c2"); put("userId", "a2"); put("createdAt", 500) }
        }
        putJsonArray("smsMessages") {
            addJsonObject {
                // m1 is incoming and unread, which gives the list's unread count of 1. m2 is
                // outgoing, read and newer, so it is the last message the list shows.
                put("id", "m1"); put("conversationId", "c1"); put("text", "Is the house still available?")
                put("incoming", true); put("read", false); put("status", 1); put("createdAt", 1000)
            }
            addJsonObject {
                put("id", "m2"); put("conversationId", "c1"); put("senderId", "pn1"); put("text", "Yes, come by Saturday")
                put("incoming", false); put("read", true); put("status", 3); put("createdAt", 2000)
            }
        }
    }.toString()
}
