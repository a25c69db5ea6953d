/*
 * Backs a form that creates or edits a qualified lead together with its contact, keeping the
 * form's text in LiveData and its repeatable rows (emails, phones, social profiles, websites,
 * addresses) in Int-keyed maps of field models. On load, splitRecurringEvents and
 * loadContactFields fill the form from contact, and the render methods turn contact's lists into
 * row views inside a LinearLayout. Saving runs in stages: saveLead raises saveInProgress and
 * either uploads avatarBytes or at once reports success on avatarUploaded. submitLead then writes
 * the form back into contact and creates the lead when it has no id yet, with the create result
 * feeding into the combined lead-and-contact update. Failures along this path set saveInProgress
 * back to false, and a successful update publishes the returned contact's id on contactIdEvent.
 */
package com.cydevex.compass.qualifiedLeads.viewModels

import android.text.InputType
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import apiv3.gen.asset.models.AssetType
import apiv3.gen.asset.service.CreateAssetRequest
import apiv3.gen.asset.service.CreateAssetResponse
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.ContactAddress
import apiv3.gen.contacts.api.contact.ContactPhoneNumber
import apiv3.gen.contacts.api.contact.ContactSocialMediaProfile
import apiv3.gen.contacts.api.contact.ContactWebsite
import apiv3.gen.contacts.api.contact.EventType
import apiv3.gen.contacts.api.contact.RecurringEvent
import apiv3.gen.contacts.api.shallowcontact.ContactEmailAddress
import apiv3.gen.contacts.api.shallowcontact.VerificationFlag
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.qualifiedleads.qualifiedleadsservice.CreateQualifiedLeadResponse
import apiv3.gen.qualifiedleads.qualifiedleadsservice.UpdateQualifiedLeadWithContactResponse
import android.content.Context
import com.cydevex.compass.qualifiedLeads.views.AddAddressView
import com.cydevex.compass.qualifiedLeads.views.AddMoreLeadView
import com.cydevex.compass.qualifiedLeads.views.AddSocialProfileView
import com.cydevex.compass.qualifiedLeads.views.AddWebsiteView
import com.cydevex.compass.qualifiedLeads.views.ViewType
import com.cydevex.compass.qualifiedLeads.views.LeadFieldOptions
import com.cydevex.compass.usecases.AboutLeadsUseCase
import com.cydevex.corelibrary.models.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import snail.Observable
import unnamed.AnalyticsHolder
import unnamed.ContactUtils
import unnamed.SessionHandler
import unnamed.UploadsApi
import unnamed.isValidEmail
import unnamed.orZero
import kotlinx.coroutines.launch

/**
 * contact is the one object that every form edit is written into by applyFormToContact, and the
 * one sent with the update; the avatar upload also stores its URL on it.
 */
class CreateLeadViewModel(sessionManager: SessionHandler, private val aboutLeadsUseCase: AboutLeadsUseCase, private val assetService: UploadsApi, var contact: Contact) : ViewModel() {

    /**
     * Emits true when there is no avatar to upload or when the upload returns a non-empty URL, and
     * false on an empty URL or an upload error; a response without a URL emits nothing.
     */
    val avatarUploaded = Observable<Boolean>()
    var company = MutableLiveData("")
    val title = MutableLiveData("")

    init {
        // instance is created but never kept
        MutableLiveData<Any?>(null)
    }

    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    /**
     * Held as text and parsed back to a number only in applyFormToContact.
     */
    val daysToFollowup = MutableLiveData<String>()

    init {
        // instances are created but never kept
        MutableLiveData<String>()
        MutableLiveData("")
    }

