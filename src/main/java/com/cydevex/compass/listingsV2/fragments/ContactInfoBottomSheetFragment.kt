/*
 * Shows a bottom sheet for reaching a listing's agent by call, email or text, or all agents at
 * once, and for saving one agent to the device contacts. newInstance packs the mode, contact list,
 * email subject and body, and source into the arguments. onViewCreated reads them back and picks
 * one bind method by mode, and each bind method fills the shared header and the list rows. Saving
 * runs through requestSaveContact, which records selectedContact and asks for the contacts-write
 * permission. The helper then calls back into showRationale, permissionAlwaysDenied or
 * onPermissionGranted, and only onPermissionGranted goes on to launch the create-contact request.
 */
package com.cydevex.compass.listingsV2.fragments

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import apiv3.gen.contactinfo.ContactInfo
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import com.cydevex.compass.extensions.dialNumber
import com.cydevex.compass.extensions.sendText
import com.cydevex.compass.helpers.PermissionHelper
import com.cydevex.compass.listingsV2.contracts.CreateContact
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.cydevex.uilibrary.extensions.openEmailComposer
import unnamed.ConfirmationDialog
import unnamed.ContactInfoBottomSheetBinding
import unnamed.ListingAnalytics2
import unnamed.PermissionCallbacks
import unnamed.PermissionDialogs

/**
 * Implements the permission callbacks itself, so permissionHelper, built with this fragment as
 * both host and callback, reports results straight back into the save flow.
 */
class ContactInfoBottomSheetFragment : ExpandedBottomSheetFragment(), PermissionCallbacks {
    companion object {

        val TAG: String = ContactInfoBottomSheetFragment::class.java.simpleName
        /**
         * Mode 0 is call, 1 is email, 2 is text and 3 is all agents, as onViewCreated reads them;
         * the keys written here must match the ones read there. The list is copied into an
         * ArrayList so it can be stored as a Serializable.
         */
        fun newInstance(contactAgentMode: Int, contactAgentDetails: List<ContactInfo>,  emailSubject: String?, emailBody: String?, source: String) : ContactInfoBottomSheetFragment {
            val fragment = ContactInfoBottomSheetFragment()
            Bundle().apply {
                putInt("contact_agent_mode_key", contactAgentMode)
                putSerializable("contact_agent_details_key", ArrayList(contactAgentDetails))
                putString("contact_email_subject", emailSubject)
                putString("contact_email_body", emailBody)
                putString("source", source)
            }.also {
                fragment.arguments = it
            }
            return fragment
        }
    }
    lateinit var binding: ContactInfoBottomSheetBinding
    /**
     * Holds the contact waiting on the permission result, so onPermissionGranted knows whom to
     * save; while it is null a grant saves nothing.
     */
    var selectedContact: ContactInfo? = null
    /**
     * Stays null when the host activity is not a ComponentActivity, and then createContactFromInfo
     * does nothing.
     */
    var createContact: CreateContact? = null
    /**
     * Built at construction for WRITE_CONTACTS only; it drives the rationale, always-denied and
     * granted callbacks below.
     */
    private val permissionHelper = PermissionHelper(
        fragment = this,
        permissionCallback = this,
        Manifest.permission.WRITE_CONTACTS)

    fun bindEmailContact(contactAgentDetail: ContactInfo, emailSubject: String?, emailBody: String?) {
        // Without a contact name the title is just the label followed by a trailing space.
        binding.header.setTitle(
            contactAgentDetail.contactName?.let {
                "${binding.header.context.getString(R.string.email)} ${contactAgentDetail.contactName}"
            } ?: "${binding.header.context.getString(R.string.email)} "
        )
        // When the contact has no email the row is left untouched, so the sheet may show only the
        // header.
        contactAgentDetail.email?.let { email ->
            binding.contactItem.apply {
                visibility = View.VISIBLE
                startIcon = R.drawable.ds_icon_mail
                title = email
                subTitle = context.getString(R.string.email)
                setOnClickListener {
                    this@ContactInfoBottomSheetFragment.sendEmail(
                        item = this,
                        emailId = email,
                        subject = emailSubject,
                        body = emailBody,
                        it = it
                    )
                }
            }
        }
    }

