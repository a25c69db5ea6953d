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
import com.cydevex.compass.qualifiedLeads.activities.EditLeadActivity
import com.cydevex.compass.qualifiedLeads.views.AddAddressView
import com.cydevex.compass.qualifiedLeads.views.AddMoreLeadView
import com.cydevex.compass.qualifiedLeads.views.AddSocialProfileView
import com.cydevex.compass.qualifiedLeads.views.AddWebsiteView
import com.cydevex.compass.qualifiedLeads.views.ViewType
import com.cydevex.corelibrary.models.Resource
import com.instabug.library.aj9
import com.instabug.library.ao8
import com.instabug.library.c40
import com.instabug.library.cg8
import com.instabug.library.dy5
import com.instabug.library.fe
import com.instabug.library.fu4
import com.instabug.library.jm
import kotlinx.coroutines.Dispatchers
import com.instabug.library.nf4
import com.instabug.library.ns9
import com.instabug.library.of
import com.instabug.library.os9
import com.instabug.library.u1
import com.instabug.library.y74
import com.instabug.library.yf
import com.instabug.library.zj1
import snail.Observable
import kotlinx.coroutines.launch

/**
 * Form state for one lead and its contact. Saving writes the form into contact, creates the lead
 * when it has no id, then updates lead and contact together.
 */
class CreateLeadViewModel(sessionManager: y74, private val aboutLeadsUseCase: u1, private val assetService: c40, var contact: Contact) : ns9() {

    val avatarUploaded = Observable<Boolean>()
    var company = dy5("")
    val title = dy5("")

    init {
        // instance is created but never kept
        aj9(null)
    }

    val firstName = dy5<String>()
    val lastName = dy5<String>()
    val daysToFollowup = dy5<String>()

    init {
        // instances are created but never kept
        dy5<String>()
        dy5("")
    }

    var updatedContact: Contact? = null
    var avatarBytes: ByteArray? = null
    var contactIdEvent = Observable<String>()
    var saveInProgress = Observable<Boolean>()
    var lead = QualifiedLead()
    /**
     * Keyed by row position. mutableMapOf keeps insertion order, so the build methods emit entries
     * in the order rows were added.
     */
    var emailFields: MutableMap<Int, of> = mutableMapOf()
    var phoneFields: MutableMap<Int, of> = mutableMapOf()
    var socialFields: MutableMap<Int, cg8> = mutableMapOf()
    var websiteFields: MutableMap<Int, yf> = mutableMapOf()
    var addressFields: MutableMap<Int, fe> = mutableMapOf()
    private var recurringEvents: List<RecurringEvent>? = null
    var birthday: String? = null

    fun loadContactFields() {
        firstName.o(contact.getFirstName() ?: "")
        lastName.o(contact.getLastName() ?: "")
        company.o(contact.getCompany() ?: "")
        title.o(contact.getTitle() ?: "")
        daysToFollowup.o(nf4.a(contact.getDaysToFollowup()).toString())
    }

    fun createEmailAddress(address: String?, selectedType: Int, labelInput: String?, selectedVerification: Int?): ContactEmailAddress {
        val emailAddress = ContactEmailAddress()
        emailAddress.setAddress(address?.trim())
        // When the selected type is the "Custom" entry, the typed label is stored; otherwise the
        // list entry itself becomes the label.
        emailAddress.setLabel(if (fu4.b()[selectedType] == "Custom") labelInput?.trim() else fu4.b()[selectedType])
        selectedVerification?.let {
            // Any index other than the position of "Yes" gives NOT_SURE. A null selection leaves
            // the flag unset.
            emailAddress.setVerificationFlag(if (selectedVerification == fu4.c().indexOf("Yes")) VerificationFlag.RELIABLE else VerificationFlag.NOT_SURE)
        }
        return emailAddress
    }

    fun createPhoneNumber(phoneNumber: String?, selectedType: Int, labelInput: String?, selectedVerification: Int?): ContactPhoneNumber {
        val number = ContactPhoneNumber()
        number.setPhoneNumber(phoneNumber?.trim())
        // Phone labels take the typed text only when the index is 3; every other index is looked
        // up in fu4.d().
        number.setLabel(if (selectedType == 3) labelInput?.trim() else fu4.d()[selectedType])
        selectedVerification?.let {
            number.setVerificationFlag(if (selectedVerification == fu4.c().indexOf("Yes")) VerificationFlag.RELIABLE else VerificationFlag.NOT_SURE)
        }
        return number
    }