    /**
     * Set from the contact in a successful update response, not from the contact that was sent.
     */
    var updatedContact: Contact? = null
    /**
     * Raw image bytes; uploadAvatar sends them Base64-encoded as a JPG asset, and their presence
     * decides whether saveLead uploads at all.
     */
    var avatarBytes: ByteArray? = null
    /**
     * Emits the id of the contact returned by a successful update.
     */
    var contactIdEvent = Observable<String>()
    /**
     * Raised at the start of saveLead and lowered on each failure path; success paths here leave
     * it raised.
     */
    var saveInProgress = Observable<Boolean>()
    /**
     * A null or empty id marks a lead that has not been created yet, which is how submitLead picks
     * between create and update.
     */
    var lead = QualifiedLead()
    /**
     * Row maps keyed by Int; the build methods walk their entries in insertion order, and
     * isFormValid treats key 0 as the first email row.
     */
    var emailFields: MutableMap<Int, LeadViewModel> = mutableMapOf()
    var phoneFields: MutableMap<Int, LeadViewModel> = mutableMapOf()
    var socialFields: MutableMap<Int, LinkFieldModel> = mutableMapOf()
    var websiteFields: MutableMap<Int, LinkFieldModel> = mutableMapOf()
    var addressFields: MutableMap<Int, AddressFieldModel> = mutableMapOf()
    /**
     * Holds the contact's non-birthday events after splitRecurringEvents, while birthday holds the
     * first birthday's due date; applyFormToContact joins them again.
     */
    private var recurringEvents: List<RecurringEvent>? = null
    var birthday: String? = null

    /** Forgets the rows of every section, before the form's rows are drawn again from contact. */
    fun resetFieldLayouts() {
        // New maps are assigned rather than the old ones cleared, so a reference taken to an
        // earlier map keeps its rows.
        emailFields = mutableMapOf()
        phoneFields = mutableMapOf()
        socialFields = mutableMapOf()
        websiteFields = mutableMapOf()
        addressFields = mutableMapOf()
    }

    /**
     * Copies contact into the form's LiveData, turning null name, company and title into empty
     * strings.
     */
    fun loadContactFields() {
        firstName.value = contact.firstName ?: ""
        lastName.value = contact.lastName ?: ""
        company.value = contact.company ?: ""
        title.value = contact.title ?: ""
        daysToFollowup.value = contact.daysToFollowup.orZero().toString()
    }

    /**
     * selectedType indexes emailLabels(), and an index outside that list throws. When the label at
     * that index is "Custom", the trimmed labelInput becomes the label. A null
     * selectedVerification leaves the flag unset; the index of "Yes" in respondedOptions() gives
     * RELIABLE and any other index gives NOT_SURE.
     */
    fun createEmailAddress(address: String?, selectedType: Int, labelInput: String?, selectedVerification: Int?): ContactEmailAddress {
        val emailAddress = ContactEmailAddress()
        emailAddress.address = address?.trim()
        emailAddress.label = if (LeadFieldOptions.emailLabels()[selectedType] == "Custom") labelInput?.trim() else LeadFieldOptions.emailLabels()[selectedType]
        selectedVerification?.let {
            emailAddress.verificationFlag = if (selectedVerification == LeadFieldOptions.respondedOptions().indexOf("Yes")) VerificationFlag.RELIABLE else VerificationFlag.NOT_SURE
        }
        return emailAddress
    }

    fun createPhoneNumber(phoneNumber: String?, selectedType: Int, labelInput: String?, selectedVerification: Int?): ContactPhoneNumber {
        val number = ContactPhoneNumber()
        number.number = phoneNumber?.trim()
        // Phone labels take the typed text only when the index is 3; every other index is looked
        // up in LeadFieldOptions.phoneLabels().
        number.label = if (selectedType == 3) labelInput?.trim() else LeadFieldOptions.phoneLabels()[selectedType]
        // Same verification rule as for emails: a null selectedVerification leaves the flag unset.
        selectedVerification?.let {
            number.verificationFlag = if (selectedVerification == LeadFieldOptions.respondedOptions().indexOf("Yes")) VerificationFlag.RELIABLE else VerificationFlag.NOT_SURE
        }
        return number
    }

    /**
     * The profile text becomes the url. When the chosen label is "Custom", the trimmed link
     * argument becomes the label; otherwise the label is the list entry at selectedType.
     */
    fun createSocialProfile(profile: String?, selectedType: Int, link: String?): ContactSocialMediaProfile {
        val socialProfile = ContactSocialMediaProfile()
        socialProfile.url = profile?.trim()
        socialProfile.label = if (LeadFieldOptions.socialLabels()[selectedType] == "Custom") link?.trim() else LeadFieldOptions.socialLabels()[selectedType]
        return socialProfile
    }

