package com.cydevex.compass.activities

import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * System back in MainActivity goes to the app's back-press stream: in the sign-in flow the More tab
 * opens for a guest, it returns to the previous step, then leaves the flow for the tab's own screen.
 */
@RunWith(RobolectricTestRunner::class)
class BackPressTest {
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"p1","email":"ada@example.com","password":"secret1"}]}""")

    @Test
    fun backReturnsToThePreviousSignInStep() {
        val activity = driver.launch()
        activity.openTab(Tab.MORE)
        driver.tap(activity, R.id.sign_in_button)
        driver.waitUntil { activity.visible(R.id.email_input) != null }

        activity.onBackPressedDispatcher.onBackPressed()
        driver.waitUntil { activity.visible(R.id.email_input) == null && activity.visible(R.id.sign_in_button) != null }

        // back at the flow's first step leaves it; coming back to the tab opens it again, and it stays
        activity.onBackPressedDispatcher.onBackPressed()
        driver.waitUntil { activity.visible(R.id.sign_in_button) == null && activity.visible(R.id.more_toolbar) != null }
        activity.openTab(Tab.SEARCH)
        activity.openTab(Tab.MORE)
        driver.waitUntil { activity.visible(R.id.sign_in_button) != null }
        repeat(5) { driver.waitUntil { true }; Thread.sleep(20) }
        assertNotNull(activity.visible(R.id.sign_in_button))
    }
}
