package com.cydevex.compass.privacy

import android.content.Context
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cydevex.compass.instabug.InstabugPromptRecord
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.feature
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.settings.SettingScope
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import unnamed.ShakeDetector

/**
 * The tracking-consent prompt of the cpra feature: shown on sign-in, or, in its instabug display
 * mode, to a verified user who shakes the device; the answer is the user's tracking setting. And
 * the Instabug welcome prompt that the main screen starts for a verified user (instabug_prompt flag).
 */
@RunWith(RobolectricTestRunner::class)
class TrackingConsentTest {
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"a1","firstName":"Ann","roles":["Verified"]}]}""")
    private val tracking get() = driver.component.userPrivacyRepository.getTrackingEnabled().value

    private fun welcomeRecord() = driver.component.coreLibraryFactory.settings
        .getString("key_instabug_prompt", SettingScope.USER, false)
        ?.let { Json.decodeFromString(InstabugPromptRecord.serializer(), it) }

    private fun prompt(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    private val sensors = driver.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
    private val consentDetectors get() = shadowOf(sensors).listeners.filterIsInstance<ShakeDetector>()

    /** Half a second of strong readings: a shake to the consent prompt's detector. */
    private fun shake() = (0..5).forEach { step ->
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 0f, 0f)).setTimestamp(step * 100_000_000L).build()
        )
    }

    @Test
    fun signingInAsksForConsentAndKeepsTheAnswer() {
        feature(FeatureKey.CPRA)
        driver.launch()
        assertEquals(null, prompt())
        driver.signIn("a1")
        driver.waitUntil { prompt() != null }

        prompt()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        driver.waitUntil { prompt() == null }
        assertEquals(false, tracking)
    }

    @Test
    fun aPromptMessageWithoutTheLinkTextShowsOnceFollowedByTheLink() {
        feature(FeatureKey.CPRA, mapOf("prompt_message" to "We use analytics to improve the app. "))
        driver.launch()
        driver.signIn("a1")
        driver.waitUntil { prompt() != null }
        assertEquals("We use analytics to improve the app. privacy policy",
            prompt()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun inInstabugModeShakingOpensThePromptUntilAnswered() {
        feature(FeatureKey.CPRA, mapOf("prompt_display_mode" to "instabug"))
        driver.launch()
        driver.signIn("a1")
        driver.waitUntil { consentDetectors.isNotEmpty() }
        assertEquals(null, prompt())

        shake()
        driver.waitUntil { prompt() != null }
        prompt()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.waitUntil { prompt() == null }
        assertEquals(true, tracking)
        assertEquals(emptyList<ShakeDetector>(), consentDetectors)
    }

    // The Instabug SDK follows the activities of the first application built in a Robolectric sandbox: this test
    // gets a sandbox of its own (an instrumented package with no class in it changes nothing else)
    @Test
    @Config(instrumentedPackages = ["com.cydevex.compass.privacy.instabug"])
    fun onceConsentIsAnsweredAShakeOnALaterStartOpensTheBugReport() {
        feature(FeatureKey.CPRA, mapOf("prompt_display_mode" to "instabug"))
        driver.launch()
        driver.signIn("a1")
        driver.waitUntil { consentDetectors.isNotEmpty() }
        shake()
        driver.waitUntil { prompt() != null }
        prompt()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        driver.waitUntil { shadowOf(driver.app).nextStartedActivity?.component?.className == InstabugDialogActivity::class.java.name }

        val main = driver.launch()
        // Instabug's detector counts readings some 400 ms apart (wall clock) that swing far from the last
        driver.waitUntil {
            val x = if (System.currentTimeMillis() / 450 % 2 == 0L) 20f else -20f
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 0f)).build())
            shadowOf(main).peekNextStartedActivity()?.component?.className == InstabugDialogActivity::class.java.name
        }
    }

    @Test
    fun aVerifiedUserIsShownTheInstabugWelcomeAsOftenAsTheFlagAllows() {
        feature(FeatureKey.INSTABUG_PROMPT)
        driver.launch()
        assertEquals(null, welcomeRecord())
        driver.signIn("a1")
        driver.waitUntil { welcomeRecord()?.promptCount == 1 }

        // by the flag's defaults it shows once (a year apart): a later start shows it no more
        driver.launch()
        driver.waitUntilQuiet()
        assertEquals(1, welcomeRecord()?.promptCount)
    }
}