    fun bindCallContact(contactAgentDetail: ContactInfo) {
        binding.header.setTitle(
            contactAgentDetail.contactName?.let {
                "${binding.header.context.getString(R.string.call)} ${contactAgentDetail.contactName}"
            } ?: "${binding.header.context.getString(R.string.call)} "
        )
        // Mobile goes to the first row and the landline to the second, but the phone row is
        // skipped when it equals the mobile. For example, mobile 555-0100 with phone 555-0100
        // gives one row, while phone 555-0199 gives two.
        contactAgentDetail.mobile?.let {
            bindCallItem(item = binding.contactItem, phoneNumber = it, subTitle = binding.secondContactItem.context.getString(R.string.mobile))
        }
        contactAgentDetail.phone?.let { phone ->
            if (contactAgentDetail.mobile != phone) {
                bindCallItem(item = binding.secondContactItem, phoneNumber = phone, subTitle = binding.contactItem.context.getString(R.string.phone))
            }
        }
    }

    fun bindTextContact(contactAgentDetail: ContactInfo) {
        binding.header.setTitle(
            contactAgentDetail.contactName?.let {
                "${binding.header.context.getString(R.string.text)} ${contactAgentDetail.contactName}"
            } ?: "${binding.header.context.getString(R.string.text)} "
        )
        // Unlike bindCallContact, this binds at most one row, so a contact with both numbers can
        // only be texted on the mobile.
        contactAgentDetail.mobile?.let {
            bindMessageItem(item = binding.contactItem, phoneNumber = it, subTitle = binding.secondContactItem.context.getString(R.string.mobile))
        } ?: run {
            //only bind phone contact if mobile does not exist
            contactAgentDetail.phone?.let {
                bindMessageItem(item = binding.secondContactItem, phoneNumber = it, subTitle = binding.contactItem.context.getString(R.string.phone))
            }
        }
    }

    private fun sendEmail(
        item: DoubleLineListItem,
        emailId: String,
        subject: String?,
        body: String?,
        it: View
    ) {
        item.context.openEmailComposer(listOf(emailId), subject = subject, body = body)
    }

    /**
     * The positive choice launches the system request again through the helper, and the negative
     * one routes to permissionDenied. With no context no dialog appears and the flow just stops.
     */
    override fun showRationale() {
        context?.let { ctx ->
            PermissionDialogs.showPermissionRationale(
                ctx,
                R.string.contact_access_dialog_title,
                R.string.contact_access_dialog_body,
                onPositiveButtonClick = {
                    permissionHelper.launchPermissionRequest()
                },
                onNegativeButtonClick = {
                    permissionDenied()
                }
            )
        }
    }

    /**
     * Only a negative action is offered, so this path always ends in permissionDenied.
     */
    override fun permissionAlwaysDenied() {
        context?.let { ctx ->
            PermissionDialogs.showPermissionAlwaysDenied(
                ctx,
                R.string.contact_access_needed_title,
                R.string.contact_access_needed_body,
                onNegativeButtonClick = {
                    permissionDenied()
                }
            )
        }
    }

