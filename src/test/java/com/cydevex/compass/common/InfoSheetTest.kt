/*
 * Checks that the info bottom sheet shows the title and text from its arguments bundle. It shows
 * the sheet over a launched activity and reads the texts of its view in order.
 */
package com.cydevex.compass.common

import androidx.core.os.bundleOf
import com.cydevex.compass.common.bottomSheetfragments.ShowInfoBottomSheetFragment
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The info sheet (a nav destination nothing in the tree opens yet), shown with the arguments it reads. */
@RunWith(RobolectricTestRunner::class)
class InfoSheetTest {
    @get:Rule
    val driver = AppDriver("{}")

    @Test
    fun showsTheTitleAndTextItIsGiven() {
        val activity = driver.launch()
        val sheet = ShowInfoBottomSheetFragment().apply { arguments = bundleOf("title" to "Estimated payment", "text" to "Taxes included") }
        sheet.show(activity.supportFragmentManager, "info")
        // show() adds the fragment asynchronously, so the test polls until its view exists.
        // requireView() below would throw while the view is still null.
        driver.waitUntil { sheet.view != null }
        // The expected list puts the title before the text.
        assertEquals(listOf("Estimated payment", "Taxes included"), sheet.requireView().texts())
    }
}
