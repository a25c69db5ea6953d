/*
 * Drives AppUpdateManager against Play's FakeAppUpdateManager on the launched main activity, with
 * the IN_APP_UPDATE_V2 feature variables chosen per test. Each test builds its case through check,
 * in this order: set the feature, optionally sign in a1, launch, mark an update available on the
 * fake, attach a manager to the activity, then drain the main looper so the manager's work runs.
 * Results are read from the fake's confirmation and immediate-flow flags and from the global
 * settings the manager writes, in_app_update_flow and in_app_update_old_version.
 */
package com.cydevex.compass.lifecycleobserver

import android.os.Looper
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.feature
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.settings.SettingScope
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-app update check on the app's main screen, against Play's own fake update service: the
 * in_app_update_v2 variables choose the flexible or the immediate flow by user kind.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    /**
     * The only person, a1, carries the Verified role; the tests expect signed-in a1 to match the
     * *_agent variables and a guest not to.
     */
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"a1","firstName":"Ann","roles":["Verified"]}]}""")
    private val settings get() = driver.component.coreLibraryFactory.settings

    /**
     * Returns the fake Play service and a probe of the download callback; the probe reads the
     * captured flag when called, so it also sees a completion that happens after check returns.
     */
    private fun check(variables: Map<String, Any>, signedIn: Boolean): Pair<FakeAppUpdateManager, () -> Boolean> {
        feature(FeatureKey.IN_APP_UPDATE_V2, variables)
        if (signedIn) driver.signIn("a1")
        val activity = driver.launch()
        // The offered version code is the same value the tests pass as their minimum app version.
        val play = FakeAppUpdateManager(activity).apply { setUpdateAvailable(210024800) }
        var downloaded = false
        // The manager is not kept by the test; it is handed the activity's lifecycle and result
        // registry, and is observed only through the fake and the settings. The callback sets
        // downloaded.
        AppUpdateManager(activity.lifecycle, activity.activityResultRegistry, play, { downloaded = true },
            user = driver.component.coreLibraryFactory.sessionManager.user, settings = settings)
        // Runs the work posted to the main looper so the prompt is shown, or not, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return play to { downloaded }
    }

    @Test
    fun anAgentBelowTheFlexibleMinimumIsOfferedTheUpdateAndTheDownloadIsReported() {
        val (play, downloaded) = check(mapOf("flexible_min_app_version" to 210024800, "flexible_agent" to true), signedIn = true)
        assertTrue(play.isConfirmationDialogVisible)
        assertFalse(play.isImmediateFlowVisible)
        // The manager records which prompt it showed in the global in_app_update_flow setting.
        assertEquals("flexible_update_flow_prompted", settings.getString("in_app_update_flow", SettingScope.GLOBAL, false))

        // The fake walks through accept, download start and download completion; the idle that
        // follows delivers the completion to the manager, which then calls the download callback.
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(downloaded())
    }

    @Test
    fun immediateIsForTheKindOfUserItNamesAndANewBuildClearsTheRecordedPrompt() {
        val flags = mapOf("immediate_min_app_version" to 210024800, "immediate_agent" to true)
        // The same flags are checked twice: as a guest no immediate flow shows, and signed in as
        // a1 it does.
        val (guestPlay, _) = check(flags, signedIn = false)
        assertFalse(guestPlay.isImmediateFlowVisible)

        val (agentPlay, _) = check(flags, signedIn = true)
        assertTrue(agentPlay.isImmediateFlowVisible)
        // Showing the immediate flow also stores a version under in_app_update_old_version.
        assertEquals(210024701, settings.getInt("in_app_update_old_version", SettingScope.GLOBAL, false))

        // the next start of another build logs the success and forgets the prompt
        settings.putInt(1, "in_app_update_old_version", SettingScope.GLOBAL, false)
        // With 1 stored as the old version, syncUpdateFlag treats this start as another build and
        // removes in_app_update_flow.
        AppUpdateManager.syncUpdateFlag(settings)
        assertNull(settings.getString("in_app_update_flow", SettingScope.GLOBAL, false))
    }
}
