/*
 * Shows a bottom sheet of contact actions for an agent: call, text, email, and one row that either
 * saves the agent as a CRM contact or opens the saved one. Fragment arguments supply the agent
 * details, the saved contact id and the analytics entity info. bindAgentDetails reads them once
 * the view exists and sets up the rows. Result launchers registered in onCreate start the create
 * and about-contact activities, and their results switch the contact row between its save and view
 * states by updating savedContactId. That id is passed back to the previous back stack entry on
 * dismiss, and each action tries to log an analytics event before it runs.
 */
package com.cydevex.compass.agent.profile.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.ContactPhoneNumber
import apiv3.gen.contacts.api.shallowcontact.ContactEmailAddress

import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.AboutContactActivity
import com.cydevex.compass.activities.contacts.CreateContactsActivity
import com.cydevex.compass.agent.profile.models.AgentContactDetails
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import com.cydevex.compass.extensions.dialNumber
import com.cydevex.compass.extensions.sendText
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.uilibrary.extensions.openEmailComposer
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import unnamed.AgentDiscoveryAnalytics
import unnamed.ContactAgentBottomSheetBinding

class ContactAgentBottomSheetFragment : ExpandedBottomSheetFragment() {
    private var createContactLauncher: StartForResult? = null
    private var viewContactLauncher: StartForResult? = null
    private var agentContactDetails: AgentContactDetails? = null
    /**
     * Empty means the agent is not saved; showSaveContactButton resets it to empty and
     * showViewContactButton replaces it with a real id.
     */
    private var savedContactId: String = ""

    private lateinit var binding: ContactAgentBottomSheetBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Launchers exist only if an activity is attached here; when they are null, the save and
        // view actions log their event and then do nothing.
        activity?.let { nonNullActivity ->
            createContactLauncher =
                StartForResult(lifecycle, nonNullActivity.activityResultRegistry, "key_create_contact_in_crm")
            viewContactLauncher =
                StartForResult(lifecycle, nonNullActivity.activityResultRegistry, "key_view_contact_in_crm", 32)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because binding is lateinit, bindAgentDetails and the show methods must not run before
        // this.
        binding = ContactAgentBottomSheetBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * The value written is whatever the last save or delete result left, including empty after a
     * deletion.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Hand the current saved contact id back to the previous screen
        NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle?.set("saved_contact_id", savedContactId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindAgentDetails()
    }

    private fun bindAgentDetails() {
        // If the argument is missing or of another type, the method returns before any row is
        // bound, so rows keep their layout defaults.
        agentContactDetails = arguments?.getParcelable<Parcelable>("agent_contact_details") as? AgentContactDetails ?: return
        // A missing id returns early even though the details were already stored; an empty id
        // continues and leads to the save state below.
        savedContactId = arguments?.getString("saved_contact_id") ?: return

        agentContactDetails?.let { agentContactDetails ->
            binding.header.apply {
                text = binding.root.context.getString(R.string.contact_agent_name, agentContactDetails.name)

                // The header gets a start drawable tinted black, and tapping anywhere on the
                // header pops the sheet off the back stack.
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dimen_22dp)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ds_x)?.apply { setTint(ContextCompat.getColor(context, R.color.black)) },
                    null, null, null
                )
            }

