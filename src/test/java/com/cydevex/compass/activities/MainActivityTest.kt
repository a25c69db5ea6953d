package com.cydevex.compass.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.visible
import com.cydevex.designsystem.library.components.CompassBottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppComponent

/**
 * The app from its launcher, against the backend stand-in: the guest's tabs, a deep link to its
 * tab and the sign-in gate, and signing in from the More tab.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada","email":"ada@example.com","password":"secret1"}]}""")

    private fun launch(intent: Intent? = null) = driver.launch(intent)

    private fun waitUntil(done: () -> Boolean) = driver.waitUntil(done)

    private fun MainActivity.currentPage() = findViewById<ViewPager2>(R.id.view_pager).currentItem

    @Test
    fun guestTabsSwitchAndDeepLinksOpenTheirTab() {
        val activity = launch()
        assertEquals(listOf("Search", "Workspace", "More"), activity.tabTitles())
        assertEquals(0, activity.currentPage())

        activity.findViewById<CompassBottomNavigation>(R.id.bottom_navigation).selectedItemId =
            com.cydevex.router.Tab.MORE.ordinal
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.currentPage())

        // A building link is open to guests: it selects the search tab
        val building = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://h.example/?buildingId=B9")))
        assertEquals(0, building.currentPage())
        // A collection link needs a signed-in user: the app opens More, where sign-in is
        val gated = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://h.example/x?boardId=b2&listingIdSHA=L3")))
        assertEquals(2, gated.currentPage())
    }

    @Test
    fun signsInAndOutFromTheMoreTab() {
        val activity = launch()
        activity.openTab(com.cydevex.router.Tab.MORE)
        waitUntil { activity.visible(R.id.sign_in_button) != null }
        activity.visible(R.id.sign_in_button)!!.performClick()
        waitUntil { activity.visible(R.id.email_input) != null }
        activity.findViewById<EditText>(R.id.email_input).setText("ada@example.com")
        activity.findViewById<View>(R.id.continue_button).performClick()

        // a wrong password is refused with the backend's message, and nobody is signed in
        waitUntil { activity.visible(R.id.password_input) != null }
        val session = AppComponent.from(activity).coreLibraryFactory.sessionManager
        // the refusal (401) also ends whatever session there was; its revocation comes back first
        var sessionEnded = false
        session.logoutEvents.subscribe(onNext = { sessionEnded = true })
        activity.findViewById<EditText>(R.id.password_input).setText("wrong")
        activity.findViewById<View>(R.id.sign_in_button).performClick()
        waitUntil { sessionEnded && activity.findViewById<TextView>(R.id.error_text)?.let { it.isShown && it.text.isNotEmpty() } == true }
        assertNull(session.user)

        activity.findViewById<EditText>(R.id.password_input).setText("secret1")
        activity.findViewById<View>(R.id.sign_in_button).performClick()
        waitUntil { session.user != null }
        assertEquals("p1", session.user?.personId)

        // signed in, the client's tabs show, and More shows its own screen; signing out there
        // revokes the session
        waitUntil { activity.tabTitles() == listOf("Search", "Workspace", "Feed", "More") }
        activity.openTab(com.cydevex.router.Tab.MORE)
        waitUntil { activity.visible(R.id.more_sign_out) != null }
        val served = driver.server.requests.size
        activity.visible(R.id.more_sign_out)!!.performClick()
        waitUntil { session.user == null }
        // (the guest's Search tab, made again, runs its search alongside)
        assertTrue("DELETE /session_management/sessions/current" in driver.server.requests.drop(served))
    }
}
