package com.cydevex.compass.clientDashboard

import android.content.Intent
import android.view.View
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.activities.OriginPointActivity
import com.cydevex.compass.listingsV2.contracts.GetPreApproved
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.feature
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pieces the dashboard and the listing screens join: a person who is no deal's client gets the
 * consumer's own dashboard (the sections loader's branch without a client id): the homes starred
 * on the person's own collection. The OriginPoint pre-approval page (nothing in the tree opens it;
 * started by the pre-approval contract or with its own extras): accepting goes on to OriginPoint,
 * and a person who went there recently is sent there at once.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardPiecesTest {
    @get:Rule
    val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada"}],
        "boards":[{"id":"b9","name":"Own picks","owner":{"entityId":"p1"}}],
        "boardListings":[{"id":"b9|L3","boardId":"b9","listingIdSHA":"L3","favoritedBy":["p1"],"favoritedAt":1000}],
        "listings":[{"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}}]}""")

    @Test
    fun aPersonWithoutADealSeesTheirOwnFavoritesOnHome() {
        feature(FeatureKey.CLIENT_DASHBOARD_M0)
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.contains("9 Oak St") == true }
    }

    @Test
    fun acceptingThePreApprovalGoesOnToOriginPointAndLaterVisitsGoStraightThere() {
        val originPoint = "https://apply.originpoint.com/apply/loan-purpose"
        val main = driver.launch()
        driver.signIn("p1")
        // GetPreApproved, the listing screens' pre-approval contract, opens the OriginPoint page itself
        GetPreApproved(main.lifecycle, main.activityResultRegistry).launch(Unit)
        val cta = main.started<OriginPointActivity>()
        assertEquals(originPoint, shadowOf(cta.binding.webView).lastLoadedUrl)

        val intent = Intent(driver.app, OriginPointActivity::class.java).putExtra("webview_url", "https://www.homes.example/mortgage")
            .putExtra("webview_title", "Mortgage").putExtra("should_show_pre_approved_support", true)
        val page = Robolectric.buildActivity(OriginPointActivity::class.java, intent).setup().get()
        val web = page.binding.webView
        assertEquals("https://www.homes.example/mortgage", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.homes.example/mortgage")
        val accept = page.findViewById<View>(R.id.cmb_preapproved_accept)
        assertEquals(View.VISIBLE, accept.visibility)

        accept.performClick()
        assertEquals(originPoint, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageFinished(web, originPoint)
        assertEquals(View.GONE, accept.visibility)

        val again = Robolectric.buildActivity(OriginPointActivity::class.java, intent).setup().get()
        assertEquals(originPoint, shadowOf(again.binding.webView).lastLoadedUrl)
    }
}
