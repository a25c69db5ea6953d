package com.cydevex.compass.privacy

import android.content.Context
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.appcompat.app.AlertDialog
import com.cydevex.compass.instabug.InstabugPromptRecord
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.feature
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.settings.SettingScope
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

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
    fun inInstabugModeShakingOpensThePromptUntilAnswered() {
        feature(FeatureKey.CPRA, mapOf("prompt_display_mode" to "instabug"))
        val sensors = driver.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        driver.launch()
        driver.signIn("a1")
        driver.waitUntil { shadowOf(sensors).listeners.isNotEmpty() }
        assertEquals(null, prompt())

        // half a second of strong readings is a shake
        (0..5).forEach { step ->
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 0f, 0f)).setTimestamp(step * 100_000_000L).build()
            )
        }
        driver.waitUntil { prompt() != null }
        prompt()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.waitUntil { prompt() == null }
        assertEquals(true, tracking)
        assertFalse(shadowOf(sensors).listeners.isNotEmpty())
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
