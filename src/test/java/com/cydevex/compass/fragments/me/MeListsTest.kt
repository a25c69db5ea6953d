/*
 * Checks that the Me tab's unshared-collections row lists only the boards agent a1 owns with no
 * collaborators, newest update first, and shows their count. The seeded boards differ in owner,
 * collaborator list and update time, so that exactly two of them qualify.
 */
package com.cydevex.compass.fragments.me

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.testing.AGENT_ANN
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab's lists: the agent's unshared collections. */
@RunWith(RobolectricTestRunner::class)
class MeListsTest {
    /**
     * Board b2 has collaborator c1 and board b4 belongs to c1, so only b1 (updatedAt 1) and b3
     * (updatedAt 2) qualify.
     */
    @get:Rule
    val driver = AppDriver(
        """{"people":[$AGENT_ANN,
           {"personId":"c1","firstName":"Carl","lastName":"Client","email":"carl@example.com"}],
           "regions":[{"id":"nyc","displayName":"New York","listingTypes":[]}],
           "boards":[{"id":"b1","name":"Beach houses","owner":{"entityId":"a1"},"updatedAt":1},
             {"id":"b2","name":"Shared lofts","owner":{"entityId":"a1"},"boardCollaboratorIds":["c1"],"updatedAt":3},
             {"id":"b3","name":"Downtown condos","owner":{"entityId":"a1"},"updatedAt":2},
             {"id":"b4","name":"Carl's picks","owner":{"entityId":"c1"},"boardCollaboratorIds":["a1"],"updatedAt":4}]}"""
    )

    @Test
    fun unsharedCollectionsRowListsTheAgentsCollectionsSharedWithNobody() {
        val activity = driver.openMe(R.id.unshared_collections)
        val list = { activity.findViewById<RecyclerView>(R.id.unshared_collections_list) }
        // Rows are read from laid-out children, so the wait needs bound child views as well as
        // adapter items.
        driver.waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 && list()!!.childCount > 0 }

        val boardNames = setOf("Beach houses", "Shared lofts", "Downtown condos", "Carl's picks")
        // Each row's texts are filtered to board names, dropping any other labels the row shows.
        val names = (0 until list().childCount).flatMap { list().getChildAt(it).texts() }.filter { it in boardNames }
        // Board b3 (updatedAt 2) comes before board b1 (updatedAt 1).
        assertEquals(listOf("Downtown condos", "Beach houses"), names)
        assertEquals("2 results", activity.findViewById<TextView>(R.id.unshared_result_count).text.toString())
    }
}
