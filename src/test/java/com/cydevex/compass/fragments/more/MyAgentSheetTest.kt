package com.cydevex.compass.fragments.more

import android.os.Looper
import android.view.View
import apiv3.gen.people.models.PublicProfile
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.AgentBrandingView
import com.cydevex.router.Tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppComponent
import unnamed.agentBrandingAndClientConnectionViewModel

/**
 * The my-agent sheet (J7): once a signed-in client's session is branded by an agent (stored as the
 * agent-branding view model does for an agent's invitation), the More tab shows "My agent" and
 * the sheet it opens shows that agent.
 */
@RunWith(RobolectricTestRunner::class)
class MyAgentSheetTest {
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"c1","firstName":"Cal","lastName":"Client","email":"cal@example.com"}]}""")

    @Test
    fun myAgentRowOpensTheSheetWithTheBrandingAgent() {
        val activity = driver.launch()
        driver.signIn("c1")
        driver.waitUntil { "More" in activity.tabTitles() }
        activity.openTab(Tab.MORE)
        driver.waitUntil { activity.visible(R.id.more_edit_profile) != null }
        // no branding agent yet: no row
        assertNull(activity.visible(R.id.more_my_agent))

        val agent = PublicProfile(id = "a1", displayName = "Ann Agent", email = "ann@example.com", phone = "2125550100", title = "Ann Agent Realty")
        AppComponent.from(activity).agentBrandingAndClientConnectionViewModel().storeBrandingAgent(agent)
        // the rows follow the session when the screen comes back
        activity.openTab(Tab.SEARCH)
        activity.openTab(Tab.MORE)
        driver.tap(activity, R.id.more_my_agent)
        shadowOf(Looper.getMainLooper()).idle()

        val card = ShadowDialog.getLatestDialog().findViewById<AgentBrandingView>(R.id.agent_branding_view)
        driver.waitUntil { card.agentNameTextView.text.toString() == "Ann Agent" }
        assertEquals("Ann Agent Realty", card.brokerageNameTextView.text.toString())
        assertEquals(View.VISIBLE, card.callButton.visibility)
    }
}
