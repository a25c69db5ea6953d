/*
 * Covers the More tab for signed-in client c1: editing the profile, the cache switch and cache
 * deletion, the disclaimer screen, and a sign-in result that arrives after a background and
 * foreground cycle. Most tests go through more(), which signs in, launches, opens More and taps
 * one row. The assertions then read the app driver's server rows or persisted settings to confirm
 * what the screen saved.
 */
package com.cydevex.compass.fragments.more

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.activities.more.DisclaimerActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.all
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.opened
import com.cydevex.compass.testing.tabTitles
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.google.android.material.textfield.TextInputEditText
import com.cydevex.router.Tab
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The More tab's own screens (J7) for a signed-in client: edit profile, the cache settings and the
 * disclaimer.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    /**
     * Client c1 is seeded with one phone number, so the phone-clearing test has a value to remove.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"c1","firstName":"Cal","lastName":"Client","email":"cal@example.com",""" +
        """"contact":{"phoneNumbers":[{"number":"2125550100"}]}}]}""")

    /**
     * Signs in before launching, so the tab bar may still be changing. The wait for the More tab
     * therefore comes before the tab is opened and the row is tapped.
     */
    private fun more(row: Int): MainActivity {
        driver.signIn("c1")
        val main = driver.launch()
        driver.waitUntil { "More" in main.tabTitles() }
        main.openTab(Tab.MORE)
        driver.tap(main, row)
        return main
    }

    @Test
    fun editProfileSavesTheNewNameAndGoesBack() {
        val main = more(R.id.more_edit_profile)
        // The fields are queried again on each call and limited to shown fields. In order they are
        // first name, last name, email and phone, and the tests index them by that position.
        val fields = { main.window.decorView.all<TextInputEditText>().filter { it.isShown } }
        driver.waitUntil { fields().firstOrNull()?.text?.toString() == "Cal" }
        assertEquals(listOf("Cal", "Client", "cal@example.com"), fields().take(3).map { it.text.toString() })

        fields()[0].setText("Carl")
        // single picks the one shown toolbar whose menu has a save item, and fails if none or
        // several match.
        val toolbar = main.window.decorView.all<Toolbar>().single { it.isShown && it.menu.findItem(R.id.save) != null }
        assertTrue(toolbar.menu.findItem(R.id.save).isEnabled)
        toolbar.menu.performIdentifierAction(R.id.save, 0)

        // The save is confirmed first on the server row. It is then confirmed by the More list's
        // edit-profile row being visible again.
        driver.waitUntil { driver.server.rows("people").single()["firstName"]?.jsonPrimitive?.content == "Carl" }
        driver.waitUntil { main.visible(R.id.more_edit_profile) != null }
    }

    /** A cleared phone field takes the number out of the saved profile (the old number was sent again). */
    @Test
    fun editProfileWithThePhoneClearedRemovesTheNumber() {
        val main = more(R.id.more_edit_profile)
        val fields = { main.window.decorView.all<TextInputEditText>().filter { it.isShown } }
        // The phone is the fourth shown field. Waiting for its value ensures the loaded profile is
        // in the form before the field is cleared.
        driver.waitUntil { fields().getOrNull(3)?.text?.toString() == "2125550100" }

        fields()[3].setText("")
        val toolbar = main.window.decorView.all<Toolbar>().single { it.isShown && it.menu.findItem(R.id.save) != null }
        toolbar.menu.performIdentifierAction(R.id.save, 0)

        driver.waitUntil { main.visible(R.id.more_edit_profile) != null }
        // The saved contact's phoneNumbers must be an empty JSON array, not the earlier number.
        assertEquals("[]", (driver.server.rows("people").single()["contact"] as JsonObject)["phoneNumbers"].toString())
    }

    /** A sign-in result that comes after the app went to the background and back is handled once (each start observed again). */
    @Test
    fun aSignInResultAfterTheAppCameBackIsHandledOnce() {
        driver.signIn("c1")
        // The activity is built directly rather than through the driver, so the test can drive the
        // lifecycle itself. For the same reason, the test must destroy it at the end.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        driver.waitUntil { "More" in main.tabTitles() }
        main.openTab(Tab.MORE)
        driver.waitUntil { main.visible(R.id.more_edit_profile) != null }
        // A full pause, stop, start and resume cycle, after which the observation done at start
        // happens a second time.
        screen.pause().stop().start().resume()
        val more = main.supportFragmentManager.fragments.filterIsInstance<MoreContainerFragment>().single()
        var arrivals = 0
        // addOnDestinationChangedListener calls the listener at once with the current destination.
        // That is why arrivals is reset to zero before the result is delivered.
        more.navController.addOnDestinationChangedListener { _, destination, _ -> if (destination.id == R.id.more_fragment) arrivals++ }
        arrivals = 0

        // The result for request code 27 is fed back through Robolectric's shadow, and the looper
        // is idled so its handling runs. Exactly one return to more_fragment is expected.
        main.launchForResult(DisclaimerActivity::class.java, Bundle(), 27)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, arrivals)
        screen.pause().stop().destroy()
    }

    @Test
    fun cacheSettingsTurnTheCacheOffAndDeleteIt() {
        val main = more(R.id.more_cache_settings)
        driver.waitUntil { main.visible(R.id.vinyl_cache_switch) != null }
        // first<SwitchCompat>() finds the switch inside the row view.
        val switch = main.findViewById<android.view.View>(R.id.vinyl_cache_switch).first<SwitchCompat>()!!
        // never set, the cache counts as on
        assertTrue(switch.isChecked)
        switch.performClick()
        // Turning the switch off stores the string false under enable_vinyl_cache.
        assertEquals("false", driver.component.coreLibraryFactory.persistence.getPersistor().loadString("enable_vinyl_cache", false))

        driver.tap(main, R.id.delete_vinyl_cache_item)
        // The looper is idled so the confirmation dialog exists before it is fetched and
        // confirmed.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.waitUntil { "Cache deleted" in main.window.decorView.texts() }
    }

    @Test
    fun theDisclaimerShowsItsTextAndCloses() {
        val main = more(R.id.more_disclaimer)
        // The disclaimer row starts DisclaimerActivity. opened returns that activity, so its text
        // and up button can be checked.
        val disclaimer = main.opened<DisclaimerActivity>()
        assertTrue(disclaimer.getString(R.string.more_disclaimer_text) in disclaimer.window.decorView.texts())
        shadowOf(disclaimer).clickMenuItem(android.R.id.home)
        assertTrue(disclaimer.isFinishing)
    }
}