    fun createSocialProfile(profile: String?, selectedType: Int, link: String?): ContactSocialMediaProfile {
        val socialProfile = ContactSocialMediaProfile()
        socialProfile.setUrl(profile?.trim())
        socialProfile.setLabel(if (fu4.e()[selectedType] == "Custom") link?.trim() else fu4.e()[selectedType])
        return socialProfile
    }

    fun createWebsite(link: String?, selectedType: Int, labelInput: String?): ContactWebsite {
        val website = ContactWebsite()
        website.setUrl(link?.trim())
        website.setLabel(if (fu4.g()[selectedType] == "Custom") labelInput?.trim() else fu4.g()[selectedType])
        return website
    }

    fun emailToField(email: ContactEmailAddress): of {
        val emailField = of()

        emailField.e().o(email.getAddress())

        // A stored label missing from the list (null included) selects the "Custom" row and keeps
        // the raw label as its text, so it survives a round trip.
        if (fu4.b().indexOf(email.getLabel()) == -1) {
            emailField.d().o(fu4.b().indexOf("Custom"))
            emailField.b().o(email.getLabel())
        } else {
            emailField.d().o(fu4.b().indexOf(email.getLabel()))
        }

        // Only RELIABLE maps to 1; NOT_SURE and an unset flag both become 0.
        emailField.c().o(if (email.getVerificationFlag() == VerificationFlag.RELIABLE) 1 else 0)

        return emailField
    }

    fun phoneNumberToField(phoneNumber: ContactPhoneNumber): of {
        val phoneField = of()

        phoneField.e().o(phoneNumber.getPhoneNumber())

        if (fu4.d().indexOf(phoneNumber.getLabel()) == -1) {
            phoneField.d().o(fu4.d().indexOf("Custom"))
            phoneField.b().o(phoneNumber.getLabel())
        } else {
            phoneField.d().o(fu4.d().indexOf(phoneNumber.getLabel()))
        }

        phoneField.c().o(if (phoneNumber.getVerificationFlag() == VerificationFlag.RELIABLE) 1 else 0)

        return phoneField
    }

    fun socialProfileToField(socialProfile: ContactSocialMediaProfile): cg8 {
        val socialField = cg8()

        socialField.d().o(socialProfile.getUrl())

        if (fu4.e().indexOf(socialProfile.getLabel()) == -1) {
            socialField.c().o(fu4.e().indexOf("Custom"))
            socialField.b().o(socialProfile.getLabel())
        } else {
            socialField.c().o(fu4.e().indexOf(socialProfile.getLabel()))
        }

        return socialField
    }

    fun websiteToField(website: ContactWebsite): yf {
        val websiteField = yf()

        websiteField.d().o(website.getUrl())

        if (fu4.g().indexOf(website.getLabel()) == -1) {
            websiteField.c().o(fu4.g().indexOf("Custom"))
            websiteField.b().o(website.getLabel())
        } else {
            websiteField.c().o(fu4.g().indexOf(website.getLabel()))
        }

        return websiteField
    }

    fun addressToFieldModel(address: ContactAddress): fe {
        val addressField = fe()

        addressField.e().o(address.getStreet())
        addressField.f().o(address.getUnit())
        addressField.i().o(address.getZipCode())
        addressField.b().o(address.getCity())

        // An unknown or null state falls back to the "State" placeholder index. addressToField
        // turns that index back into a null state.
        if (fu4.f().indexOf(address.getState()) == -1) {
            addressField.g().o(fu4.f().indexOf("State"))
        } else {
            addressField.g().o(fu4.f().indexOf(address.getState()))
        }

        if (fu4.a().indexOf(address.getLabel()) == -1) {
            addressField.d().o(fu4.a().indexOf("Custom"))
            addressField.c().o(address.getLabel() ?: "")
        } else {
            addressField.d().o(fu4.a().indexOf(address.getLabel()))
        }

        return addressField
    }

    fun addressToField(addressField: fe): ContactAddress {
        var addressLabel: String? = null

        val address = ContactAddress()

        address.setStreet(addressField.e().value)
        address.setUnit(addressField.f().value)
        address.setCity(addressField.b().value)
        address.setZipCode(addressField.i().value)

        // The placeholder index and a null selection both clear the state rather than storing the
        // word "State".
        if (addressField.g().value != null && addressField.g().value != fu4.f().indexOf("State")) {
            address.setState(fu4.f()[addressField.g().value!!])
        } else {
            address.setState(null)
        }

        // For "Custom" or no selection, the typed label is used, trimmed. Blank text stays an
        // empty string and is not nulled.
        if (addressField.d().value != null && addressField.d().value != fu4.a().indexOf("Custom")) {
            addressLabel = fu4.a()[addressField.d().value!!]
        } else {
            addressLabel = addressField.c().value?.trim()
        }

        address.setLabel(addressLabel)

        return address
    }

