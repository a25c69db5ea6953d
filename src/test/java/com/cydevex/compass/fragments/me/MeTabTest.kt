package com.cydevex.compass.fragments.me

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cydevex.compass.R
import com.cydevex.compass.testing.AGENT_ANN
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The Me tab of a verified person (an agent): their name on the Me screen, and signing out from
 * its settings.
 */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    @get:Rule
    val driver = AppDriver(
        """{"people":[$AGENT_ANN],
           "regions":[{"id":"nyc","displayName":"New York","listingTypes":[]}]}"""
    )

    @Test
    fun agentSeesTheMeTabAndSignsOutFromItsSettings() {
        val activity = driver.launch()
        driver.signIn("a1")
        driver.waitUntil { activity.tabTitles() == listOf("Search", "Contacts", "Collaborate", "Feed", "Me") }

        activity.openTab(Tab.ME)
        driver.waitUntil { activity.visible(R.id.agent_name) != null }
        assertEquals("Ann Agent", activity.findViewById<TextView>(R.id.agent_name).text.toString())
        assertEquals("ann@example.com", activity.findViewById<TextView>(R.id.agent_email).text.toString())

        // settings shows the person's region; signing out there, once confirmed, ends the session
        activity.visible(R.id.settings)!!.performClick()
        driver.waitUntil { activity.visible(R.id.sign_out_item) != null }
        assertEquals("New York", activity.findViewById<TextView>(R.id.region_text).text.toString())
        activity.visible(R.id.sign_out_item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val session = driver.component.coreLibraryFactory.sessionManager
        driver.waitUntil { session.user == null }
        assertTrue("DELETE /session_management/sessions/current" in driver.server.requests)
        // signed out, the guest's tabs come back and Me is gone
        driver.waitUntil { activity.tabTitles() == listOf("Search", "Workspace", "More") }
    }
}