    /**
     * Reads the contact stored by requestSaveContact; if none was stored, a grant does nothing.
     */
    override fun onPermissionGranted() {
        selectedContact?.also {
            createContactFromInfo(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createContact = (activity as? ComponentActivity)?.let {
            val registry = it.activityResultRegistry
            CreateContact(lifecycle, registry)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactInfoBottomSheetBinding.inflate(layoutInflater, container, false)
        // Clips the children to the root's outline, which by default comes from its background.
        binding.root.setClipToOutline(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            val contactAgentMode = bundle.getInt("contact_agent_mode_key")
            // Missing or mistyped details, a missing source or an empty list all return early. The
            // sheet then stays unbound and the save button gets no listener. Source is required
            // here even though only mode 3 uses it.
            val contactAgentDetails = (bundle.getSerializable("contact_agent_details_key") as? List<ContactInfo>) ?: return
            val emailSubject = bundle.getString("contact_email_subject")
            val emailBody = bundle.getString("contact_email_body")
            val source = bundle.getString("source") ?: return
            // The single-contact modes use only the first entry of the list.
            val contactAgentDetail = contactAgentDetails.firstOrNull() ?: return
            // A mode outside 0 to 3 binds no rows but still wires the save button below.
            when(contactAgentMode) {
                0 -> bindCallContact(contactAgentDetail)
                1 -> bindEmailContact(contactAgentDetail, emailSubject, emailBody)
                2 -> bindTextContact(contactAgentDetail)
                3 ->
                    bindAllAgents(contactAgentDetails, emailSubject, emailBody, source)
            }
            // Saving always targets the first contact; in mode 3 bindAllAgents hides this button.
            binding.saveButton.setOnClickListener {
                handleSaveClick(contactAgentDetail)
            }
        }
    }

    private fun handleSaveClick(contactAgentDetail: ContactInfo) {
        requestSaveContact(contactAgentDetail)
    }

    /**
     * Only a true result does anything, by showing a confirmation; a false result shows nothing.
     * The body names the contact when a name exists and otherwise uses a generic confirmation
     * string.
     */
    fun createContactFromInfo(contactInfo: ContactInfo) {
        createContact?.launch(contactInfo) { success ->
            if (success) {
                context?.let { ctx ->
                    val title = getString(R.string.contact_saved_title)
                    val body = contactInfo.contactName?.let {
                        getString(R.string.contact_saved_body, contactInfo.contactName)
                    } ?: getString(R.string.contact_save_confirmation)
                    val buttonText = getString(R.string.ok)
                    // An empty positive label leaves the dialog with the one OK button.
                    val confirmationDialog = ConfirmationDialog(
                        ctx,
                        title = title,
                        message = body,
                        positiveText = "",
                        negativeText = buttonText,
                        positiveAction = {},
                        negativeAction = {})
                    confirmationDialog.create().show()
                }
            }
        }
    }

    private fun bindMessageItem(item: DoubleLineListItem, phoneNumber: String, subTitle: String) {
        item.apply {
            visibility = View.VISIBLE
            startIcon = R.drawable.ds_icon_chat_bubbles
            title = phoneNumber
            this.subTitle = subTitle
            setOnClickListener { v ->
                messageNumber(item, phoneNumber, v)
            }
        }
    }

    private fun bindCallItem(item: DoubleLineListItem, phoneNumber: String, subTitle: String) {
        item.apply {
            visibility = View.VISIBLE
            startIcon = R.drawable.ds_icon_phone
            title = phoneNumber
            this.subTitle = subTitle
            setOnClickListener { v ->
                callNumber(item, phoneNumber, v)
            }
        }
    }

    private fun callNumber(
        item: DoubleLineListItem,
        phoneNumber: String,
        v: View
    ) {
        item.context.dialNumber(phoneNumber)
    }

    private fun messageNumber(
        item: DoubleLineListItem,
        phoneNumber: String,
        v: View
    ) {
        item.context.sendText(listOf(phoneNumber))
    }

    /**
     * selectedContact must be set before the request, because onPermissionGranted reads it to
     * decide what to save.
     */
    fun requestSaveContact(contactAgentDetail: ContactInfo) {
        selectedContact = contactAgentDetail
        permissionHelper.requestPermission()
    }

    override fun permissionDenied() {
    }

    /**
     * Swaps the single-contact layout for the group actions: it hides both contact rows and the
     * save button, then shows and wires the email-all and message-all rows.
     */
    fun bindAllAgents(
        contactAgentDetails: List<ContactInfo>,
        emailSubject: String?,
        emailBody: String?,
        source: String
    ) {
        binding.header.apply {
            setTitle(context.getString(R.string.contact_all_listing_agents))
        }
        binding.contactItem.visibility = View.GONE
        binding.secondContactItem.visibility = View.GONE
        binding.saveButton.visibility = View.GONE

        binding.emailAllAgentsItem.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                sendEmailToAll(it, contactAgentDetails, emailSubject, emailBody, source, item = this)
            }
        }

        binding.messageAllAgentsItem.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                messageAllAgents(contactAgentDetails, this, source, it)
            }
        }
    }

    private fun sendEmailToAll(
        it: View,
        contactAgentDetails: List<ContactInfo>,
        emailSubject: String?,
        emailBody: String?,
        source: String,
        item: SingleLineListItem
    ) {
        // Agents without an email are left out of the recipients, and the analytics event is
        // recorded after the composer call.
        item.context.openEmailComposer(
            recipients = contactAgentDetails.mapNotNull { it.email },
            subject = emailSubject,
            body = emailBody
        )
        ListingAnalytics2.instance.trackContactAgent(source, "email", false)
    }

    private fun messageAllAgents(
        contactAgentDetails: List<ContactInfo>,
        item: SingleLineListItem,
        source: String,
        it: View
    ) {
        // Collects every agent's mobile and falls back to all phones only when no agent has a
        // mobile. For example, agent A with mobile m1 and phone p1 plus agent B with only phone p2
        // gives [m1], so B is not texted.
        item.context.sendText(
            contactAgentDetails.flatMap { contact ->
                listOfNotNull(contact.mobile)
            }.ifEmpty {
                contactAgentDetails.flatMap { contact ->
                    listOfNotNull(contact.phone)
                }
            }
        )
        ListingAnalytics2.instance.trackContactAgent(source, "message", false)
    }

}