    fun saveLead() {
        // Stays true until a failure clears it. Without avatar bytes, avatarUploaded is posted
        // true at once.
        saveInProgress.next(true)

        if (avatarBytes != null) {
            uploadAvatar()
        } else {
            avatarUploaded.next(true)
        }
    }

    fun uploadAvatar() {
        val asset = CreateAssetRequest()

        asset.setType(AssetType.JPG)
        // Base64.DEFAULT inserts line breaks every 76 characters of output.
        asset.setData(Base64.encodeToString(avatarBytes, Base64.DEFAULT))

        assetService.b(asset).subscribe(
            Dispatchers.Main,
            onNext = { response ->
                val result = response.getResult() as CreateAssetResponse
                contact.setAvatarURL(result.getAsset()?.getImage()?.getUrl())

                contact.getAvatarURL()?.let { avatarUploaded.next(it.isNotEmpty()) }
            },
            onError = { error ->
                avatarUploaded.next(false)
                saveInProgress.next(false)
            }
        )
    }

    fun submitLead() {
        applyFormToContact()

        val leadId = lead.getId()

        // A null or empty id means the lead has not been created. createLead sets the id and then
        // runs the update.
        if (leadId.isNullOrEmpty()) {
            createLead()
        } else {
            updateContactAndLead()
        }
    }

    fun createLead() {
        // The lead is tied to the contact id as it stands after applyFormToContact.
        lead.setContactId(contact.getId())

        os9.a(this).launch {
            val resource = aboutLeadsUseCase.a(lead)
            onCreateLeadResult(resource)
        }
    }

    fun isFormValid(): Boolean {
        val firstNameValue = firstName.value

        // Either name alone makes the form valid. Otherwise only the first email row, key 0, is
        // checked.
        if (!firstNameValue.isNullOrBlank()) return true

        val lastNameValue = lastName.value

        if (!lastNameValue.isNullOrBlank()) return true

        val emailValue = emailFields[0]?.e()?.value

        return emailValue?.let { ao8.r(it) } ?: false
    }