    /**
     * Same label rule as for social profiles, with the trimmed labelInput used for "Custom".
     */
    fun createWebsite(link: String?, selectedType: Int, labelInput: String?): ContactWebsite {
        val website = ContactWebsite()
        website.address = link?.trim()
        website.label = if (LeadFieldOptions.websiteLabels()[selectedType] == "Custom") labelInput?.trim() else LeadFieldOptions.websiteLabels()[selectedType]
        return website
    }

    /**
     * Reverses createEmailAddress for one stored email. A label not in emailLabels(), a null one
     * included, selects "Custom" and keeps the raw label as custom text; for example, "Work2"
     * gives the index of "Custom" and customLabel "Work2". hasRespondedIndex is the fixed number 1
     * for RELIABLE and 0 otherwise.
     */
    fun emailToField(email: ContactEmailAddress): LeadViewModel {
        val emailField = LeadViewModel()

        emailField.value().value = email.address
        if (LeadFieldOptions.emailLabels().indexOf(email.label) == -1) {
            emailField.labelIndex().value = LeadFieldOptions.emailLabels().indexOf("Custom")
            emailField.customLabel().value = email.label
        } else {
            emailField.labelIndex().value = LeadFieldOptions.emailLabels().indexOf(email.label)
        }

        emailField.hasRespondedIndex().value = if (email.verificationFlag == VerificationFlag.RELIABLE) 1 else 0
        return emailField
    }

    /**
     * Same mapping as emailToField, using phoneLabels() and the phone number's label and flag.
     */
    fun phoneNumberToField(phoneNumber: ContactPhoneNumber): LeadViewModel {
        val phoneField = LeadViewModel()

        phoneField.value().value = phoneNumber.number
        if (LeadFieldOptions.phoneLabels().indexOf(phoneNumber.label) == -1) {
            phoneField.labelIndex().value = LeadFieldOptions.phoneLabels().indexOf("Custom")
            phoneField.customLabel().value = phoneNumber.label
        } else {
            phoneField.labelIndex().value = LeadFieldOptions.phoneLabels().indexOf(phoneNumber.label)
        }

        phoneField.hasRespondedIndex().value = if (phoneNumber.verificationFlag == VerificationFlag.RELIABLE) 1 else 0
        return phoneField
    }

    /**
     * Same label mapping as emailToField, using socialLabels(); social rows carry no verification.
     */
    fun socialProfileToField(socialProfile: ContactSocialMediaProfile): LinkFieldModel {
        val socialField = LinkFieldModel()

        socialField.value().value = socialProfile.url
        if (LeadFieldOptions.socialLabels().indexOf(socialProfile.label) == -1) {
            socialField.labelIndex().value = LeadFieldOptions.socialLabels().indexOf("Custom")
            socialField.customLabel().value = socialProfile.label
        } else {
            socialField.labelIndex().value = LeadFieldOptions.socialLabels().indexOf(socialProfile.label)
        }

        return socialField
    }

    fun websiteToField(website: ContactWebsite): LinkFieldModel {
        val websiteField = LinkFieldModel()

        websiteField.value().value = website.address
        if (LeadFieldOptions.websiteLabels().indexOf(website.label) == -1) {
            websiteField.labelIndex().value = LeadFieldOptions.websiteLabels().indexOf("Custom")
            websiteField.customLabel().value = website.label
        } else {
            websiteField.labelIndex().value = LeadFieldOptions.websiteLabels().indexOf(website.label)
        }

        return websiteField
    }

