package com.cydevex.compass.clientDashboard

import com.cydevex.compass.R
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FeatureFlags2

/**
 * Pieces the dashboard and the listing screens join: a person who is no deal's client gets the
 * consumer's own dashboard (the sections loader's branch without a client id): the homes starred
 * on the person's own collection.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardPiecesTest {
    private val driver = AppDriver("""{"people":[{"personId":"p1","firstName":"Ada"}],
        "boards":[{"id":"b9","name":"Own picks","owner":{"entityId":"p1"}}],
        "boardListings":[{"id":"b9|L3","boardId":"b9","listingIdSHA":"L3","favoritedBy":["p1"],"favoritedAt":1000}],
        "listings":[{"listingIdSHA":"L3","location":{"prettyAddress":"9 Oak St"}}]}""")

    @After
    fun tearDown() {
        FeatureFlags2.instance.setFeatures(emptyMap())
        driver.stop()
    }

    @Test
    fun aPersonWithoutADealSeesTheirOwnFavoritesOnHome() {
        FeatureFlags2.instance.setFeatures(mapOf(FeatureKey.CLIENT_DASHBOARD_M0.getValue() to emptyMap()))
        driver.signIn("p1")
        val main = driver.launch()
        driver.waitUntil { main.visible(R.id.rv_sections)?.texts()?.contains("9 Oak St") == true }
    }
}
