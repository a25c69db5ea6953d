/*
 * Routes taps on a contact's profile (call, text, email and the activity-row menu) to system
 * intents, picker bottom sheets, or the contact-edit and activity-creation screens. Most decisions
 * depend on the number or address passed in and on how many phone numbers or emails the contacts
 * view model holds. A non-empty argument is used directly, and a single stored value is used
 * automatically. No stored values leads to editing the contact, and several open a picker sheet.
 * Calls and texts from the profile buttons first launch the activity-creation screen (result code
 * 72) and then the system intent, while contact edits use code 36. Deleting an activity goes
 * through a confirmation dialog before the activity view model is asked to delete it.
 */
package com.cydevex.compass.fragments.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.InteractionType
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.CreateActivityActivity
import com.cydevex.compass.activities.contacts.CreateContactsActivity
import com.cydevex.compass.sharing.dto.CreateActivityRequestDto
import com.cydevex.compass.viewmodels.contacts.AboutContactActivityViewModel
import com.cydevex.compass.viewmodels.contacts.AboutContactsViewModel
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.uilibrary.views.ContactView
import com.cydevex.uilibrary.views.ContactViewType
import com.cydevex.uilibrary.views.GenericBottomSheet
import unnamed.ActivityItem
import unnamed.ConfirmationDialog
import unnamed.ContactSheetItem
import unnamed.ContactUtils
import unnamed.sheetContact
import unnamed.ContactAnalytics.trackContactAction
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The fragment, activity and context are all nullable. Each action quietly does nothing at the
 * step where the one it needs is null.
 */
