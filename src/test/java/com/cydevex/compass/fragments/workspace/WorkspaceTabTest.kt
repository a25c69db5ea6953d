package com.cydevex.compass.fragments.workspace

import android.view.View
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.testing.ADA
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Workspace tab from the launcher, against the backend stand-in: a guest is asked to sign in,
 * a signed-in client sees their collections, saved searches and saved buildings.
 */
@RunWith(RobolectricTestRunner::class)
class WorkspaceTabTest {
    @get:Rule
    val driver = AppDriver(
        """{"people":[$ADA,
                      {"personId":"p2","firstName":"Bo","email":"bo@example.com"}],
            "boards":[{"id":"b1","name":"Beach houses","owner":{"entityId":"p1"},"updatedAt":2},
                      {"id":"b2","name":"Bo's lofts","owner":{"entityId":"p2"},"updatedAt":3}],
            "savedSearches":[{"id":"s1","_id":"s1","userId":"p1","name":"Two bedrooms in Brooklyn"}],
            "savedBuildings":[{"id":"d1","userId":"p1"}]}"""
    )

    @Test
    fun guestOpeningWorkspaceIsAskedToSignIn() {
        val activity = driver.launch()
        activity.openTab(Tab.WORKSPACE, null)
        // the sign-in screen opens inside the Workspace tab's own container
        driver.waitUntil { workspaceTab(activity)?.view?.findViewById<View>(R.id.sign_in_button)?.isShown == true }
    }

    private fun workspaceTab(activity: MainActivity) =
        activity.supportFragmentManager.fragments.firstOrNull { it is WorkspaceContainerFragment }

    @Test
    fun signedInClientSeesTheirSavedItems() {
        val activity = driver.openTab(Tab.WORKSPACE, "p1")
        driver.waitUntil {
            activity.window.decorView.find("Beach houses") != null && activity.window.decorView.find("Two bedrooms in Brooklyn") != null &&
                activity.window.decorView.find("All saved buildings") != null
        }
        // only the collections the user is in
        assertNull(activity.window.decorView.find("Bo's lofts"))
        assertNull(activity.visible(R.id.sign_in_button))
    }

    @Test
    fun aSavedBuildingWithoutPhotosShowsInTheSavedBuildingsCard() {
        // Its media list is there but empty (the card read its first photo and crashed).
        driver.server.load("""{"savedBuildings":[{"id":"d1","userId":"p1","buildingMedia":[]}]}""")
        val activity = driver.openTab(Tab.WORKSPACE, "p1")
        driver.waitUntil { activity.window.decorView.find("All saved buildings") != null }
    }
}