    fun onCreateLeadResult(resource: Resource<CreateQualifiedLeadResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data ?: return
                // If the response carries no id, updateContactAndLead finds it empty and clears
                // saveInProgress.
                lead.setId(response.getQualifiedLead()?.getId())
                updateContactAndLead()
            }
            else -> saveInProgress.next(false)
        }
    }

    fun applyFormToContact() {
        contact.setFirstName(firstName.value)
        contact.setLastName(lastName.value)
        // Non-numeric or empty text throws NumberFormatException; only null is passed through as
        // null.
        contact.setDaysToFollowup(daysToFollowup.value?.toInt())
        contact.setCompany(company.value)
        contact.setTitle(title.value)
        // recurringEvents holds only the non-birthday events split off by splitRecurringEvents, so
        // the step below adds exactly one birthday.
        contact.setRecurringEvents(recurringEvents)
        // An empty map clears the list. The builders also return null when every row is filtered
        // out.
        contact.setEmailAddresses(if (emailFields.isNotEmpty()) buildEmailAddresses(emailFields) else null)
        contact.setPhoneNumbers(if (phoneFields.isNotEmpty()) buildPhoneNumbers(phoneFields) else null)
        contact.setSocialMediaProfiles(if (socialFields.isNotEmpty()) buildSocialProfiles(socialFields) else null)
        contact.setAddresses(if (addressFields.isNotEmpty()) buildAddresses(addressFields) else null)
        contact.setWebsites(if (websiteFields.isNotEmpty()) buildWebsites(websiteFields) else null)

        val birthday = birthday

        if (!birthday.isNullOrEmpty()) {
            val birthdayEvent = RecurringEvent()

            birthdayEvent.setEventType(EventType.BIRTHDAY)
            birthdayEvent.setDate(birthday)
            birthdayEvent.setTitle("Birthday")

            // Copied into a mutable list because the stored list may be read-only.
            val events = contact.getRecurringEvents()?.toMutableList() ?: mutableListOf()

            events.add(birthdayEvent)

            contact.setRecurringEvents(events)
        }
    }

    fun buildEmailAddresses(emailFields: MutableMap<Int, of>): MutableList<ContactEmailAddress>? {
        // Rows with a null or empty address are dropped. A missing type index defaults to 0.
        val addresses = emailFields.entries.map { entry ->
            createEmailAddress(entry.value.e().value, entry.value.d().value ?: 0, entry.value.b().value, entry.value.c().value)
        }.filter { !it.getAddress().isNullOrEmpty() }

        return if (addresses.isEmpty()) null else addresses.toMutableList()
    }

    fun buildPhoneNumbers(phoneFields: MutableMap<Int, of>): MutableList<ContactPhoneNumber>? {
        val phones = phoneFields.entries.map { entry ->
            createPhoneNumber(entry.value.e().value, entry.value.d().value ?: 0, entry.value.b().value, entry.value.c().value)
        }.filter { !it.getPhoneNumber().isNullOrEmpty() }

        return if (phones.isEmpty()) null else phones.toMutableList()
    }

    fun buildSocialProfiles(socialFields: MutableMap<Int, cg8>): MutableList<ContactSocialMediaProfile>? {
        val profiles = socialFields.entries.map { entry ->
            createSocialProfile(entry.value.d().value, entry.value.c().value ?: 0, entry.value.b().value)
        }.filter { !it.getUrl().isNullOrEmpty() }

        return if (profiles.isEmpty()) null else profiles.toMutableList()
    }

    fun buildWebsites(websiteFields: MutableMap<Int, yf>): MutableList<ContactWebsite>? {
        val websites = websiteFields.entries.map { entry ->
            createWebsite(entry.value.d().value, entry.value.c().value ?: 0, entry.value.b().value)
        }.filter { !it.getUrl().isNullOrEmpty() }

        return if (websites.isEmpty()) null else websites.toMutableList()
    }

    fun buildAddresses(addressFields: MutableMap<Int, fe>): MutableList<ContactAddress>? {
        val addresses = addressFields.entries.map { entry ->
            addressToField(entry.value)
        }.filter {
            // The address is kept if any one of unit, city, street, zip or state is non-empty. A
            // label alone does not keep it.
            !listOf(it.getUnit(), it.getCity(), it.getStreet(), it.getZipCode(), it.getState()).all { field -> field.isNullOrEmpty() }
        }

        return if (addresses.isEmpty()) null else addresses.toMutableList()
    }

    fun updateContactAndLead() {
        val leadId = lead.getId()

        if (leadId.isNullOrEmpty()) {
            saveInProgress.next(false)
            return
        }

        os9.a(this).launch {
            // Re-read inside the coroutine; a null id here skips the call without clearing
            // saveInProgress.
            val currentLeadId = lead.getId()
            if (currentLeadId != null) {
                val resource = aboutLeadsUseCase.c(lead, currentLeadId, contact)
                onUpdateContactResult(resource)
            }
        }

    }

    fun onUpdateContactResult(resource: Resource<UpdateQualifiedLeadWithContactResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data ?: return
                // This local shadows the contact property. The server copy goes to updatedContact,
                // and the property is left unchanged.
                val contact = response.getContact() ?: return

                // Nothing is posted when the returned contact has no id.
                contact.getId()?.let { contactIdEvent.next(it) }
                updatedContact = contact
            }
            else -> saveInProgress.next(false)
        }
    }

    fun splitRecurringEvents() {
        // The first list holds non-birthday events. An event with a null type throws
        // NullPointerException because of the !! below.
        val (otherEvents, birthdays) = this.contact.getRecurringEvents()
            ?.partition { it.getEventType()?.equals(EventType.BIRTHDAY)!!.not() }
            ?: Pair(emptyList(), emptyList())

        this.recurringEvents = otherEvents.toMutableList()

        // Only the first birthday is kept; later ones are dropped on the next save.
        if (birthdays.isNotEmpty()) birthday = birthdays[0].getDate()
    }

    fun renderEmailAndPhoneFields(layout: LinearLayout, context: EditLeadActivity, type: ViewType) {
        var fields: MutableMap<Int, of> = mutableMapOf()
        fields = when (type) {
            // Keys are list positions 0..n-1, so when key k is handled, child k-1 already exists
            // in the layout.
            ViewType.EMAIL -> (contact.getEmailAddresses()?.map { emailToField(it) }?.toMutableList() ?: emptyList<of>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()
            ViewType.PHONE -> (contact.getPhoneNumbers()?.map { phoneNumberToField(it) }?.toMutableList() ?: emptyList<of>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()
        }

        // The layout must already hold an AddMoreLeadView at index 0, or the cast throws.
        val firstEmailField = layout.getChildAt(0) as AddMoreLeadView

        if (fields[0] != null) firstEmailField.getModel().f(fields[0]!!)

        if (fields.size > 1) {
            fields.forEach { (k, v) ->

                if (k != 0) {
                    val newEmailField = AddMoreLeadView(context, null)
                    newEmailField.inputBox.hint = firstEmailField.inputBox.hint
                    newEmailField.textView.text = firstEmailField.textView.text

                    (layout.getChildAt(k - 1) as AddMoreLeadView).textView.visibility = View.GONE
                    newEmailField.iconTextView.visibility = View.VISIBLE

                    // The input type is chosen from the copied hint text. A hint holding neither
                    // word keeps the default type.
                    if (newEmailField.inputBox.hint?.contains("Email") == true) {
                        newEmailField.inputBox.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    } else if (newEmailField.inputBox.hint?.contains("Phone") == true) {
                        newEmailField.inputBox.inputType = InputType.TYPE_CLASS_PHONE
                    }

                    layout.addView(newEmailField)

                    newEmailField.getModel().f(v)
                }
            }
        }
    }

    fun renderSocialFields(layout: LinearLayout, context: EditLeadActivity) {

        val fields: MutableMap<Int, cg8> = (contact.getSocialMediaProfiles()?.map { socialProfileToField(it) }?.toMutableList() ?: emptyList<cg8>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()

        val firstSocialProfile = layout.getChildAt(0) as AddSocialProfileView

        if (fields[0] != null) firstSocialProfile.getModel().e(fields[0]!!)

        if (fields.size > 1) {
            fields.forEach { (k, v) ->

                if (k != 0) {
                    val newSocialProfile = AddSocialProfileView(context, null)
                    newSocialProfile.inputBox.hint = firstSocialProfile.inputBox.hint
                    newSocialProfile.textView.text = firstSocialProfile.textView.text

                    (layout.getChildAt(k - 1) as AddSocialProfileView).textView.visibility = View.GONE
                    newSocialProfile.iconTextView.visibility = View.VISIBLE
                    // Social rows always use the web email input variation.
                    newSocialProfile.inputBox.inputType = InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                    layout.addView(newSocialProfile)

                    newSocialProfile.getModel().e(v)
                }
            }
        }
    }

    fun renderWebsiteFields(layout: LinearLayout, context: EditLeadActivity) {
        val fields: MutableMap<Int, yf> = (contact.getWebsites()?.map { websiteToField(it) }?.toMutableList() ?: emptyList<yf>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()

        val firstWebsite = layout.getChildAt(0) as AddWebsiteView

        if (fields[0] != null) firstWebsite.model.e(fields[0]!!)

        if (fields.size > 1) {
            fields.forEach { (k, v) ->

                if (k != 0) {
                    val newWebsiteField = AddWebsiteView(context, null)
                    newWebsiteField.textView.text = firstWebsite.textView.text

                    (layout.getChildAt(k - 1) as AddWebsiteView).textView.visibility = View.GONE
                    newWebsiteField.iconTextView.visibility = View.VISIBLE

                    layout.addView(newWebsiteField)
                    newWebsiteField.model.e(v)
                }
            }
        }
    }

    fun renderAddressFields(layout: LinearLayout, context: EditLeadActivity) {
        val fields: MutableMap<Int, fe> = (contact.getAddresses()?.map { addressToFieldModel(it) }?.toMutableList() ?: emptyList<fe>()).mapIndexed { index, field -> index to field }.toMap().toMutableMap()

        val firstAddress = layout.getChildAt(0) as AddAddressView

        if (fields[0] != null) firstAddress.viewModel.k(fields[0]!!)

        if (fields.size > 1) {
            fields.forEach { (k, v) ->

                if (k != 0) {
                    val newAddressField = AddAddressView(context, null)
                    newAddressField.textView.text = firstAddress.textView.text

                    (layout.getChildAt(k - 1) as AddAddressView).textView.visibility = View.GONE
                    newAddressField.iconTextView.visibility = View.VISIBLE

                    layout.addView(newAddressField)
                    newAddressField.viewModel.k(v)
                }
            }
        }
    }

    fun trackLeadEdited(contactId: String?, product: String) {
        contactId ?: return

        // Sent only when jm.a() returns non-null. A null contactId returns earlier, so nothing is
        // tracked.
        jm.a()?.b("lead_edited", mapOf(
            "contact_id" to contactId,
            "product" to product,
            "product_path" to "floating_action_button",
            "contact" to zj1.i(contact)
        ))
    }
}