    /**
     * An unknown state selects the index of the "State" entry in states(). An unknown label
     * selects "Custom", with a null label stored as empty custom text.
     */
    fun addressToFieldModel(address: ContactAddress): AddressFieldModel {
        val addressField = AddressFieldModel()

        addressField.street().value = address.street
        addressField.unit().value = address.unit
        addressField.zipCode().value = address.zipCode
        addressField.city().value = address.city
        if (LeadFieldOptions.states().indexOf(address.state) == -1) {
            addressField.stateIndex().value = LeadFieldOptions.states().indexOf("State")
        } else {
            addressField.stateIndex().value = LeadFieldOptions.states().indexOf(address.state)
        }

        if (LeadFieldOptions.addressLabels().indexOf(address.label) == -1) {
            addressField.labelIndex().value = LeadFieldOptions.addressLabels().indexOf("Custom")
            addressField.customLabel().value = address.label ?: ""
        } else {
            addressField.labelIndex().value = LeadFieldOptions.addressLabels().indexOf(address.label)
        }

        return addressField
    }

    /**
     * Turns one address row back into a ContactAddress, the inverse of addressToFieldModel.
     */
    fun addressToField(addressField: AddressFieldModel): ContactAddress {
        var addressLabel: String? = null

        val address = ContactAddress()

        address.street = addressField.street().value
        address.unit = addressField.unit().value
        address.city = addressField.city().value
        address.zipCode = addressField.zipCode().value

        // A missing state index, or the index of the "State" entry, stores no state.
        if (addressField.stateIndex().value != null && addressField.stateIndex().value != LeadFieldOptions.states().indexOf("State")) {
            address.state = LeadFieldOptions.states()[addressField.stateIndex().value!!]
        } else {
            address.state = null
        }

        // A null label index falls into the custom branch as well, so the trimmed custom text
        // (possibly null) becomes the label.
        if (addressField.labelIndex().value != null && addressField.labelIndex().value != LeadFieldOptions.addressLabels().indexOf("Custom")) {
            addressLabel = LeadFieldOptions.addressLabels()[addressField.labelIndex().value!!]
        } else {
            addressLabel = addressField.customLabel().value?.trim()
        }

        address.label = addressLabel

        return address
    }

    /**
     * Emitting true straight away when there is no avatar lets the rest of the save follow the
     * same avatarUploaded signal as after an upload.
     */
    fun saveLead() {
        saveInProgress.next(true)

        if (avatarBytes != null) {
            uploadAvatar()
        } else {
            avatarUploaded.next(true)
        }
    }

    /**
     * Base64.DEFAULT encoding inserts line breaks into the payload. The result is handled on the
     * Main dispatcher, and the URL is stored on contact before the outcome is emitted.
     */
    fun uploadAvatar() {
        val asset = CreateAssetRequest()

        asset.type = AssetType.JPG
        asset.assetDataBase64 = Base64.encodeToString(avatarBytes, Base64.DEFAULT)

        assetService.createAsset(asset).subscribe(
            Dispatchers.Main,
            onNext = { response ->
                val result = response.result
                contact.avatarURL = result.asset?.image?.url

                contact.avatarURL?.let { avatarUploaded.next(it.isNotEmpty()) }
            },
            onError = { error ->
                avatarUploaded.next(false)
                saveInProgress.next(false)
            }
        )
    }

    /**
     * The form is copied into contact first, so both the create path and the update path send the
     * current form.
     */
    fun submitLead() {
        applyFormToContact()

        val leadId = lead.id

        if (leadId.isNullOrEmpty()) {
            createLead()
        } else {
            updateContactAndLead()
        }
    }

    /**
     * The lead is linked to the contact's id before sending; onCreateLeadResult then stores the
     * new id and continues into the update.
     */
    fun createLead() {
        lead.contactID = contact.id

        viewModelScope.launch {
            val resource = aboutLeadsUseCase.createLead(lead)
            onCreateLeadResult(resource)
        }
    }

    /**
     * The form passes if any one holds: a non-blank first name, a non-blank last name, or a key-0
     * email row that isValidEmail accepts. For example, blank names and no email row at key 0 give
     * false.
     */
    fun isFormValid(): Boolean {
        val firstNameValue = firstName.value

        if (!firstNameValue.isNullOrBlank()) return true

        val lastNameValue = lastName.value

        if (!lastNameValue.isNullOrBlank()) return true

        val emailValue = emailFields[0]?.value()?.value

        return emailValue?.let { it.isValidEmail() } ?: false
    }

