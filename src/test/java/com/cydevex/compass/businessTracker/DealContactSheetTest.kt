/*
 * Follows the single client of deal d1 from its row's more menu, through the contact sheet dialog,
 * to the dial intent that the sheet's call row starts. The seed gives that client one phone number
 * and one email, which fixes both the sheet's text list and which row is the call row.
 */
package com.cydevex.compass.businessTracker

import android.content.Intent
import android.view.MenuItem
import android.widget.ListView
import com.cydevex.compass.R
import com.cydevex.compass.testing.AGENT_AL
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A deal client's contact sheet, opened from the client row's "Contact" on the deal screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DealContactSheetTest {
    @get:Rule
    val driver = AppDriver(
        """{"people":[$AGENT_AL],
            "deals":[{"id":"d1","name":"Smith purchase","type":"BUY","ownerId":"a1",
              "contacts":{"data":[{"id":"c1","contact":{"id":"c1","firstName":"Ann","lastName":"Lee",
                "phoneNumbers":[{"number":"555-0101"}],"emailAddresses":[{"address":"ann@example.com"}]}}]}}]}"""
    )

    @Test
    fun aClientsContactItemOpensTheSheetWhosePhoneRowDials() {
        val main = driver.openDeal()
        // With one client on the deal, deal_member_more matches only that client's button.
        driver.tap(main, R.id.deal_member_more)
        // the row's more menu: its first item is "Contact"
        val menu = shadowOf(main.application).latestPopupWindow.contentView as ListView
        assertEquals("Contact", (menu.adapter.getItem(0) as MenuItem).title.toString())
        menu.performItemClick(null, 0, 0)
        // The sheet is a dialog shown after the item click is handled, so the test polls until its
        // rows are shown.
        driver.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.contact_sheet_rows)?.isShown == true }
        val sheet = ShadowDialog.getLatestDialog()
        // The number appears twice, once before "Call" and once before "Text", and the email comes
        // last with "Email".
        assertEquals(listOf("Ann Lee", "555-0101", "Call", "555-0101", "Text", "ann@example.com", "Email"), sheet.window!!.decorView.texts())
        // the call row opens the dialer with the client's number
        sheet.findViewById<android.view.ViewGroup>(R.id.contact_sheet_rows).getChildAt(0).performClick()
        // ACTION_DIAL only opens the dialer with the tel: URI filled in; nothing places a call.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:555-0101", dial.action to dial.dataString)
    }
}
