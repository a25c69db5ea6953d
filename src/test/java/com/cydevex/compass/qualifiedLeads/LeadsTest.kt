package com.cydevex.compass.qualifiedLeads

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.qualifiedleads.qualifiedleadsservice.GetQualifiedLeadByContactIdResponse
import com.cydevex.compass.R
import com.cydevex.compass.qualifiedLeads.activities.LeadInfoActivity
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.opened
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import kotlinx.coroutines.launch
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.aboutContactSharedViewModel
import unnamed.aboutLeadsUseCase

/**
 * A contact's qualified lead from the app's start, against the backend stand-in: the agent signed
 * in at MainActivity, the lead read as the contact profile reads it (the shared contact and lead),
 * the lead info screen started for it; its info shows, and an edited amount is saved.
 */
@RunWith(RobolectricTestRunner::class)
class LeadsTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun leadInfoShowsAndSavesAnEditedAmount() {
        driver.signIn("a1")
        val main = driver.launch()
        val shared = driver.component.aboutContactSharedViewModel()
        var read: Resource<GetQualifiedLeadByContactIdResponse>? = null
        main.lifecycleScope.launch { read = driver.component.aboutLeadsUseCase().fetchLead("k1") }
        driver.waitUntil { read != null }
        val lead = read?.data?.qualifiedLead
        assertEquals("q1", lead?.id)
        shared.contact().value = Contact().apply { id = "k1"; firstName = "Bo"; lastName = "Lee" }
        shared.qualifiedLead().value = lead
        main.startActivityForResult(Intent(main, LeadInfoActivity::class.java), 36)
        val info = main.opened<LeadInfoActivity>()

        assertEquals("Buyer", info.findViewById<SingleLineListItem>(R.id.lead_type).endItemText)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.buyer_view).visibility)
        val amount = info.findViewById<CompassTextInputLayout>(R.id.pre_approved_amount)
        assertEquals("500000", amount.text.toString())
        assertEquals("<3 months", info.findViewById<SingleLineListItem>(R.id.timeframe).endItemText)

        amount.text = "650000"
        driver.waitUntil { info.findViewById<View>(R.id.done_button).isEnabled }
        info.findViewById<View>(R.id.done_button).performClick()
        driver.waitUntil { info.isFinishing }
        val saved = driver.server.rows("qualifiedLeads").single()
        assertEquals(650000L, saved["budget"]!!.jsonPrimitive.long)
        assertTrue(saved["contactId"]!!.jsonPrimitive.content == "k1")
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("contacts") { contact("k1", "Bo", "Lee") }
        putJsonArray("qualifiedLeads") {
            addJsonObject {
                put("id", "q1"); put("contactId", "k1"); put("transactionType", "BUYER")
                put("timeframeToBuy", "LESS_THAN_THREE_MONTHS"); put("preApproved", "PRE_APPROVED"); put("budget", 500000)
            }
        }
    }.toString()
}