class AboutContactActionListenerImpl (
    private val fragment: Fragment?,
    private val activity: FragmentActivity?,
    private val context: Context?,
    private val contactsViewModel: AboutContactsViewModel,
    private val activityViewModel: AboutContactActivityViewModel,
) : AboutContactActionListener {

    /**
     * An empty number with no stored phone numbers opens the edit screen with the "Call" field
     * activated, the same field the call button uses.
     */
    override fun onTextNumberClicked(number: String) {
        if (number.isNotEmpty()) {
            sendTextMessage(number)
        } else if (contactsViewModel.phoneNumbers.isEmpty()) {
            editContact("Call")
        } else {
            sendTextMessage()
        }
    }

    /**
     * Worked case: with an empty number and one stored number "555", callNumber() dials "555".
     * With two stored numbers it shows the call picker sheet instead.
     */
    override fun onCallNumberClicked(number: String) {
        if (number.isNotEmpty()) {
            callNumber(number)
        } else if (contactsViewModel.phoneNumbers.isEmpty()) {
            editContact("Call")
        } else {
            callNumber()
        }
    }

    override fun onTextClicked(number: String) {
        // The sheet's two callbacks re-enter onTextNumberClicked and onCallNumberClicked with this
        // same number, so a non-empty number goes straight to SMS or the dialer.
        showTextOrCallSheet(contactsViewModel.contact, number)
    }

    override fun onEmailClicked(email: String) {
        sendEmail(email)
    }

    override fun onActivityMenuClicked(
        btnMenu: CompassMaterialButton,
        adapterPosition: Int,
        activityItem: ActivityItem
    ) {
        // Without a context no menu is built, so edit and delete are unreachable.
        context?.also {
            val popupMenu = PopupMenu(it, btnMenu, Gravity.END)

            val menuInflater: MenuInflater? = popupMenu.menuInflater
            menuInflater?.inflate(R.menu.contact_activity_menu, popupMenu.menu)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { menuItem ->
                onActivityMenuItemClick(activityItem, adapterPosition, menuItem)
            }
        }
    }

    private fun onActivityMenuItemClick(
        activityItem: ActivityItem,
        adapterPosition: Int,
        item: MenuItem
    ): Boolean {
        // Returns false for unrecognised item ids so the popup treats the click as not handled.
        return when (item.itemId) {
            R.id.btn_activity_edit -> {
                editActivity(activityItem)
            }
            R.id.btn_activity_delete -> {
                confirmDeleteActivity(activityItem, adapterPosition)
            }
            else -> false
        }
    }

    /**
     * activateField travels as the "contact_activate_field" extra, and the result comes back to
     * the fragment's onActivityResult with request code 36.
     */
    private fun editContact(activateField: String?) {
        contactsViewModel.trackContactEditInitiated()

        val intent = Intent(context, CreateContactsActivity::class.java)
        intent.putExtra("contact", contactsViewModel.contact)
        intent.putExtra("contact_activate_field", activateField)

        // If the fragment is null, nothing is launched, but the edit-initiated event has already
        // been tracked.
        fragment?.startActivityForResult(intent, 36)
    }

    private fun sendTextMessage(number: String = "") {
        sendTextMessageOrPick(false, number)
    }

    /**
     * fromBottomSheet only suppresses opening the activity-creation screen. The SMS itself is
     * launched the same way either way.
     */
    private fun sendTextMessageOrPick(
        fromBottomSheet: Boolean,
        number: String
    ) {
        // If a specific number was selected (via bottom sheet)
        if (number.isNotEmpty()) {
            if (!fromBottomSheet) {
                startCreateActivity("Text message")
            }
            launchSmsIntent(number)
        } else if (contactsViewModel.phoneNumbers.size == 1) {
            if (!fromBottomSheet) {
                startCreateActivity("Text message")
            }
            // NOTE phoneNumbers.first because we've checked for length == 1 above
            launchSmsIntent(contactsViewModel.phoneNumbers.first().number.orEmpty())
        } else {
            addBottomFragment(contactsViewModel.contact, ContactViewType.SMS, fromBottomSheet)
        }
    }

    /**
     * Unlike texting, a single stored number whose value is null does not launch anything
     * directly; it falls through to the picker sheet.
     */
    private fun callNumber(number: String = "") {
        // If a specific number was selected (via bottom sheet)
        if (number.isNotEmpty()) {
            startCreateActivity("Phone call")
            dialNumber(number, "profile_buttons")
        } else if (
            contactsViewModel.phoneNumbers.size == 1 &&
            contactsViewModel.phoneNumbers.first().number != null
        ) {
            startCreateActivity("Phone call")
            // NOTE first() because we have checked for length == 1 above and first().number != null
            dialNumber(contactsViewModel.phoneNumbers.first().number!!, "profile_buttons")
        } else {
            addBottomFragment(contactsViewModel.contact, ContactViewType.CALL, fromBottomSheet = false)
        }
    }

    /**
     * If the only stored email has a null address, nothing happens at all: no intent, no sheet, no
     * edit screen.
     */
    private fun sendEmail(emailAddress: String ) {
        // If a specific email address was selected (via bottom sheet)
        if (emailAddress.isNotEmpty()) {
            launchEmailIntent(emailAddress)
        } else if (contactsViewModel.emailAddresses.size == 1) {
            contactsViewModel.emailAddresses[0].address?.let { launchEmailIntent(it) }
        } else if (contactsViewModel.emailAddresses.isEmpty()) {
            editContact("Email")
        } else {
            addBottomFragment(contactsViewModel.contact, ContactViewType.EMAIL, fromBottomSheet = false)
        }
    }

    private fun launchEmailIntent(emailAddress: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.fromParts("mailto", emailAddress, null)
        // The try covers startActivity, so a device with no app for mailto shows the toast and
        // skips the tracking call.
        try {
            activity?.startActivity(intent)
            trackContactAction(contactsViewModel.contact.sheetContact(), "Email", "contacts", "profile_buttons")
        } catch (e: Exception) {
            Toast.makeText(context, "No email client", Toast.LENGTH_LONG).show()
        }
    }

    private fun launchSmsIntent(number: String) {
        // Unlike email there is no try here. A failing startActivity propagates to the caller, and
        // tracking runs only after a successful launch.
        val sendIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("sms:$number"))
        activity?.startActivity(sendIntent)
        trackContactAction(contactsViewModel.contact.sheetContact(), "Text", "contacts", "profile_buttons")
    }

    /**
     * This DTO carries only the interaction type, contact and current user's person id. The result
     * returns to the fragment with request code 72.
     */
    private fun startCreateActivity(interactionType: String) {
        val caDto = CreateActivityRequestDto(
            interactionType = interactionType,
            contact = contactsViewModel.contact,
            currentUser = contactsViewModel.currentUser?.personId
        )
        val intent = Intent(context, CreateActivityActivity::class.java)
        intent.putExtra("create_activity_request_dto", caDto)

        fragment?.startActivityForResult(intent, 72)
    }

    /**
     * src is passed through as the tracking source, which is always "profile_buttons" from the
     * callers shown.
     */
    private fun dialNumber(number: String, src: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        activity?.startActivity(intent)
        trackContactAction(contactsViewModel.contact.sheetContact(), "Call", "contacts", src)
    }

    private fun addBottomFragment(contact: Contact?, contactViewType: ContactViewType, fromBottomSheet: Boolean = false) {
        // A null contact means no sheet is shown at all.
        contact ?: return

        // For SMS from the bottom sheet, the empty type is never used, because
        // preIntentLaunchAction is then the empty lambda.
        val interactionType = when (contactViewType) {
            ContactViewType.CALL -> "Phone call"
            ContactViewType.SMS -> if (fromBottomSheet) { // is coming from bottom sheet
                ""
            } else {
                "Text message"
            }
            ContactViewType.EMAIL -> "Email"
        }

        // Used both as the sheet's filter text and as the label of the sheet closed before launch.
        val query = "Contact ${ContactUtils.displayName(contact)}"

        // Runs before the sheet launches its intent. For email it only closes the sheet. For calls
        // and texts it also opens the activity-creation screen.
        val preIntentLaunchAction: () -> Unit = if (fromBottomSheet) { // nothing to do before the intent
            {}
        } else { // start a create activity for calls and texts
            {
                // The sheet is dismissed by the same query string it was shown with, so the two
                // must stay in step.
                if (interactionType == "Email") {
                    context?.let { GenericBottomSheet.dismiss(it, query) }
                } else {
                    context?.let {
                        GenericBottomSheet.dismiss(it, query)
                        // Dismiss comes before startCreateActivity, so the sheet is closed before
                        // the activity-creation screen opens, and the chosen intent follows
                        // afterwards.
                        startCreateActivity(interactionType)
                    }
                }
            }
        }

        val contactView =
            ContactView(contact.sheetContact(), contactViewType, "contacts", preIntentLaunchFn = preIntentLaunchAction)
        // The query becomes the sheet's filter text, which is shown in the label because
        // addFilterFieldToLabel is true.
        contactView.setQuery(query)

        context?.also {
            GenericBottomSheet.show(
                contentView = contactView,
                label = contactView.getTitle(),
                context = it,
                addFilterFieldToLabel = true
            )
        }
    }

    private fun showTextOrCallSheet(contact: Contact?, number: String) {
        contact ?: return

        val contactSheetItem = ContactSheetItem(
            contact,
            number,
            "contacts",
            { onTextNumberClicked(number) },
            { onCallNumberClicked(number) }
        )
        // This uses the same "Contact <name>" format as addBottomFragment, so dismissal by label
        // matches either sheet.
        contactSheetItem.setQuery("Contact ${ContactUtils.displayName(contact)}")

        context?.also {
            GenericBottomSheet.show(
                contentView = contactSheetItem,
                label = contactSheetItem.getTitle(),
                context = it,
                addFilterFieldToLabel = true
            )
        }
    }

    /**
     * Always returns true, so the menu click counts as handled even when there is no context and
     * no dialog appears.
     */
    private fun confirmDeleteActivity(activityItem: ActivityItem, adapterPosition: Int): Boolean {
        context?.also {
            ConfirmationDialog(
                it,
                it.getString(R.string.contact_confirm_delete_activity_title),
                it.getString(R.string.contact_confirm_delete_activity_message),
                it.getString(R.string.delete),
                it.getString(R.string.cancel),
                positiveAction = {
                    deleteActivity(activityItem, adapterPosition)
                },
                negativeAction = {}
            ).create().show()
        }

        return true
    }

    private fun deleteActivity(activityItem: ActivityItem, adapterPosition: Int): Boolean {
        // A null id deletes nothing, yet the method still returns true. The adapter position is
        // passed along for the view model to use.
        activityItem.id?.let {
            activityViewModel.deleteActivity(it, adapterPosition)
        }
        return true
    }

    private fun editActivity(activityItem: ActivityItem): Boolean {
        // Any interaction type other than the three listed, including null, is sent as "Other".
        val interactionType = when (activityItem.interactionType) {
            InteractionType.PHONE -> "Phone call"
            InteractionType.SMS -> "Text message"
            InteractionType.IN_PERSON -> "In-person"
            else -> "Other"
        }
        // The "M/d/yyyy" pattern with Locale.US leaves single-digit months and days unpadded. The
        // raw activityItem.date is also passed alongside it as dateInMillis.
        val date = SimpleDateFormat("M/d/yyyy", Locale.US).format(activityItem.date)
        val dateInMillis = activityItem.date
        // Unlike startCreateActivity, this DTO also carries the existing activity's id, formatted
        // date, millis and notes, plus a trailing true flag. It reuses the same extra key and
        // request code 72.
        val caDto = CreateActivityRequestDto(
            activityItem.id,
            interactionType,
            date,
            dateInMillis,
            activityItem.notes,
            contactsViewModel.contact,
            contactsViewModel.currentUser?.personId,
            true
        )
        val intent = Intent(context, CreateActivityActivity::class.java)
        intent.putExtra("create_activity_request_dto", caDto)

        fragment?.startActivityForResult(intent, 72)
        return true
    }
}
