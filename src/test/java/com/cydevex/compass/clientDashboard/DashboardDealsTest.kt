package com.cydevex.compass.clientDashboard

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.compass.testing.clientDashboard
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.models.nav.ClientDashboardNavData
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The client's deals on the Home tab (J18) and the agent-branding sheet (J30): a deal the client
 * has not answered opens its invitation, where accepting tells the back-end and returns to the
 * dashboard; the header's agent avatar opens the deal switcher, whose team row lists the deal's
 * agent team and whose other deal becomes the dashboard's deal; a collection's invitation link,
 * once accepted, shows the agent the client is now connected to.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardDealsTest {
    @get:Rule
    val driver = clientDashboard("""{"people":[{"personId":"p1","firstName":"Ada"},
        {"personId":"p2","firstName":"Bea","lastName":"Agent","email":"bea@example.com","phone":"5550100","avatarUrl":"https://img.example/bea.png"},
        {"personId":"p3","firstName":"Cy","lastName":"Team","email":"cy@example.com"},
        {"personId":"p4","firstName":"Dan","lastName":"Other","email":"dan@example.com","avatarUrl":"https://img.example/dan.png"}],
        "deals":[{"id":"d1","name":"Ada buys","type":"BUY","clientIds":["p1"],"clientStates":{"p1":1},"ownerId":"p2","agentIds":["p3"]},
            $DEAL_D2],
        "boards":[{"id":"b1","name":"Brooklyn lofts","dealId":"d1","owner":{"entityId":"p2"},"boardCollaboratorIds":["p1"]},
            {"id":"b3","name":"Rental picks","dealId":"d2","owner":{"entityId":"p4"},"boardCollaboratorIds":["p1"]}],
        "boardListings":[{"id":"b1|L1","boardId":"b1","listingIdSHA":"L1"},{"id":"b3|L2","boardId":"b3","listingIdSHA":"L2"}],
        "listings":[{"listingIdSHA":"L1","location":{"prettyAddress":"12 Main St"}},{"listingIdSHA":"L2","location":{"prettyAddress":"4 Elm St"}}],
        "invitations":[{"id":"i1","userId":"p1","agentId":"p2"}]}""")

    /** The app's database is a process-wide singleton, so deals stored by an earlier test would outlive it. */
    @Before
    fun noStoredDeals() = runBlocking { CompassRoomDatabase.getInstance(driver.app).clientDealsDao().deleteAll() }

    private fun row(kind: String, id: String) = driver.server.rows(kind).single { it["id"]?.jsonPrimitive?.content == id }

    @Test
    fun anUnansweredDealOpensItsInvitationAndAcceptingItReturnsToTheDashboard() {
        driver.server.load("""{"deals":[${DEAL_D2.replace(""""clientStates":{"p1":1},""", "")}]}""")
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.invitation_title)?.texts() == listOf("Dan Other invited you to work together on") }
        assertEquals("Ada rents", main.findViewById<TextView>(R.id.deal_name).text)
        assertFalse(main.findViewById<View>(R.id.bottom_navigation).isShown)

        main.findViewById<View>(R.id.btn_accept).performClick()
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.contains("Rental picks") == true }
        assertEquals("1", row("deals", "d2")["clientStates"]!!.jsonObject["p1"]!!.jsonPrimitive.content)
        assertTrue(main.findViewById<View>(R.id.bottom_navigation).isShown)
    }

    /** Signs the client in and, once Home shows her deal, opens the deal switcher from the header's agent avatar. */
    private fun openSwitcher(): Pair<MainActivity, Dialog> {
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.contains("Brooklyn lofts") == true }
        main.findViewById<View>(R.id.client_header).findViewById<View>(R.id.avatar).performClick()
        driver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_transactions)?.isShown == true }
        val sheet = ShadowDialog.getLatestDialog()
        return main to sheet
    }

    @Test
    fun theAgentAvatarOpensTheDealSwitcherWhoseTeamRowListsTheDealsTeam() {
        val (main, sheet) = openSwitcher()
        assertTrue(sheet.findViewById<View>(R.id.agent_list).texts().contains("Bea Agent"))
        assertTrue(sheet.findViewById<View>(R.id.rv_transactions).texts().contains("Dan Other"))

        sheet.findViewById<View>(R.id.team_member_button).run { assertTrue(texts().contains("Bea's team")); performClick() }
        driver.waitUntil { main.visible(R.id.agents_list)?.texts()?.contains("Cy Team") == true }
    }

    @Test
    fun choosingTheOtherDealInTheSwitcherMakesItTheDashboardsDeal() {
        val (main, sheet) = openSwitcher()
        (sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_transactions)).getChildAt(0).performClick()

        driver.waitUntil { !sheet.isShowing && main.visible(R.id.rv_sections)?.texts()?.contains("Rental picks") == true }
        assertFalse(main.findViewById<View>(R.id.rv_sections).texts().contains("Brooklyn lofts"))
    }

    @Test
    fun anAcceptedCollectionInvitationShowsTheConnectedAgent() {
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections) != null }
        // The collection's invitation link, as the invitation e-mail opens it while the app runs.
        main.openUniversalLink(CompassUniversalLink.CDCollection(ClientDashboardNavData(transactionId = "d1", collectionId = "b1", invitationId = "i1")))
        driver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.header_text)?.isShown == true }
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("You're connected with Bea", sheet.findViewById<TextView>(R.id.header_text).text)
        assertEquals("ACCEPTED", row("invitations", "i1")["state"]!!.jsonPrimitive.content)

        sheet.findViewById<View>(R.id.confirm_button).performClick()
        driver.waitUntil { !sheet.isShowing }
    }

    private companion object {
        /** The deal d2 "Ada rents" of the agent Dan (p4), which Ada accepted. */
        const val DEAL_D2 = """{"id":"d2","name":"Ada rents","type":"LEASE_RENTAL","clientIds":["p1"],"clientStates":{"p1":1},"ownerId":"p4"}"""
    }
}