            binding.header.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }

            // With no phone number, neither the call row nor the text row is made visible here;
            // both share the same number.
            if (agentContactDetails.phone.isNotEmpty()) {
                binding.callRow.apply {
                    visibility = View.VISIBLE
                    subTitle = agentContactDetails.phone
                    endIconResource = R.drawable.ds_icon_chevron_right
                    setOnClickListener { onPhoneRowClicked(this, agentContactDetails, it) }
                    setEndIconClickListener { onPhoneEndIconClicked(this, agentContactDetails, it) }
                }

                binding.textRow.apply {
                    visibility = View.VISIBLE
                    subTitle = agentContactDetails.phone
                    endIconResource = R.drawable.ds_icon_chevron_right
                    setOnClickListener { onTextRowClicked(this, agentContactDetails, it) }
                    setEndIconClickListener { onTextEndIconClicked(this, agentContactDetails, it) }
                }
            }

            // The email row is likewise made visible only when an address is present.
            if (agentContactDetails.email.isNotEmpty()) {
                binding.emailRow.apply {
                    visibility = View.VISIBLE
                    subTitle = agentContactDetails.email
                    endIconResource = R.drawable.ds_icon_chevron_right
                    setOnClickListener { onEmailRowClicked(this, agentContactDetails, it) }
                    setEndIconClickListener { onEmailEndIconClicked(this, agentContactDetails, it) }
                }
            }

            // The contact row is always bound, and its state is chosen only by whether
            // savedContactId is empty.
            binding.contactRow.apply {
                endIconResource = R.drawable.ds_icon_chevron_right
                if (savedContactId.isEmpty()) {
                    showSaveContactButton()
                } else {
                    showViewContactButton(savedContactId)
                }
            }
        }
    }

    /**
     * Each row and its end icon route to the same helper, so either tap gives the same result.
     */
    private fun onEmailRowClicked(row: DoubleLineListItem, agentContactDetails: AgentContactDetails, view: View) = sendEmail(row.context, agentContactDetails.email)

    private fun onEmailEndIconClicked(row: DoubleLineListItem, agentContactDetails: AgentContactDetails, view: View) = sendEmail(row.context, agentContactDetails.email)

    private fun onPhoneRowClicked(row: DoubleLineListItem, agentContactDetails: AgentContactDetails, view: View) = callAgent(row.context, agentContactDetails.phone)

    private fun onPhoneEndIconClicked(row: DoubleLineListItem, agentContactDetails: AgentContactDetails, view: View) = callAgent(row.context, agentContactDetails.phone)

    private fun onTextRowClicked(row: DoubleLineListItem, agentContactDetails: AgentContactDetails, view: View) = sendText(row.context, agentContactDetails.phone)

    private fun onTextEndIconClicked(row: DoubleLineListItem, agentContactDetails: AgentContactDetails, view: View) = sendText(row.context, agentContactDetails.phone)

    private fun onSaveRowClicked(agentContactDetails: AgentContactDetails, view: View) = launchCreateContact(agentContactDetails)

    private fun onSaveEndIconClicked(agentContactDetails: AgentContactDetails, view: View) = launchCreateContact(agentContactDetails)

    private fun onViewRowClicked(view: View) = launchAboutContact()

    private fun onViewEndIconClicked(view: View) = launchAboutContact()

    private fun sendText(context: Context, number: String) {
        trackEvent("text")
        context.sendText(listOf(number))
    }

    private fun callAgent(context: Context, number: String) {
        trackEvent("call")
        context.dialNumber(number)
    }

    private fun sendEmail(context: Context, email: String) {
        trackEvent("email")
        context.openEmailComposer(listOf(email))
    }

    private fun launchCreateContact(agentContactDetails: AgentContactDetails) {
        trackEvent("save_contact")
        createContactLauncher?.let { launcher ->
            val intent = Intent(activity, CreateContactsActivity::class.java)
            val contact = Contact().apply {

                // Splitting on single spaces keeps only the first two words: "Ana Maria Lopez"
                // gives first name "Ana" and last name "Maria", and a single word "Cher" gives a
                // null last name; the full string still goes into name.
                val names = agentContactDetails.name.split(" ")
                firstName = names.getOrNull(0)
                lastName = names.getOrNull(1)

                name = agentContactDetails.name
                title = agentContactDetails.title
                company = agentContactDetails.company

                // The email address and phone number are both labelled with the localized work
                // string.
                val emailAddress = ContactEmailAddress().apply {
                    address = agentContactDetails.email
                    label = binding.root.context.getString(R.string.work)
                }
                emailAddresses = listOf(emailAddress)

                val phoneNumber = ContactPhoneNumber().apply {
                    number = agentContactDetails.phone
                    label = binding.root.context.getString(R.string.work)
                }
                phoneNumbers = listOf(phoneNumber)
                avatarURL = agentContactDetails.avatarUrl
            }
            intent.putExtra("contact", contact)
            intent.putExtra("mode", 18)

            // A non-empty id from the result switches the row to the view state before popping, so
            // savedContactId already holds the new id when onDismiss passes it back; an empty or
            // missing id leaves the sheet unchanged.
            launcher.launch(intent) { result ->
                val newContactId = result?.getString("contact_id") ?: ""
                if (newContactId.isNotEmpty()) {
                    showViewContactButton(newContactId)
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }
        }
    }

    private fun launchAboutContact() {
        trackEvent("view_contact")
        viewContactLauncher?.let { launcher ->
            val intent = Intent(context, AboutContactActivity::class.java)
            // The about screen opens for the id currently held, which may be one created in this
            // sheet.
            intent.putExtra("contact_id", this@ContactAgentBottomSheetFragment.savedContactId)

            launcher.launch(intent) { result ->
                val actionString = result?.getString("action") ?: ""
                // Deletion is recognised only when the returned action equals the localized
                // delete-success message formatted with "1". Resetting to the save state clears
                // the id before the pop, so the previous screen receives an empty id.
                if (actionString == binding.root.context.getString(R.string.contact_delete_success, "1")) {
                    showSaveContactButton()
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }
        }
    }

    /**
     * The id is cleared even when agent details are null, but in that case the row is not rebound.
     */
    private fun showSaveContactButton() {
        this@ContactAgentBottomSheetFragment.savedContactId = ""

        agentContactDetails?.let { agentContactDetails ->
            binding.contactRow.apply {
                title = context.getString(R.string.save_contact)
                subTitle = context.getString(R.string.add_this_contact_to_your_crm)
                startIcon = R.drawable.ds_icon_person_with_plus_sign
                setOnClickListener { onSaveRowClicked(agentContactDetails, it) }
                setEndIconClickListener { onSaveEndIconClicked(agentContactDetails, it) }
            }
        }
    }

    private fun showViewContactButton(newContactId: String) {
        // The id is stored before rebinding so that later view taps and onDismiss both use it.
        this@ContactAgentBottomSheetFragment.savedContactId = newContactId
        binding.contactRow.apply {
            title = context.getString(R.string.view_contact)
            subTitle = context.getString(R.string.contact_already_exist)
            startIcon = R.drawable.ds_icon_eye
            setOnClickListener { onViewRowClicked(it) }
            setEndIconClickListener { onViewEndIconClicked(it) }
        }
    }

    private fun trackEvent(actionSource: String) {
        // Without entity info, no event is logged, but the calling action still goes ahead.
        val entityInfo = (arguments?.getParcelable<Parcelable>("entity_info") as? EntityInfo) ?: return
        AgentDiscoveryAnalytics.shared.logContactClick(
            entityInfo.type,
            entityInfo.id,
            actionSource,
        )
    }
}
