/*
 * Each test goes through shareLead: it signs a1 in, launches MainActivity, fetches the contact's
 * lead through aboutLeadsUseCase and puts a locally built contact, plus that lead, into
 * aboutContactSharedViewModel. After that it starts LeadInfoActivity, EditLeadActivity or
 * LeadActivitiesActivity and works the screen's views. The saves are checked by reading the
 * changed row back from driver.server once the screen is finishing. The seed has three leads of
 * different shape: q1 is a buyer with an amount, q2 is a buyer with none, and q3 is a renter.
 */
package com.cydevex.compass.qualifiedLeads

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.shallowcontact.ContactEmailAddress
import apiv3.gen.qualifiedleads.qualifiedleadsservice.GetQualifiedLeadByContactIdResponse
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.qualifiedLeads.activities.EditLeadActivity
import com.cydevex.compass.qualifiedLeads.activities.LeadActivitiesActivity
import com.cydevex.compass.qualifiedLeads.activities.LeadInfoActivity
import com.cydevex.compass.qualifiedLeads.views.LeadTypeBottomSheet
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.find
import com.cydevex.compass.testing.opened
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ActivityAdapter
import unnamed.aboutContactSharedViewModel
import unnamed.aboutLeadsUseCase

/**
 * A contact's qualified lead from the app's start, against the backend stand-in: the agent signed
 * in at MainActivity, the lead read as the contact profile reads it (the shared contact and lead),
 * the lead info screen started for it; its info shows, and an edited amount is saved.
 */
