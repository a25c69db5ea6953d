/*
 * Drives the app under Robolectric through an AppDriver rule whose server starts with a single
 * person, p1. The first test walks the More tab's two-step sign-up and then checks three results:
 * the session manager's user, a new people row on the server, and the signed-in four-tab bar. The
 * second signs p1 in and waits until the user is stored in the app's files. It then runs the
 * application's onCreate again and checks that the fresh component comes up logged in. Each step
 * waits on visible views or session state, because the screens load asynchronously.
 */
package com.cydevex.authentication

import android.widget.EditText
import com.cydevex.compass.CompassApplication
import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.models.User
import com.cydevex.router.Tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Persistence

/** Signing up from the app's own screens, and a stored session restored when the app starts again. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationFlowTest {
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada","email":"ada@example.com","password":"secret1"}]}""")

    @Test
    fun signsUpFromTheMoreTab() {
        val activity = driver.launch()
        activity.openTab(Tab.MORE)
        driver.waitUntil { activity.visible(R.id.sign_up_button) != null }
        // The `!!` relies on the wait above having seen the button; it throws if the button is
        // gone again.
        activity.visible(R.id.sign_up_button)!!.performClick()
        driver.waitUntil { activity.visible(R.id.email_input) != null }
        activity.findViewById<EditText>(R.id.email_input).setText("grace@example.com")
        activity.findViewById<android.view.View>(R.id.continue_button).performClick()

        // The create-account button marks the second sign-up step, which appears only after the
        // email step is accepted.
        driver.waitUntil { activity.visible(R.id.create_account_button) != null }
        activity.findViewById<EditText>(R.id.first_name_input).setText("Grace")
        activity.findViewById<EditText>(R.id.last_name_input).setText("Hopper")
        activity.findViewById<EditText>(R.id.password_input).setText("Cobol1959!")
        activity.findViewById<android.view.View>(R.id.create_account_button).performClick()

        val session = driver.component.coreLibraryFactory.sessionManager
        // The account is created asynchronously, so the user stays null until that finishes;
        // asserting right away would fail.
        driver.waitUntil { session.user != null }
        assertEquals("Grace", session.user?.person?.firstName)
        assertTrue(driver.server.rows("people").any { it.toString().contains("grace@example.com") })
        driver.waitUntil { activity.tabTitles() == listOf("Search", "Workspace", "Feed", "More") }
    }

    @Test
    fun aStoredSessionIsRestoredAtStart() {
        driver.signIn("p1")
        // The app starts again: a new container reads the stored token and user
        val app = driver.app as CompassApplication
        val before = app.appComponent
        // the user is written to the app's files in the background
        val stored = Persistence(app).getPersistor()
        // The restart below must come after this write; otherwise the new component would find no
        // stored user to restore.
        driver.waitUntil { stored.loadModel("user-p1", User(), true) != null }
        // Running onCreate again replaces appComponent, and the identity check that follows proves
        // a new container was built.
        app.onCreate()
        assertTrue(app.appComponent !== before)
        val session = app.appComponent.coreLibraryFactory.sessionManager
        assertTrue(session.isLoggedIn)
        assertEquals("p1", session.user?.personId)
        val activity = driver.launch()
        driver.waitUntil { activity.tabTitles() == listOf("Search", "Workspace", "Feed", "More") }
    }
}