    /**
     * A success without data returns early and leaves saveInProgress unchanged. A success whose
     * response has no lead id sets lead.id to null, and updateContactAndLead then ends the save
     * with false.
     */
    fun onCreateLeadResult(resource: Resource<CreateQualifiedLeadResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data ?: return
                lead.id = response.qualifiedLead?.id
                updateContactAndLead()
            }
            else -> saveInProgress.next(false)
        }
    }

    /**
     * Each list section becomes null when its map is empty or when every row in it is empty.
     */
    fun applyFormToContact() {
        contact.firstName = firstName.value
        contact.lastName = lastName.value
        // Non-numeric or empty text leaves the previous day count in place; only null is passed
        // through as null.
        contact.daysToFollowup = daysToFollowup.value?.let { it.toIntOrNull() ?: contact.daysToFollowup }
        contact.company = company.value
        contact.title = title.value
        // Rebuilding the events from recurringEvents on each call keeps repeated calls from
        // stacking birthday events. If splitRecurringEvents never ran, this is null and only a
        // birthday can be added below.
        contact.recurringEvents = recurringEvents
        contact.emailAddresses = if (emailFields.isNotEmpty()) buildEmailAddresses(emailFields) else null
        contact.phoneNumbers = if (phoneFields.isNotEmpty()) buildPhoneNumbers(phoneFields) else null
        contact.socialMediaProfiles = if (socialFields.isNotEmpty()) buildSocialProfiles(socialFields) else null
        contact.addresses = if (addressFields.isNotEmpty()) buildAddresses(addressFields) else null
        contact.websites = if (websiteFields.isNotEmpty()) buildWebsites(websiteFields) else null

        val birthday = birthday

        // A non-empty birthday is appended as a new BIRTHDAY event titled "Birthday", after the
        // other events.
        if (!birthday.isNullOrEmpty()) {
            val birthdayEvent = RecurringEvent()

            birthdayEvent.eventType = EventType.BIRTHDAY
            birthdayEvent.dueDate = birthday
            birthdayEvent.title = "Birthday"

            val events = contact.recurringEvents?.toMutableList() ?: mutableListOf()

            events.add(birthdayEvent)

            contact.recurringEvents = events
        }
    }

    fun buildEmailAddresses(emailFields: MutableMap<Int, LeadViewModel>): MutableList<ContactEmailAddress>? {
        val addresses = emailFields.entries.map { entry ->
            createEmailAddress(entry.value.value().value, entry.value.labelIndex().value ?: 0, entry.value.customLabel().value, entry.value.hasRespondedIndex().value)
        }.filter { !it.address.isNullOrEmpty() }

        return if (addresses.isEmpty()) null else addresses.toMutableList()
    }

    fun buildPhoneNumbers(phoneFields: MutableMap<Int, LeadViewModel>): MutableList<ContactPhoneNumber>? {
        val phones = phoneFields.entries.map { entry ->
            createPhoneNumber(entry.value.value().value, entry.value.labelIndex().value ?: 0, entry.value.customLabel().value, entry.value.hasRespondedIndex().value)
        }.filter { !it.number.isNullOrEmpty() }

        return if (phones.isEmpty()) null else phones.toMutableList()
    }

    fun buildSocialProfiles(socialFields: MutableMap<Int, LinkFieldModel>): MutableList<ContactSocialMediaProfile>? {
        val profiles = socialFields.entries.map { entry ->
            createSocialProfile(entry.value.value().value, entry.value.labelIndex().value ?: 0, entry.value.customLabel().value)
        }.filter { !it.url.isNullOrEmpty() }

        return if (profiles.isEmpty()) null else profiles.toMutableList()
    }

    fun buildWebsites(websiteFields: MutableMap<Int, LinkFieldModel>): MutableList<ContactWebsite>? {
        val websites = websiteFields.entries.map { entry ->
            createWebsite(entry.value.value().value, entry.value.labelIndex().value ?: 0, entry.value.customLabel().value)
        }.filter { !it.address.isNullOrEmpty() }

        return if (websites.isEmpty()) null else websites.toMutableList()
    }

    /**
     * An address is kept when any of unit, city, street, zip code or state is non-empty; a label
     * alone does not keep it. These parts are not trimmed, so whitespace-only text counts as
     * non-empty.
     */
    fun buildAddresses(addressFields: MutableMap<Int, AddressFieldModel>): MutableList<ContactAddress>? {
        val addresses = addressFields.entries.map { entry ->
            addressToField(entry.value)
        }.filter {
            !listOf(it.unit, it.city, it.street, it.zipCode, it.state).all { field -> field.isNullOrEmpty() }
        }

        return if (addresses.isEmpty()) null else addresses.toMutableList()
    }

    fun updateContactAndLead() {
        val leadId = lead.id

        // Reached with no id after a create that returned none, so the save is ended here.
        if (leadId.isNullOrEmpty()) {
            saveInProgress.next(false)
            return
        }

        viewModelScope.launch {
            // lead.id is read again inside the coroutine, and the null check lets it pass as a
            // non-null id.
            val currentLeadId = lead.id
            if (currentLeadId != null) {
                val resource = aboutLeadsUseCase.updateLeadWithContact(lead, currentLeadId, contact)
                onUpdateContactResult(resource)
            }
        }

    }

    /**
     * The response contact shadows the contact property, so the property itself is left as sent.
     * The returned contact is stored in updatedContact, and its id, when present, is emitted.
     */
    fun onUpdateContactResult(resource: Resource<UpdateQualifiedLeadWithContactResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data ?: return
                val contact = response.contact ?: return

                contact.id?.let { contactIdEvent.next(it) }
                updatedContact = contact
            }
            else -> saveInProgress.next(false)
        }
    }

    /**
     * Only the first birthday's dueDate is kept, so extra birthday events are left out of
     * recurringEvents and, after applyFormToContact, only one birthday remains. With no birthday
     * event, the birthday field keeps its earlier value.
     */
    fun splitRecurringEvents() {
        // The first list holds non-birthday events. An event with a null type counts as a
        // non-birthday event.
        val (otherEvents, birthdays) = this.contact.recurringEvents
            ?.partition { it.eventType != EventType.BIRTHDAY }
            ?: Pair(emptyList(), emptyList())

        this.recurringEvents = otherEvents.toMutableList()

        if (birthdays.isNotEmpty()) birthday = birthdays[0].dueDate
    }

    /**
     * The layout must already hold a first row of type AddMoreLeadView at child 0, or the cast
     * throws. Entry 0 is copied into that row, and each later key k gets a new row. For example,
     * three emails fill child 0, add children 1 and 2, and hide the textView on children 0 and 1.
     * The k - 1 lookup relies on the layout starting with that single row.
     */
    fun renderEmailAndPhoneFields(layout: LinearLayout, context: Context, type: ViewType) {
        var fields: MutableMap<Int, LeadViewModel> = mutableMapOf()
        fields = when (type) {
            ViewType.EMAIL -> (contact.emailAddresses?.map { emailToField(it) }?.toMutableList() ?: emptyList<LeadViewModel>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()
            ViewType.PHONE -> (contact.phoneNumbers?.map { phoneNumberToField(it) }?.toMutableList() ?: emptyList<LeadViewModel>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()
        }

        val firstEmailField = layout.getChildAt(0) as AddMoreLeadView

        if (fields[0] != null) firstEmailField.model.copyFrom(fields[0]!!)

        if (fields.size > 1) {
            fields.forEach { (k, v) ->

                if (k != 0) {
                    val newEmailField = AddMoreLeadView(context, null)
                    newEmailField.inputBox.hint = firstEmailField.inputBox.hint
                    newEmailField.textView.text = firstEmailField.textView.text

                    (layout.getChildAt(k - 1) as AddMoreLeadView).textView.visibility = View.GONE
                    newEmailField.iconTextView.visibility = View.VISIBLE

                    // The input type is chosen from the first row's hint text: "Email" gives an
                    // email keyboard, "Phone" a phone keyboard, and other hints keep the default.
                    if (newEmailField.inputBox.hint?.contains("Email") == true) {
                        newEmailField.inputBox.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    } else if (newEmailField.inputBox.hint?.contains("Phone") == true) {
                        newEmailField.inputBox.inputType = InputType.TYPE_CLASS_PHONE
                    }

                    layout.addView(newEmailField)

                    newEmailField.model.copyFrom(v)
                }
            }
        }
    }

    /**
     * Same row-building pattern as for emails, with each added row getting a fixed web-address
     * input type.
     */
    fun renderSocialFields(layout: LinearLayout, context: Context) {

        val fields: MutableMap<Int, LinkFieldModel> = (contact.socialMediaProfiles?.map { socialProfileToField(it) }?.toMutableList() ?: emptyList<LinkFieldModel>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()

        val firstSocialProfile = layout.getChildAt(0) as AddSocialProfileView

        if (fields[0] != null) firstSocialProfile.model.copyFrom(fields[0]!!)

        if (fields.size > 1) {
            fields.forEach { (k, v) ->

                if (k != 0) {
                    val newSocialProfile = AddSocialProfileView(context, null)
                    newSocialProfile.inputBox.hint = firstSocialProfile.inputBox.hint
                    newSocialProfile.textView.text = firstSocialProfile.textView.text

                    (layout.getChildAt(k - 1) as AddSocialProfileView).textView.visibility = View.GONE
                    newSocialProfile.iconTextView.visibility = View.VISIBLE
                    newSocialProfile.inputBox.inputType = InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                    layout.addView(newSocialProfile)

                    newSocialProfile.model.copyFrom(v)
                }
            }
        }
    }

    /**
     * Same row-building pattern; website rows copy only the first row's text, not its hint.
     */
    fun renderWebsiteFields(layout: LinearLayout, context: Context) {
        val fields: MutableMap<Int, LinkFieldModel> = (contact.websites?.map { websiteToField(it) }?.toMutableList() ?: emptyList<LinkFieldModel>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()

        val firstWebsite = layout.getChildAt(0) as AddWebsiteView

        if (fields[0] != null) firstWebsite.model.copyFrom(fields[0]!!)

        if (fields.size > 1) {
            fields.forEach { (k, v) ->

                if (k != 0) {
                    val newWebsiteField = AddWebsiteView(context, null)
                    newWebsiteField.textView.text = firstWebsite.textView.text

                    (layout.getChildAt(k - 1) as AddWebsiteView).textView.visibility = View.GONE
                    newWebsiteField.iconTextView.visibility = View.VISIBLE

                    layout.addView(newWebsiteField)
                    newWebsiteField.model.copyFrom(v)
                }
            }
        }
    }

    /**
     * Same row-building pattern for addresses, copying into each view's viewModel rather than
     * model.
     */
    fun renderAddressFields(layout: LinearLayout, context: Context) {
        val fields: MutableMap<Int, AddressFieldModel> = (contact.addresses?.map { addressToFieldModel(it) }?.toMutableList() ?: emptyList<AddressFieldModel>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()

        val firstAddress = layout.getChildAt(0) as AddAddressView

        if (fields[0] != null) firstAddress.viewModel.copyFrom(fields[0]!!)

        if (fields.size > 1) {
            fields.forEach { (k, v) ->

                if (k != 0) {
                    val newAddressField = AddAddressView(context, null)
                    newAddressField.textView.text = firstAddress.textView.text

                    (layout.getChildAt(k - 1) as AddAddressView).textView.visibility = View.GONE
                    newAddressField.iconTextView.visibility = View.VISIBLE

                    layout.addView(newAddressField)
                    newAddressField.viewModel.copyFrom(v)
                }
            }
        }
    }

    /**
     * Sends the "lead_edited" event with a fixed product_path and the display name taken from the
     * current contact.
     */
    fun trackLeadEdited(contactId: String?, product: String) {
        contactId ?: return

        // Sent only when there is a tracker. A null contactId returns earlier, so nothing is
        // tracked.
        AnalyticsHolder.tracker?.track("lead_edited", mapOf(
            "contact_id" to contactId,
            "product" to product,
            "product_path" to "floating_action_button",
            "contact" to ContactUtils.displayName(contact)
        ))
    }
}