@RunWith(RobolectricTestRunner::class)
class LeadsTest {
    /**
     * The seed from data() gives contact k1 lead q1, k2 lead q2 and k3 lead q3.
     */
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun leadInfoShowsAndSavesAnEditedAmount() {
        // With the default contact k1, the screen shows q1: BUYER, budget 500000 and
        // LESS_THAN_THREE_MONTHS, shown as "Buyer", "500000" and "<3 months".
        val info = openLeadInfo()

        assertEquals("Buyer", info.findViewById<SingleLineListItem>(R.id.lead_type).endItemText)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.buyer_view).visibility)
        val amount = info.findViewById<CompassTextInputLayout>(R.id.pre_approved_amount)
        assertEquals("500000", amount.text.toString())
        assertEquals("<3 months", info.findViewById<SingleLineListItem>(R.id.timeframe).endItemText)

        // The field is emptied before the new value is typed, so the amount goes from 500000 to ""
        // and then to 650000.
        amount.text = ""
        amount.text = "650000"
        // The done button is polled until it becomes enabled, which happens only after the edit
        // has registered.
        driver.waitUntil { info.findViewById<View>(R.id.done_button).isEnabled }
        info.findViewById<View>(R.id.done_button).performClick()
        // The screen finishing is the sign that the save has completed, so the server row is read
        // only after that.
        driver.waitUntil { info.isFinishing }
        // The amount typed into pre_approved_amount is stored in the row's budget field, and
        // contactId stays k1.
        val saved = driver.server.rows("qualifiedLeads").single { it["id"]!!.jsonPrimitive.content == "q1" }
        assertEquals(650000L, saved["budget"]!!.jsonPrimitive.long)
        assertTrue(saved["contactId"]!!.jsonPrimitive.content == "k1")
    }

    @Test
    fun aBuyerLeadWithNoAmountOpensAndSavesATimeframePickedInItsSheet() {
        // q2 has no budget and timeframe NONE, so the amount field is empty and the timeframe
        // reads "None".
        val info = openLeadInfo("k2")
        assertEquals("", info.findViewById<CompassTextInputLayout>(R.id.pre_approved_amount).text.toString())
        assertEquals("None", info.findViewById<SingleLineListItem>(R.id.timeframe).endItemText)

        info.findViewById<View>(R.id.timeframe).performClick()
        // Draining the main looper shows the timeframe picker, so getLatestDialog on the next line
        // returns it.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().window!!.decorView.find("3-6 months")!!.performClick()
        driver.waitUntil { info.findViewById<SingleLineListItem>(R.id.timeframe).endItemText == "3-6 months" }
        info.findViewById<View>(R.id.done_button).performClick()
        driver.waitUntil { info.isFinishing }
        val saved = driver.server.rows("qualifiedLeads").single { it["id"]!!.jsonPrimitive.content == "q2" }
        // The picked label "3-6 months" is saved as THREE_TO_SIX_MONTHS.
        assertEquals("THREE_TO_SIX_MONTHS", saved["timeframeToBuy"]!!.jsonPrimitive.content)
    }

    @Test
    fun aRenterLeadSavesAnEditedIncome() {
        // q3 is a RENTER with budget 4000, which shows in the income field; done starts disabled
        // because nothing has changed yet.
        val info = openLeadInfo("k3")
        val done = info.findViewById<View>(R.id.done_button)
        val income = info.findViewById<CompassTextInputLayout>(R.id.income)
        assertEquals("4000", income.text.toString())
        assertEquals(false, done.isEnabled)

        income.text = "5000"
        driver.waitUntil { done.isEnabled }
        done.performClick()
        driver.waitUntil { info.isFinishing }
        val saved = driver.server.rows("qualifiedLeads").single { it["id"]!!.jsonPrimitive.content == "q3" }
        // For a renter, the income typed on screen is saved into the same budget field that a
        // buyer's amount uses.
        assertEquals(5000L, saved["budget"]!!.jsonPrimitive.long)
    }

    @Test
    fun anotherLeadTypePickedInTheSheetShowsItsForm() {
        // q1 is a buyer, so the sheet opens with type_buyer checked and lead_type_done disabled
        // until another type is picked.
        val info = openLeadInfo()
        info.findViewById<View>(R.id.lead_type).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by its fragment tag, after the looper has been drained so that the
        // fragment has a view.
        val sheet = (info.supportFragmentManager.findFragmentByTag("lead_type_bottom_sheet") as LeadTypeBottomSheet).requireView()
        val done = sheet.findViewById<View>(R.id.lead_type_done)
        assertEquals(true, sheet.findViewById<RadioButton>(R.id.type_buyer).isChecked)
        assertEquals(false, done.isEnabled)

        sheet.findViewById<View>(R.id.type_seller).performClick()
        // Picking a type other than the lead's current one shows type_changed_hint.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.type_changed_hint).visibility)
        done.performClick()
        driver.waitUntil { info.findViewById<SingleLineListItem>(R.id.lead_type).endItemText == "Seller" }
        // Once the lead is a seller, the buyer form is hidden.
        assertEquals(View.GONE, info.findViewById<View>(R.id.buyer_view).visibility)
    }

    @Test
    fun aLeadTypePickedInTheSheetAfterTheScreenIsRecreatedShowsItsForm() {
        // Here LeadInfoActivity is built from the recorded intent with its own controller, so that
        // recreate() can be called on it.
        val main = shareLead()
        main.startActivityForResult(Intent(main, LeadInfoActivity::class.java), 36)
        val screen = Robolectric.buildActivity(LeadInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        screen.get().findViewById<View>(R.id.lead_type).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() destroys the activity and builds a new one, and the sheet is then found again
        // by its tag in the new activity's fragment manager. The pick made there must still reach
        // the new screen's lead_type row.
        val info = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (info.supportFragmentManager.findFragmentByTag("lead_type_bottom_sheet") as LeadTypeBottomSheet).requireView()
        sheet.findViewById<View>(R.id.type_seller).performClick()
        sheet.findViewById<View>(R.id.lead_type_done).performClick()
        driver.waitUntil { info.findViewById<SingleLineListItem>(R.id.lead_type).endItemText == "Seller" }
    }

    @Test
    fun editLeadSavesTheNewNameAndReturnsToTheProfile() {
        // The shared contact that shareLead sets has the first name "Bo".
        val edit = openEditLead()
        val first = edit.findViewById<CompassTextInputLayout>(R.id.first_name)
        assertEquals("Bo", first.text.toString())
        first.text = "Bob"
        // The new name is read from the server's k1 row after savedContact has pressed save.
        assertEquals("Bob", savedContact(edit)["firstName"]?.jsonPrimitive?.content)
        // The result intent handed back to MainActivity carries the edited contact's id.
        assertEquals("k1", shadowOf(edit).resultIntent.getStringExtra("contact_id"))
    }

    @Test
    fun editLeadSavesDaysToFollowUpRetypedAfterEmptyingTheField() {
        val edit = openEditLead()
        val days = edit.findViewById<CompassTextInputLayout>(R.id.days_to_followup)
        // The field starts at "0"; it is emptied and then 7 is typed, which must be saved as the
        // number 7.
        assertEquals("0", days.text.toString())
        days.text = ""
        days.text = "7"
        assertEquals(7, savedContact(edit)["daysToFollowup"]!!.jsonPrimitive.int)
    }

    @Test
    fun aRowLeftAfterTheRowAboveItIsDeletedIsSavedOnce() {
        val edit = openEditLead()
        // Each section goes from one row to three and back to two: the first added row is deleted,
        // and only the other one gets the text.
        edit.addTwoRowsAndDeleteTheFirst(R.id.phoneLayout, "2125550101")
        edit.addTwoRowsAndDeleteTheFirst(R.id.emailLayout, "bo@x.example")
        edit.addTwoRowsAndDeleteTheFirst(R.id.social_layout, "https://x.example/bo")
        edit.addTwoRowsAndDeleteTheFirst(R.id.contact_websites, "https://bo.example")
        // Address rows keep their street in street_box rather than in the box used by the other
        // sections.
        edit.addTwoRowsAndDeleteTheFirst(R.id.contact_address, "1 Main St", R.id.street_box)
        val saved = savedContact(edit)
        // Each list holds exactly one entry, the typed value, so the surviving row is saved only
        // once.
        assertEquals(listOf("2125550101"), saved.listed("phoneNumbers", "number"))
        assertEquals(listOf("bo@x.example"), saved.listed("emailAddresses", "address"))
        assertEquals(listOf("https://x.example/bo"), saved.listed("socialMediaProfiles", "url"))
        assertEquals(listOf("https://bo.example"), saved.listed("websites", "address"))
        assertEquals(listOf("1 Main St"), saved.listed("addresses", "street"))
    }

    @Test
    fun emailRowsTakeTextInput() {
        // Two addresses are put on the shared contact before EditLeadActivity starts, so the
        // screen renders two email rows from the contact.
        val main = shareLead()
        driver.component.aboutContactSharedViewModel().contact().value!!.emailAddresses =
            listOf("bo@x.example", "bo@y.example").map { ContactEmailAddress().apply { address = it; label = "Work" } }
        main.startActivityForResult(Intent(main, EditLeadActivity::class.java), 36)
        val emails = main.opened<EditLeadActivity>().findViewById<LinearLayout>(R.id.emailLayout)
        // The contact's first address, its second (rendered from the contact), then a row added below them.
        emails.getChildAt(1).findViewById<View>(R.id.add_more_text).performClick()
        for (i in 0..2) {
            val inputType = emails.getChildAt(i).findViewById<CompassTextInputLayout>(R.id.box).inputType
            // Only the class and variation bits are compared, so other input flags on the field do
            // not affect the result.
            assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION))
        }
    }

    @Test
    fun leadActivitiesListTheContactsTimelineAndBackCloses() {
        // Unlike the other tests, this one does not call shareLead: the activities screen is given
        // the contact through the contact_id and profile_type extras.
        driver.signIn("a1")
        driver.launch()
        val screen = Robolectric.buildActivity(LeadActivitiesActivity::class.java,
            Intent(driver.app, LeadActivitiesActivity::class.java).putExtra("contact_id", "k1").putExtra("profile_type", "lead")).setup().get()
        // The adapter should report two items. The seed has one activity for k1 (v1) and one for
        // k9 (v9).
        driver.waitUntil { (screen.findViewById<RecyclerView>(R.id.activities_list)?.adapter as? ActivityAdapter)?.getItems()?.size == 2 }
        // The item at index 1 carries v1's title; v9's title, "Al called Cy", is not expected
        // here.
        assertEquals("Al called Bo Lee", (screen.findViewById<RecyclerView>(R.id.activities_list).adapter as ActivityAdapter).getItems()[1].title.toString())

        // the system's back key: one press leaves rather than showing an empty container
        @Suppress("DEPRECATION") screen.onBackPressed()
        // A single back press finishes the screen.
        assertTrue(screen.isFinishing)
    }

    /** The agent signed in at MainActivity, and the contact's lead read and shared as the contact profile shares it. */
    private fun shareLead(contactId: String = "k1"): MainActivity {
        driver.signIn("a1")
        val main = driver.launch()
        val shared = driver.component.aboutContactSharedViewModel()
        // The lead is read in MainActivity's lifecycleScope; read stays null until fetchLead
        // returns, which is what the next line polls for.
        var read: Resource<GetQualifiedLeadByContactIdResponse>? = null
        main.lifecycleScope.launch { read = driver.component.aboutLeadsUseCase().fetchLead(contactId) }
        driver.waitUntil { read != null }
        val lead = read?.data?.qualifiedLead
        // Checking that the lead belongs to the requested contact makes a wrong fetch fail here
        // rather than later on a screen.
        assertEquals(contactId, lead?.contactID)
        // The contact is always "Bo Lee", whatever contactId is; only its id follows the argument.
        shared.contact().value = Contact().apply { id = contactId; firstName = "Bo"; lastName = "Lee" }
        shared.qualifiedLead().value = lead
        return main
    }

    /**
     * The default k1 opens q1; k2 and k3 open q2 and q3.
     */
    private fun openLeadInfo(contactId: String = "k1"): LeadInfoActivity {
        val main = shareLead(contactId)
        main.startActivityForResult(Intent(main, LeadInfoActivity::class.java), 36)
        return main.opened<LeadInfoActivity>()
    }

    private fun openEditLead(): EditLeadActivity {
        val main = shareLead()
        main.startActivityForResult(Intent(main, EditLeadActivity::class.java), 36)
        return main.opened<EditLeadActivity>()
    }

    /** Save on the edit lead screen, once it is enabled; the contact k1 as the stand-in then holds it. */
    private fun savedContact(edit: EditLeadActivity): JsonObject {
        // The save button is polled until it is enabled, then clicked, and the screen finishing
        // marks the end of the save.
        val save = edit.findViewById<View>(R.id.contact_save_button)
        driver.waitUntil { save.isEnabled }
        save.performClick()
        driver.waitUntil { edit.isFinishing }
        // single throws unless exactly one contact row has the id k1.
        return driver.server.rows("contacts").single { it["id"]!!.jsonPrimitive.content == "k1" }
    }

    /** Adds two rows below the first of the section [layout], deletes the first of them (confirming when asked) and types [text] in the one left. */
    private fun EditLeadActivity.addTwoRowsAndDeleteTheFirst(layout: Int, text: String, box: Int = R.id.box) {
        // Trace: the section starts with one row; add on row 0 gives two rows, and add on row 1
        // gives three.
        val rows = findViewById<LinearLayout>(layout)
        rows.getChildAt(0).findViewById<View>(R.id.add_more_text).performClick()
        rows.getChildAt(1).findViewById<View>(R.id.add_more_text).performClick()
        // Deleting row 1, the first added row, leaves the original row and the second added row.
        rows.getChildAt(1).findViewById<View>(R.id.delete_image).performClick()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        // The dialog button is pressed only when an AlertDialog is actually showing; the looper is
        // then drained so that the deletion takes effect before the count is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, rows.childCount)
        rows.getChildAt(1).findViewById<CompassTextInputLayout>(box).text = text
    }

    /**
     * Pulls one field out of each object in the named array; the !! throws if the array or the
     * field is missing.
     */
    private fun JsonObject.listed(list: String, field: String): List<String> =
        this[list]!!.jsonArray.map { it.jsonObject[field]!!.jsonPrimitive.content }

    /**
     * Seeds agent a1, contacts k1 to k3, leads q1 to q3 (one each) and two activities: v1 on k1
     * and v9 on k9.
     */
    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("contacts") { contact("k1", "Bo", "Lee"); contact("k2", "Cy", "Ng"); contact("k3", "Di", "Ro") }
        putJsonArray("qualifiedLeads") {
            addJsonObject {
                put("id", "q1"); put("contactId", "k1"); put("transactionType", "BUYER")
                put("timeframeToBuy", "LESS_THAN_THREE_MONTHS"); put("preApproved", "PRE_APPROVED"); put("budget", 500000)
            }
            addJsonObject {
                put("id", "q2"); put("contactId", "k2"); put("transactionType", "BUYER")
                put("timeframeToBuy", "NONE"); put("preApproved", "NOT_PRE_APPROVED")
            }
            addJsonObject {
                put("id", "q3"); put("contactId", "k3"); put("transactionType", "RENTER")
                put("incomeRequirement", "MET"); put("budget", 4000)
            }
        }
        putJsonArray("activities") {
            // Both activities share the actor, timestamp and editable flag; they differ in id,
            // participant and title.
            for ((id, contactId) in listOf("v1" to "k1", "v9" to "k9")) addJsonObject {
                put("id", id); put("activityId", id); put("actor", "a1"); put("createdAt", 1797249600000); put("editable", true)
                putJsonObject("title") { put("tokenizedCopy", if (contactId == "k1") "Al called Bo Lee" else "Al called Cy") }
                putJsonObject("payload") { putJsonObject("contactInteraction") { putJsonArray("participants") { addJsonObject { put("contactId", contactId) } } } }
            }
        }
    }.toString()
}
