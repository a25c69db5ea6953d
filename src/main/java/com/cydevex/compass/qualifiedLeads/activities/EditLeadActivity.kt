/*
 * Edits an existing contact and its qualified-lead record, then returns the saved contact's id to
 * the contact screen. onCreate takes the contact and lead from the shared about-contact view model
 * and copies them into CreateLeadViewModel. It keeps a comparable snapshot of both, then renders
 * and wires the repeatable email, phone, social, address and website rows and the source,
 * lead-type, preferred-method and group sheets. Every field callback writes into the view model's
 * per-section maps, keyed by row position, and calls updateSaveEnabled. That method enables Save
 * only when no row is flagged, something differs from the snapshot and the form is valid. Camera
 * or gallery images are downscaled and JPEG-encoded into avatarBytes; a successful avatar upload
 * triggers submitLead, and a non-empty saved id finishes the screen with a result intent.
 */
package com.cydevex.compass.qualifiedLeads.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.FileProvider

import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.PreferredContactMethod
import apiv3.gen.contacts.api.contact.Tag
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLead
import apiv3.gen.qualifiedleads.qualifiedleadsapi.QualifiedLeadTransactionType
import apiv3.gen.user.user.CustomerChannel

import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.activities.contacts.AboutContactActivity
import com.cydevex.compass.activities.contacts.ComparableContact
import com.cydevex.compass.activities.contacts.TagsActivity
import com.cydevex.compass.qualifiedLeads.viewModels.CreateLeadViewModel
import com.cydevex.compass.qualifiedLeads.views.AddAddressView
import com.cydevex.compass.qualifiedLeads.views.AddMoreLeadView
import com.cydevex.compass.qualifiedLeads.views.AddSocialProfileView
import com.cydevex.compass.qualifiedLeads.views.AddWebsiteView
import com.cydevex.compass.qualifiedLeads.views.ViewType
import com.cydevex.compass.viewmodels.contacts.ContactsGroupsViewModel
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.compass.views.contacts.InfoItemView
import com.cydevex.corelibrary.extensions.bind
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.uilibrary.extensions.loadImage
import com.cydevex.uilibrary.views.GenericBottomSheet
import com.heapanalytics.android.internal.HeapInternal
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.intentFor
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.qualifiedLeads.views.LeadFieldOptions
import com.cydevex.compass.qualifiedLeads.views.errorOnBlur
import com.cydevex.compass.qualifiedLeads.views.isValidPhone
import com.cydevex.compass.qualifiedLeads.views.isValidUrl
import com.cydevex.compass.utils.ContactsHelper
import com.cydevex.uilibrary.views.OptionSheet
import unnamed.AboutContactSharedViewModel
import unnamed.ActivityEditLeadBinding
import unnamed.AnalyticsHolder
import unnamed.ConfirmationDialog
import unnamed.DateUtils
import unnamed.RemoteFeatureFlags
import unnamed.KeyboardEvents
import unnamed.ProgressController
import unnamed.createLeadViewModel
import unnamed.hideKeyboard
import unnamed.isValidEmail
import kotlin.math.roundToInt
import unnamed.NavigationHost

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.max
import unnamed.AppComponent
import unnamed.aboutContactSharedViewModel
import unnamed.contactsGroupsViewModel

class EditLeadActivity : BaseActivity(), NavigationHost {
    lateinit var binding: ActivityEditLeadBinding
    lateinit var toolbar: CompassToolbar
    lateinit var contactsHelper: ContactsHelper

    /**
     * Absolute path of the temp file handed to the camera. It is written to the saved-state bundle
     * under "image_path" and read back in onCreate, so the request-code-5 result can still find
     * the file after the activity is recreated. It is cleared when the capture is not RESULT_OK.
     */
    private var imagePath: String? = null
    /**
     * Set when the avatar is replaced or removed, so hasChanges reports a change even when the
     * compared contact fields are equal.
     */
    private var dirty = false

    /**
     * Built around an empty Contact; onCreate replaces its contact with the shared one when that
     * exists, so nothing should read the contact before onCreate runs.
     */
    private val leadViewModel: CreateLeadViewModel by lazy {
        val empty = Contact()
        AppComponent.from(application).createLeadViewModel(empty)
    }

    private val contactsGroupsViewModel: ContactsGroupsViewModel by lazy {
        AppComponent.from(application).contactsGroupsViewModel()
    }

    private val aboutContactSharedViewModel: AboutContactSharedViewModel by lazy {
        AppComponent.from(application).aboutContactSharedViewModel()
    }
    /**
     * Registered with KeyboardEvents in onResume and unregistered in onPause, so it only receives
     * events while the screen is in the foreground.
     */
    private val keyboardCloseListener: KeyboardVisibilityListener by lazy {
        KeyboardVisibilityListener(this)
    }

    /**
     * Shown while saveInProgress emits true; it is hidden again when that emits false, and on a
     * successful save result.
     */
    private val progressController = ProgressController()

    /**
     * Group names in the order returned by contactsGroupsViewModel, set only when groups finish
     * loading; the selected-index sets passed to the groups sheet are positions in this list.
     */
    lateinit var groupList: List<String>
    /**
     * Stays null until the groups load, so tapping the groups row does nothing before then; it is
     * rebuilt on every load.
     */
    internal var groupsView: OptionSheet? = null
    lateinit var sourceView: OptionSheet
    lateinit var leadSourceView: OptionSheet
    lateinit var preferredMethodView: OptionSheet
    /**
     * Maps a CustomerChannel value, as a string, to its display label, plus "-1" for None. Labels
     * are read by key for display, and a picked label is turned back into a key by filtering on
     * the values.
     */
    private val sourceOptions = mutableMapOf<String, String>()
    /**
     * Maps each QualifiedLeadTransactionType value, as a string, to its display label; it has no
     * None entry.
     */
    private val leadTypeOptions = mutableMapOf<String, String>()
    /**
     * Maps each PreferredContactMethod code, as a string, to its display label; "None" is not a
     * key, so a None pick finds no key and clears the method.
     */
    private val preferredMethodOptions = mutableMapOf<String, String>()
    /**
     * Comparable copy of the contact taken in onCreate after the fields are loaded; hasChanges and
     * trackTagChanges compare the current form against it.
     */
    private var originalContact: ComparableContact? = null
    /**
     * Transaction type captured at load, compared by hasLeadTypeChanged.
     */
    private var originalLeadType: QualifiedLeadTransactionType? = null

    /**
     * First read in onCreate. A shared contact with a non-empty id is returned as is. Otherwise a
     * warning naming the calling activity is logged and finish() is called, and the LiveData value
     * is still returned, so callers may get null or a contact without an id.
     */
    private val contact: Contact? by lazy {
        val liveData = aboutContactSharedViewModel.contact()
        if (liveData.value != null && !liveData.value?.id.isNullOrEmpty()) {
            liveData.value
        } else {
            Log.w("EditLeadActivity", "Contact is null from ${callingActivity?.className}")
            finish()
            liveData.value
        }
    }
    private val infoViews = mutableMapOf<InfoType, InfoItemView>()

    /**
     * Rebuilds every section from the view model and then shows the loaded values. onCreate calls
     * setupChildListeners before this, so any rows the render calls add to the layouts trigger
     * their section's refresh*Bindings.
     */
    private fun setupFieldsAndLayouts() {
        leadViewModel.resetFieldLayouts()
        leadViewModel.renderEmailAndPhoneFields(binding.emailLayout, this, ViewType.EMAIL)
        leadViewModel.renderEmailAndPhoneFields(binding.phoneLayout, this, ViewType.PHONE)
        leadViewModel.renderSocialFields(binding.socialLayout, this)
        leadViewModel.renderAddressFields(binding.contactAddress, this)
        leadViewModel.renderWebsiteFields(binding.contactWebsites, this)

        // A null value together with a non-null refresh runs only the display branch of
        // applyInfoField, which copies the contact's current source, tags, groups and birthday
        // into their rows.
        InfoType.values().forEach { infoType -> applyInfoField(infoType, null, true) }

        // With null, onLeadTypeApplied only shows the label for the lead's current transaction
        // type; it never changes the type.
        onLeadTypeApplied(null)
        // Also calls updateSaveEnabled, so Save reflects the state once everything is rendered.
        updatePreferredContactDisplay()
        loadAvatar()
    }

    /**
     * A null method shows "None". Otherwise the method's code is looked up in
     * preferredMethodOptions, and when a label is found the sheet selection and the text both show
     * it. When no label is found, the text keeps whatever it showed before.
     */
    private fun updatePreferredContactDisplay() {
        if (leadViewModel.contact.preferredContactMethod == null) {
            binding.preferredMethodValue.text = "None"
        } else {
            val methodId = leadViewModel.contact.preferredContactMethod?.code
            val displayValue = methodId?.let { preferredMethodOptions[it.toString()] }
            if (!displayValue.isNullOrEmpty()) {
                preferredMethodView.setSelection(listOf(displayValue))
                binding.preferredMethodValue.text = displayValue
            }
        }
        updateSaveEnabled()
    }

    /**
     * A null value means "display the current type". A non-null value is the sheet's selection
     * list, whose first element is the chosen label. The label is mapped back to its key, and the
     * key is parsed and used as an index into values(), which relies on each type's value matching
     * its position. An empty label clears both the label and the type.
     */
    private fun onLeadTypeApplied(value: Any?) {
        if (value == null) {
            leadViewModel.lead.transactionType
                ?.let { binding.leadType.endItemText = leadTypeOptions[it.value.toString()].toString() }
        }

        if (value != null) {
            val selection = (value as List<*>)[0] as String
            if (selection.isNotEmpty()) {
                binding.leadType.endItemText = selection
                leadTypeOptions
                    .filter { it.value == selection }
                    .keys
                    .firstOrNull()?.let {
                        leadViewModel.lead.transactionType = QualifiedLeadTransactionType.values()[it.toInt()]
                    }
            } else {
                binding.leadType.endItemText = null
                leadViewModel.lead.transactionType = null
            }

        }
        updateSaveEnabled()
    }

    // Bindings for the first field of each section
    private fun setupPhoneAndEmailBindings() {
        // Only the row at position 0 is wired here; later rows get their bindings from
        // refreshEmailBindings when the layout's children change.
        binding.emailLayout.getChildAt(0).let { view ->
            val viewModelHolder = view as AddMoreLeadView
            // Every callback stores this row's model at key 0 of emailFields, so the map holds the
            // row even if it has not been put there yet.
            bind(viewModelHolder.model.labelIndex(), this) {
                leadViewModel.emailFields[0] = viewModelHolder.model
                viewModelHolder.spinnerText.text =
                    LeadFieldOptions.emailLabels()[it]
                viewModelHolder.sourceView.setSelection(listOf(LeadFieldOptions.emailLabels()[it]))
                // When the labels have no "Custom" entry, indexOf gives -1, which never equals a
                // label index, so the custom box stays hidden.
                val customIndex = LeadFieldOptions.emailLabels().indexOf("Custom")
                if (it == customIndex) {
                    viewModelHolder.setCustomBoxVisibility(true)
                    // The custom box is refilled from the model's saved custom label each time
                    // Custom is chosen.
                    viewModelHolder.customBox.text = viewModelHolder.model.customLabel().value
                } else {
                    viewModelHolder.setCustomBoxVisibility(false)
                }
                updateSaveEnabled()
            }
            // The responded index picks a label from respondedOptions and sets the sheet's
            // selection to it, so the text and the sheet stay in step.
            bind(viewModelHolder.model.hasRespondedIndex(), this) {
                leadViewModel.emailFields[0] = viewModelHolder.model
                viewModelHolder.hasRespondedText.text =
                    LeadFieldOptions.respondedOptions()[it]
                viewModelHolder.hasRespondedBottomSheet.setSelection(listOf(LeadFieldOptions.respondedOptions()[it]))
                updateSaveEnabled()
            }
            bind(viewModelHolder.model.value(), this) {
                leadViewModel.emailFields[0] = viewModelHolder.model
                // The row's textView is enabled only while the typed value is a valid email.
                viewModelHolder.textView.isEnabled = it.isValidEmail()
                updateSaveEnabled()
            }

            // When the field loses focus, errorOnBlur checks the text with isValidEmail and shows
            // the invalid-email message; hasEmailErrors later reads the resulting error flag.
            viewModelHolder.inputBox.editText?.onFocusChangeListener =
                errorOnBlur(viewModelHolder.inputBox, { it.isValidEmail() }, getString(R.string.error_invalid_email))
        }

        // Same wiring as the first email row, but the value is checked with isValidPhone, and the
        // blur check also looks for duplicate numbers.
        binding.phoneLayout.getChildAt(0).let { view ->
            val viewModelHolder = view as AddMoreLeadView
            bind(viewModelHolder.model.labelIndex(), this) {
                leadViewModel.phoneFields[0] = viewModelHolder.model
                viewModelHolder.spinnerText.text =
                    LeadFieldOptions.phoneLabels()[it]
                viewModelHolder.sourceView.setSelection(listOf(LeadFieldOptions.phoneLabels()[it]))
                val customIndex = LeadFieldOptions.phoneLabels().indexOf("Custom")
                if (it == customIndex) {
                    viewModelHolder.setCustomBoxVisibility(true)
                    viewModelHolder.customBox.text = viewModelHolder.model.customLabel().value
                } else {
                    viewModelHolder.setCustomBoxVisibility(false)
                }
                updateSaveEnabled()
            }
            bind(viewModelHolder.model.hasRespondedIndex(), this) {
                leadViewModel.phoneFields[0] = viewModelHolder.model
                viewModelHolder.hasRespondedText.text =
                    LeadFieldOptions.respondedOptions()[it]
                viewModelHolder.hasRespondedBottomSheet.setSelection(listOf(LeadFieldOptions.respondedOptions()[it]))
                updateSaveEnabled()
            }
            bind(viewModelHolder.model.value(), this) {
                leadViewModel.phoneFields[0] = viewModelHolder.model
                viewModelHolder.textView.isEnabled = it.isValidPhone()
                updateSaveEnabled()
            }

            // createFocusListener is given position 0, so when this field becomes valid it
            // rechecks every other phone row and leaves this one out.
            viewModelHolder.inputBox.editText?.onFocusChangeListener =
                createFocusListener(viewModelHolder.inputBox, 0)
        }
    }

    // Validates a phone field when it loses focus, including a duplicate check
    private fun createFocusListener(
        editText: CompassTextInputLayout,
        index: Int
    ): View.OnFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            // A phone field is valid only when it is a valid phone number and no other field holds the same
            // number. Once this field becomes valid, the others are rechecked, because it may have
            // been the duplicate keeping them flagged.
            val number = editText.text.toString()
            val valid = number.isValidPhone() && isPhoneUnique(number)
            // isErrorEnabled is the flag that hasPhoneErrors reads, so setting it here is what
            // keeps Save disabled while a phone is invalid or duplicated.
            editText.isErrorEnabled = !valid
            if (valid) {
                clearPhoneErrors(index)
            }
            updateSaveEnabled()
        }
    }

    /**
     * Counts the rows in phoneFields whose value equals the number; the field being checked is one
     * of them, so up to one match still counts as unique. For example, the same number in rows 0
     * and 1 gives a count of 2, so both rows are flagged.
     */
    private fun isPhoneUnique(number: String): Boolean =
        leadViewModel.phoneFields.values.filter { it.value().value == number }.size <= 1

    /**
     * Rechecks every phone row except the one at skipIndex; it can only remove errors, never add
     * them.
     */
    private fun clearPhoneErrors(skipIndex: Int) {
        binding.phoneLayout.children.forEachIndexed { index, child ->
            val viewModelHolder = child as AddMoreLeadView
            if (index != skipIndex) {
                removePhoneError(viewModelHolder.inputBox)
            }
        }
    }

    /**
     * Clears the flag only when the text is a valid and unique phone number; an invalid field
     * keeps whatever flag it had.
     */
    private fun removePhoneError(inputBox: CompassTextInputLayout) {
        if (inputBox.text.toString().isValidPhone() && isPhoneUnique(inputBox.text.toString())) {
            inputBox.isErrorEnabled = false
        }
    }

    /**
     * Same wiring as the first email row, but the value is checked as a URL and there is no
     * responded selector.
     */
    private fun setupSocialViewBindings() {
        binding.socialLayout.getChildAt(0).let { view ->
            val viewModelHolder = view as AddSocialProfileView
            bind(viewModelHolder.model.labelIndex(), this) {
                leadViewModel.socialFields[0] = viewModelHolder.model
                viewModelHolder.spinnerText.text =
                    LeadFieldOptions.socialLabels()[it]
                viewModelHolder.sourceView.setSelection(listOf(LeadFieldOptions.socialLabels()[it]))
                val customIndex = LeadFieldOptions.socialLabels().indexOf("Custom")
                // The custom box is only shown or hidden here; unlike the email and phone rows, it
                // is not refilled from a saved custom label.
                viewModelHolder.setCustomBoxVisibility(it == customIndex)
                updateSaveEnabled()
            }
            bind(viewModelHolder.model.value(), this) {
                leadViewModel.socialFields[0] = viewModelHolder.model
                viewModelHolder.textView.isEnabled = it.isValidUrl()
                updateSaveEnabled()
            }
            viewModelHolder.inputBox.editText?.onFocusChangeListener =
                errorOnBlur(viewModelHolder.inputBox, { it.isValidUrl() }, getString(R.string.error_invalid_url))
        }
    }

    /**
     * Each address part has its own callback, but all of them do the same thing: store this row's
     * view model at key 0, recompute whether the row has any content, and refresh Save.
     */
    private fun setupAddressBindings() {
        binding.contactAddress.getChildAt(0).let { view ->
            val viewModelHolder = view as AddAddressView
            bind(viewModelHolder.viewModel.street(), this) {
                leadViewModel.addressFields[0] = viewModelHolder.viewModel
                // The textView is enabled as soon as any one of street, unit, city, zip or state
                // is filled.
                viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                updateSaveEnabled()
            }
            bind(viewModelHolder.viewModel.unit(), this) {
                leadViewModel.addressFields[0] = viewModelHolder.viewModel
                viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                updateSaveEnabled()
            }
            bind(viewModelHolder.viewModel.city(), this) {
                leadViewModel.addressFields[0] = viewModelHolder.viewModel
                viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                updateSaveEnabled()
            }
            bind(viewModelHolder.viewModel.labelIndex(), this) {
                leadViewModel.addressFields[0] = viewModelHolder.viewModel
                viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                updateSaveEnabled()
            }
            bind(viewModelHolder.viewModel.customLabel(), this) {
                leadViewModel.addressFields[0] = viewModelHolder.viewModel
                viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                updateSaveEnabled()
            }
            bind(viewModelHolder.viewModel.stateIndex(), this) {
                leadViewModel.addressFields[0] = viewModelHolder.viewModel
                viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                updateSaveEnabled()
            }
            bind(viewModelHolder.viewModel.zipCode(), this) {
                leadViewModel.addressFields[0] = viewModelHolder.viewModel
                viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                updateSaveEnabled()
            }
            // A zip is accepted when it is empty or made only of digits, so an address can be
            // saved without a zip. For example, "02139" passes and "0213A" is flagged on blur.
            viewModelHolder.binding.zipBox.editText?.onFocusChangeListener = errorOnBlur(
                viewModelHolder.binding.zipBox,
                { zip -> zip.isEmpty() || zip.all { char -> char.isDigit() } },
                getString(R.string.error_invalid_zip) ?: ""
            )
        }
    }

    /**
     * Same wiring as the first social row, using website labels.
     */
    private fun setupWebsiteBindings() {
        binding.contactWebsites.getChildAt(0).let { view ->
            val viewModelHolder = view as AddWebsiteView
            bind(viewModelHolder.model.labelIndex(), this) {
                leadViewModel.websiteFields[0] = viewModelHolder.model
                viewModelHolder.spinnerText.text =
                    LeadFieldOptions.websiteLabels()[it]
                viewModelHolder.sourceView.setSelection(listOf(LeadFieldOptions.websiteLabels()[it]))
                val customIndex = LeadFieldOptions.websiteLabels().indexOf("Custom")
                viewModelHolder.setCustomBoxVisibility(it == customIndex)
                updateSaveEnabled()
            }
            bind(viewModelHolder.model.value(), this) {
                leadViewModel.websiteFields[0] = viewModelHolder.model
                viewModelHolder.textView.isEnabled = it.isValidUrl()
                updateSaveEnabled()
            }
            viewModelHolder.inputBox.editText?.onFocusChangeListener =
                errorOnBlur(viewModelHolder.inputBox, { it.isValidUrl() }, getString(R.string.error_invalid_url))

        }
    }

    // Re-binds a section whenever fields are added to or removed from it
    private fun setupChildListeners() {
        (findViewById<View>(R.id.emailLayout) as LinearLayout).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            // Adding and removing a child both rebind the whole section, because the rows after
            // the change move to new positions. For example, removing the first of three rows
            // turns the old second row into position 0.
            override fun onChildViewAdded(parent: View, child: View) {
                refreshEmailBindings()
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                refreshEmailBindings()
            }
        })
        (findViewById<View>(R.id.phoneLayout) as LinearLayout).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                refreshPhoneBindings()
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                refreshPhoneBindings()
            }
        })
        (findViewById<View>(R.id.social_layout) as LinearLayout).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                refreshSocialProfileBindings()
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                refreshSocialProfileBindings()
            }

        })
        (findViewById<View>(R.id.contact_address) as LinearLayout).setOnHierarchyChangeListener(object: ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                refreshAddressBindings()
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                refreshAddressBindings()
            }

        })
        (findViewById<View>(R.id.contact_websites) as LinearLayout).setOnHierarchyChangeListener(object: ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                refreshWebsiteBindings()
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                refreshWebsiteBindings()
            }

        })
    }

    /**
     * Replaces websiteFields with a new empty map, so keys left over from removed rows disappear.
     * Entries come back only through the callbacks below, each keyed by the row's current
     * position.
     */
    private fun refreshWebsiteBindings() {
        leadViewModel.websiteFields = mutableMapOf()
        if (binding.contactWebsites.childCount > 0) {
            binding.contactWebsites.children.forEachIndexed { index, child ->
                val viewModelHolder = child as AddWebsiteView
                // Removes the observers bound on an earlier pass, which still carry that pass's
                // position, before binding again.
                viewModelHolder.model.run { listOf(labelIndex(), value()) }.forEach { it.removeObservers(this) }
                bind(viewModelHolder.model.labelIndex(), this) {
                    leadViewModel.websiteFields[index] = viewModelHolder.model
                    viewModelHolder.spinnerText.text =
                        LeadFieldOptions.websiteLabels()[it]
                    viewModelHolder.sourceView.setSelection(listOf(LeadFieldOptions.websiteLabels()[it]))
                    val customIndex = LeadFieldOptions.websiteLabels().indexOf("Custom")
                    viewModelHolder.setCustomBoxVisibility(it == customIndex)
                    updateSaveEnabled()
                }
                bind(viewModelHolder.model.value(), this) {
                    leadViewModel.websiteFields[index] = viewModelHolder.model
                    // A row's textView is enabled only for a non-empty, valid URL in one of the
                    // first two rows; the row at position 2 or later always has it disabled.
                    viewModelHolder.textView.isEnabled = it.isNotEmpty() && it.isValidUrl() && index < 2
                    updateSaveEnabled()
                }
                viewModelHolder.inputBox.editText?.onFocusChangeListener =
                    errorOnBlur(viewModelHolder.inputBox, { it.isValidUrl() }, "please enter valid url")
            }
        }
    }

    /**
     * Rebinds every address row by position after the rows change. Unlike the other refresh
     * methods, it does not check for childCount over zero before rebinding.
     */
    private fun refreshAddressBindings() {
        // A new empty map drops entries for removed rows; the callbacks refill it by current
        // position.
        leadViewModel.addressFields = mutableMapOf()
        if (binding.contactAddress.childCount > 0) {
            binding.contactAddress.children.forEachIndexed { index, child ->
                val viewModelHolder = child as AddAddressView
                // All seven address parts are unbound before being bound again, so no callback
                // from an earlier pass writes to a stale position.
                viewModelHolder.viewModel.run { listOf(street(), unit(), city(), zipCode(), stateIndex(), labelIndex(), customLabel()) }.forEach { it.removeObservers(this) }
                bind(viewModelHolder.viewModel.street(), this) {
                    leadViewModel.addressFields[index] = viewModelHolder.viewModel
                    viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                    updateSaveEnabled()
                }
                bind(viewModelHolder.viewModel.unit(), this) {
                    leadViewModel.addressFields[index] = viewModelHolder.viewModel
                    viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                    updateSaveEnabled()
                }
                bind(viewModelHolder.viewModel.city(), this) {
                    leadViewModel.addressFields[index] = viewModelHolder.viewModel
                    viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                    updateSaveEnabled()
                }
                bind(viewModelHolder.viewModel.zipCode(), this) {
                    leadViewModel.addressFields[index] = viewModelHolder.viewModel
                    viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                    updateSaveEnabled()
                }
                // Uses the same zip rule as the first address row: empty or digits only.
                viewModelHolder.binding.zipBox.editText?.onFocusChangeListener = errorOnBlur(
                    viewModelHolder.binding.zipBox,
                    { zip -> zip.isEmpty() || zip.all { char -> char.isDigit() } },
                    getString(R.string.error_invalid_zip) ?: ""
                )
                bind(
                    viewModelHolder.viewModel.stateIndex(),
                    this
                ) {
                    leadViewModel.addressFields[index] = viewModelHolder.viewModel
                    viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                    updateSaveEnabled()
                }
                bind(
                    viewModelHolder.viewModel.labelIndex(),
                    this
                ) {
                    leadViewModel.addressFields[index] = viewModelHolder.viewModel
                    viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                    updateSaveEnabled()
                }

                bind(viewModelHolder.viewModel.customLabel(), this) {
                    leadViewModel.addressFields[index] = viewModelHolder.viewModel
                    viewModelHolder.textView.isEnabled = hasAddressContent(viewModelHolder)
                    updateSaveEnabled()
                }
            }
        }
    }

    /**
     * Rebinds every email row by position, so emailFields keys always match the rows' current
     * order.
     */
    private fun refreshEmailBindings() {
        leadViewModel.emailFields = mutableMapOf()
        if (binding.emailLayout.childCount > 0) {
            binding.emailLayout.children.forEachIndexed { index, child ->
                val viewModelHolder = child as AddMoreLeadView
                viewModelHolder.model.run { listOf(labelIndex(), value(), hasRespondedIndex()) }.forEach { it.removeObservers(this) }
                bind(viewModelHolder.model.labelIndex(), this) {
                    leadViewModel.emailFields[index] = viewModelHolder.model
                    viewModelHolder.spinnerText.text =
                        LeadFieldOptions.emailLabels()[it]
                    viewModelHolder.sourceView.setSelection(listOf(LeadFieldOptions.emailLabels()[it]))
                    val customIndex = LeadFieldOptions.emailLabels().indexOf("Custom")
                    viewModelHolder.setCustomBoxVisibility(it == customIndex)
                    updateSaveEnabled()
                }
                bind(viewModelHolder.model.value(), this) {
                    leadViewModel.emailFields[index] = viewModelHolder.model
                    // As with websites, only the first two email rows can enable the textView, and
                    // only for a non-empty, valid email.
                    viewModelHolder.textView.isEnabled = it.isNotEmpty() && it.isValidEmail() && index < 2
                    updateSaveEnabled()
                }
                bind(viewModelHolder.model.hasRespondedIndex(), this) {
                    leadViewModel.emailFields[index] = viewModelHolder.model
                    viewModelHolder.hasRespondedText.text =
                        LeadFieldOptions.respondedOptions()[it]
                    viewModelHolder.hasRespondedBottomSheet.setSelection(listOf(LeadFieldOptions.respondedOptions()[it]))
                    updateSaveEnabled()
                }
                // Email rows keep the plain email blur check; only phone rows check for
                // duplicates.
                viewModelHolder.inputBox.editText?.onFocusChangeListener =
                    errorOnBlur(viewModelHolder.inputBox, { it.isValidEmail() }, getString(R.string.error_invalid_email))
            }
        }
    }

    /**
     * Rebinds every phone row by position; the duplicate check then relies on phoneFields holding
     * exactly the rows on screen.
     */
    private fun refreshPhoneBindings() {
        leadViewModel.phoneFields = mutableMapOf()
        if (binding.phoneLayout.childCount > 0) {
            binding.phoneLayout.children.forEachIndexed { index, child ->
                val viewModelHolder = child as AddMoreLeadView
                // Observers of an earlier pass hold the index the row had then, so they go before it is bound again.
                viewModelHolder.model.run { listOf(labelIndex(), value(), hasRespondedIndex()) }.forEach { it.removeObservers(this) }
                bind(viewModelHolder.model.labelIndex(), this) {
                    leadViewModel.phoneFields[index] = viewModelHolder.model
                    viewModelHolder.spinnerText.text =
                        LeadFieldOptions.phoneLabels()[it]
                    viewModelHolder.sourceView.setSelection(listOf(LeadFieldOptions.phoneLabels()[it]))
                    val customIndex = LeadFieldOptions.phoneLabels().indexOf("Custom")
                    viewModelHolder.setCustomBoxVisibility(it == customIndex)
                    updateSaveEnabled()
                }
                bind(viewModelHolder.model.value(), this) {
                    leadViewModel.phoneFields[index] = viewModelHolder.model
                    // Only the first two phone rows can enable the textView, and only for a
                    // non-empty, valid phone number.
                    viewModelHolder.textView.isEnabled = it.isNotEmpty() && it.isValidPhone() && index < 2
                    updateSaveEnabled()
                }
                bind(viewModelHolder.model.hasRespondedIndex(), this) {
                    leadViewModel.phoneFields[index] = viewModelHolder.model
                    viewModelHolder.hasRespondedText.text =
                        LeadFieldOptions.respondedOptions()[it]
                    viewModelHolder.hasRespondedBottomSheet.setSelection(listOf(LeadFieldOptions.respondedOptions()[it]))
                    updateSaveEnabled()
                }
                // Each row's focus listener gets the row's current position, so its recheck leaves
                // out the right row.
                viewModelHolder.inputBox.editText?.onFocusChangeListener =
                    createFocusListener(viewModelHolder.inputBox, index)
            }
        }

        // After the rows change, every row is rechecked, so a row that was flagged only as a
        // duplicate of a removed row loses its error. No row gains an error here.
        binding.phoneLayout.children.forEachIndexed { _, child ->
            val viewModelHolder = child as AddMoreLeadView
            removePhoneError(viewModelHolder.inputBox)
        }
    }

    /**
     * Rebinds every social row by position, following the same remove-then-bind pattern as the
     * website rows.
     */
    private fun refreshSocialProfileBindings() {
        leadViewModel.socialFields = mutableMapOf()
        if (binding.socialLayout.childCount > 0) {
            binding.socialLayout.children.forEachIndexed { index, child ->
                val viewModelHolder = child as AddSocialProfileView
                viewModelHolder.model.run { listOf(labelIndex(), value()) }.forEach { it.removeObservers(this) }
                bind(viewModelHolder.model.labelIndex(), this) {
                    leadViewModel.socialFields[index] = viewModelHolder.model
                    viewModelHolder.spinnerText.text =
                        LeadFieldOptions.socialLabels()[it]
                    viewModelHolder.sourceView.setSelection(listOf(LeadFieldOptions.socialLabels()[it]))
                    val customIndex = LeadFieldOptions.socialLabels().indexOf("Custom")
                    viewModelHolder.setCustomBoxVisibility(it == customIndex)
                    updateSaveEnabled()
                }
                bind(viewModelHolder.model.value(), this) {
                    leadViewModel.socialFields[index] = viewModelHolder.model
                    // Only the first two social rows can enable the textView, and only for a
                    // non-empty, valid URL.
                    viewModelHolder.textView.isEnabled = it.isNotEmpty() && it.isValidUrl() && index < 2
                    updateSaveEnabled()
                }
                viewModelHolder.inputBox.editText?.onFocusChangeListener =
                    errorOnBlur(viewModelHolder.inputBox, { it.isValidUrl() }, "please enter valid url")
            }
        }
    }

    /**
     * Wires the fixed rows. The sheets open with whatever selection they currently hold, and the
     * groups sheet opens only after groups have loaded.
     */
    private fun setupClickListeners() {
        binding.avatarLayout.setOnClickListener { showPhotoOptions() }
        binding.tags.setOnClickListener {
            trackTagging()
            // The tags screen receives the contact's current tag names, or an empty list; its
            // result comes back through request code 1.
            startTagsActivity(leadViewModel.contact.tags ?: emptyList())
        }
        binding.source.setOnClickListener {
            GenericBottomSheet.show(sourceView, sourceView.title, this)
        }
        binding.leadType.setOnClickListener {
            GenericBottomSheet.show(leadSourceView, leadSourceView.title, this)
        }
        binding.preferredMethod.setOnClickListener {
            GenericBottomSheet.show(preferredMethodView, preferredMethodView.title, this)
        }
        binding.groups.setOnClickListener {
            groupsView?.let { GenericBottomSheet.show(it, it.title, this) }
        }
        binding.birthday.setOnClickListener {
            showDatePicker()
        }
    }

    /**
     * Builds the source sheet with the label of the current source preselected. Picks are routed
     * through applyInfoField as SOURCE. Clearing earlier subscribers first means rebuilding the
     * sheet does not add a second handler.
     */
    private fun setupSourceView() {
        val sourceSelection = leadViewModel.contact.source?.let { sourceOptions[it.value.toString()] }
        sourceView = contactsHelper.singleSelectSheet(InfoType.SOURCE.title, sourceOptions.values.toMutableList(), sourceSelection)
        sourceView.cleared.removeSubscribers()
        sourceView.cleared.subscribe(
            Dispatchers.Main,
            onNext = {
                applyInfoField(InfoType.SOURCE, it)
            }
        )
    }

    /**
     * Builds the lead-type sheet with the current type's label preselected; each pick goes to
     * onLeadTypeApplied.
     */
    private fun setupLeadTypeView() {

        val sourceSelection = leadViewModel.lead.transactionType?.let { leadTypeOptions[it.value.toString()] }
        leadSourceView = contactsHelper.singleSelectSheet("Lead type", leadTypeOptions.values.toMutableList(), sourceSelection)
        leadSourceView.cleared.removeSubscribers()
        leadSourceView.cleared.subscribe(
            Dispatchers.Main,
            onNext = {
                onLeadTypeApplied(it)
            }
        )
    }

    private fun setupPreferredMethodView() {
        // This map has labels as both keys and values, with "None" first, so the sheet lists None
        // and then every method label in order.
        val map = buildPreferredMethodOptions()
        val cfg = OptionSheet().apply {
            title = "Preferred contact method"
            val options = map.mapValues { OptionSheet.Option(it.value, null, null) }
            this.options.clear()
            this.options.putAll(options)
        }


        preferredMethodView = cfg
        preferredMethodView.cleared.removeSubscribers()
        preferredMethodView.cleared.subscribe(
            Dispatchers.Main,
            onNext = {
                val preferredMethod = it.first()
                binding.preferredMethodValue.text = preferredMethod
                val newPreferredMethod = preferredMethodOptions.filterValues { value -> value == preferredMethod }.keys.firstOrNull()
                if (newPreferredMethod == null){
                    // "None" has no key in preferredMethodOptions, so choosing it clears the
                    // method.
                    leadViewModel.contact.preferredContactMethod = null
                }
                else {
                    // The key is the method's code as a string, used as an index into values(),
                    // which relies on each code matching its position.
                    leadViewModel.contact.preferredContactMethod = PreferredContactMethod.values()[newPreferredMethod.toInt()]
                }
                preferredMethodView.setSelection(listOf(preferredMethod))
                updateSaveEnabled()
            }
        )
    }

    /**
     * Navigation goes straight back when nothing changed or the form is invalid; a confirmation is
     * asked for only when there are unsaved changes on a valid form.
     */
    private fun setupToolbar() {
        toolbar = binding.toolbar
        toolbar.setTitle(R.string.lead_edit)
        binding.contactSaveButton.text = getString(R.string.save)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // hasChanges calls applyFormToContact, so tapping navigation also copies the form
                // into the contact.
                if (!hasChanges()) {
                    onBackPressed()
                } else if (!leadViewModel.isFormValid()) {
                    onBackPressed()
                } else {
                    confirmGoBack()
                }
            }
        })
    }

    /**
     * The discard button goes back and the cancel button only closes the dialog; the return value
     * is always true.
     */
    private fun confirmGoBack(): Boolean {
        ConfirmationDialog(
            this,
            getString(R.string.discard_changes_edit),
            "Changes have not been saved yet.",
            getString(R.string.contact_filter_discard),
            getString(R.string.cancel),
            { onBackPressed() },
            {}
        ).create().show()
        return true
    }

    /**
     * Copies each name edit straight into the contact and refreshes Save.
     */
    private fun observeNameFields() {
        bind(leadViewModel.firstName, this) {
            leadViewModel.contact.firstName = it
            updateSaveEnabled()
        }
        bind(leadViewModel.lastName, this) {
            leadViewModel.contact.lastName = it
            updateSaveEnabled()
        }
    }

    private fun observeDaysToFollowup() {
        bind(leadViewModel.daysToFollowup, this) {
            // Text that does not parse as a whole number, including empty text, leaves the
            // previous daysToFollowup in place. For example, "7" sets 7, and clearing the field
            // keeps 7.
            it.toIntOrNull()?.let { days -> leadViewModel.contact.daysToFollowup = days }
            updateSaveEnabled()
        }
    }

    private fun observeSaveInProgress() {
        // Clearing earlier subscribers keeps a single handler, so the button and progress are not
        // toggled twice.
        leadViewModel.saveInProgress.removeSubscribers()
        leadViewModel.saveInProgress
            .subscribe(
                Dispatchers.Main,
                onNext = { inProgress ->
                    if (inProgress) {
                        binding.contactSaveButton.isEnabled = false
                        // The button is disabled before the progress appears, so Save cannot be
                        // tapped again while a save runs; re-enabling on false ignores the change
                        // and validity checks until the next updateSaveEnabled.
                        progressController.show(this, false)
                    } else {
                        progressController.hide()
                        binding.contactSaveButton.isEnabled = true
                    }
                }
            )
    }

    private fun observeGroups() {
        // Each load rebuilds the preselected set from the contact's group names and recreates the
        // groups sheet.
        contactsGroupsViewModel.loaded.removeSubscribers()
        contactsGroupsViewModel.loaded.subscribe(
            Dispatchers.Main,
            onNext = {
                groupList = contactsGroupsViewModel.groups?.map { it.name } as List<String>

                val selectedGroups = mutableSetOf<Int>()
                val contactGroupNames = leadViewModel.contact.groups?.map { it.name } ?: emptyList()
                groupList.forEach {
                    // Selection works by name: indexOf returns the first position, so two groups
                    // with the same name both map to the first. For example, groups ["A", "B"] and
                    // a contact in "B" give {1}.
                    if (contactGroupNames.contains(it))
                        selectedGroups.add(groupList.indexOf(it))
                }

                updateGroupsView(selectedGroups)
            }
        )
    }

    /**
     * An empty id means the save failed. The user sees a toast, and saveInProgress is set back to
     * false, which hides progress and re-enables Save. A non-empty id is stored on the contact,
     * then tracking runs and the screen closes.
     */
    private fun observeSaveResult() {
        leadViewModel.contactIdEvent.removeSubscribers()
        leadViewModel.contactIdEvent.subscribe(
            Dispatchers.Main,
            onNext = { id ->
                if (id.isEmpty()) {
                    Toast.makeText(
                        this,
                        "Error saving Lead - try again",
                        Toast.LENGTH_LONG
                    ).show()
                    leadViewModel.saveInProgress.next(false)
                    // The early return skips tracking and navigation, so the user stays on the
                    // form with their edits.
                    return@subscribe
                }
                leadViewModel.contact.id = id
                progressController.hide()
                trackTagChanges()
                leadViewModel.trackLeadEdited(leadViewModel.contact.id, "contacts")
                leadViewModel.contact.id?.let { openSavedContact(it) }
            }
        )
    }

    /**
     * Builds the result for the contact screen with the id and a success message. It sets result
     * code 36 and switches to 80 only when an updated contact exists and does not qualify as a
     * lead; with no updated contact, profile_type is "lead".
     */
    private fun openSavedContact(id: String) {
        val returnIntent = Intent(this@EditLeadActivity, AboutContactActivity::class.java)
        returnIntent.putExtra("contact_id", id)
        returnIntent.putExtra("snack_bar_message", getString(R.string.lead_edit_success))
        setResult(36, returnIntent)
        val updatedContact = leadViewModel.updatedContact
        if (updatedContact != null && !isLeadContact(updatedContact)) {
            returnIntent.putExtra("profile_type", "contact")
            setResult(80, returnIntent)
        } else {
            returnIntent.putExtra("profile_type", "lead")
        }
        finish()
    }

    private fun isLeadContact(contact: Contact): Boolean {
        // A contact counts as a lead only if it has a group named "Leads" and the LEAD_PROFILE flag
        // is on.
        if(contact.groups == null) return false
        val groups = contact.groups!!.map { it.name }
        return groups.contains("Leads") && RemoteFeatureFlags.isEnabled(FeatureKey.LEAD_PROFILE)
    }

    /**
     * An upload result of true continues the save with submitLead. An upload result of false only
     * shows a toast, so the lead is not submitted.
     */
    private fun observeAvatarUpload() {
        leadViewModel.avatarUploaded.removeSubscribers()
        leadViewModel.avatarUploaded.subscribe(
            Dispatchers.Main,
            onNext = {
                if (!it) {
                    Toast.makeText(
                        this,
                        "Error uploading image - try again",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    leadViewModel.submitLead()
                }
            }
        )
    }

    /**
     * Opens on today's date and blocks future dates. A picked date is stored as yyyy-MM-dd with
     * Locale.ROOT, so the digits are always ASCII. Clear applies an empty string, which resets the
     * row to "Select date".
     */
    private fun showDatePicker() {
        val cal = Calendar.getInstance()
        val day = cal.get(Calendar.DAY_OF_MONTH)
        val month = cal[Calendar.MONTH]
        val year = cal[Calendar.YEAR]

        val datePickerDialog =
            DatePickerDialog(
                this,
                R.style.DatePickerDialogTheme,
                { _, selectedYear, monthOfYear, dayOfMonth ->
                    cal.set(selectedYear, monthOfYear, dayOfMonth)
                    applyInfoField(
                        InfoType.BIRTHDAY,
                        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(cal.time)
                    )
                },
                year,
                month,
                day
            )
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Clear") { _, _ ->
            applyInfoField(InfoType.BIRTHDAY, "")
        }

        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        // Clearing focus when the dialog appears runs any pending blur validation on the field
        // that was being edited.
        datePickerDialog.setOnShowListener {
            currentFocus?.clearFocus()
        }
        datePickerDialog.show()

    }

    /**
     * The tags row shows a count, not names; a null tag list counts as 0.
     */
    private fun getTagCountText() = (leadViewModel.contact.tags ?: emptyList()).size.toString()

    /**
     * When there are no avatar bytes and no avatar URL, "Remove picture" is dropped from the
     * choices; this requires the photo_options array to contain that exact string.
     */
    private fun showPhotoOptions() {
        val options = if (leadViewModel.avatarBytes == null && leadViewModel.contact.avatarURL == null) {
            resources.getStringArray(R.array.photo_options).toMutableList()
                .apply { removeAt(indexOf("Remove picture")) }.toTypedArray()
        } else {
            resources.getStringArray(R.array.photo_options)
        }

        val builder = AlertDialog.Builder(this)
        with(builder)
        {
            setTitle("Select profile photo")
            // Choices are matched by their text, so the entries in photo_options must read exactly
            // "Take photo", "Choose photo" and "Remove picture".
            setItems(options) { _, i ->
                when (options[i]) {
                    "Take photo" -> dispatchTakePictureIntent()
                    "Choose photo" -> dispatchGalleryIntent()
                    "Remove picture" -> {
                        // Removing the picture clears both the pending bytes and the stored URL,
                        // shows the hint again, and marks the form dirty so Save can be enabled.
                        leadViewModel.avatarBytes = null
                        leadViewModel.contact.avatarURL = null
                        binding.myAvatar.setImageDrawable(
                            null
                        )
                        binding.avatarHint.visibility = View.VISIBLE
                        dirty = true
                        updateSaveEnabled()
                    }
                }
            }
        }
        builder.show()
    }

    /**
     * Does nothing when no app can handle the capture intent. Otherwise a temp file is created,
     * its path is remembered in imagePath, and its FileProvider URI is passed as the output
     * location, with request code 5.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(this.packageManager)?.also {
                createImageFile().also {
                    val photoUri = FileProvider.getUriForFile(this, "com.cydevex.compass.contactprofile.fileprovider", it)
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        photoUri
                    )
                    startActivityForResult(
                        takePictureIntent,
                        5
                    )
                }
            }
        }
    }

    /**
     * The name prefix carries a timestamp, and createTempFile adds its own unique part. The file
     * goes in the app's external pictures directory.
     */
    private fun createImageFile(): File =
        File.createTempFile(
            "IMAGE_${SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())}",
            ".jpg",
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        ).apply {
            imagePath = absolutePath
        }

    /**
     * Opens the document picker limited to image MIME types, with request code 6; the chosen URI
     * arrives in data.
     */
    private fun dispatchGalleryIntent() {
        Intent(
            Intent.ACTION_OPEN_DOCUMENT,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).also { intent ->
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            startActivityForResult(
                intent,
                6
            )
        }
    }

    /**
     * Code 5 is the camera, 6 the gallery and 1 the tags screen. Both image paths display a
     * rounded copy, store a quality-100 JPEG of the scaled bitmap in avatarBytes, mark the form
     * dirty and return early.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                // imagePath must still hold the capture file here; it survives recreation through
                // the saved-state bundle.
                val file = File(imagePath!!)
                val uri = Uri.fromFile(file)
                val exif = ExifInterface(file.absolutePath)
                // The EXIF orientation tag, defaulting to 0, is passed to loadScaledBitmap, which
                // turns it into degrees; a non-null tag means the MediaStore lookup is skipped.
                val degrees = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val bitmap = loadScaledBitmap(this, uri, degrees)
                binding.avatarHint.visibility = View.GONE
                binding.myAvatar.setImageBitmap(
                    contactsHelper.roundBitmap(
                        bitmap
                    )
                )
                val bos = ByteArrayOutputStream()
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    bos
                )
                leadViewModel.avatarBytes = bos.toByteArray()
                dirty = true
                updateSaveEnabled()
                return
            } else
                imagePath = null
        }
        if (requestCode == 6) {
            // The result code is not checked here; a missing URI, as when the picker is dismissed,
            // leaves everything as it was.
            val uri = data?.data
            if (uri != null) {
                // Passing null makes loadScaledBitmap read the rotation from MediaStore instead of
                // EXIF.
                val bitmap = loadScaledBitmap(this, uri, null)

                val bos = ByteArrayOutputStream()
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    bos
                )
                leadViewModel.avatarBytes = bos.toByteArray()
                binding.avatarHint.visibility = View.GONE
                binding.myAvatar.setImageBitmap(
                    contactsHelper.roundBitmap(
                        bitmap
                    )
                )
                dirty = true
                updateSaveEnabled()
                return
            }
        }

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The tags screen is expected to return its picks under "contact_result_list" and
                // the InfoType title under "title"; without a title nothing is applied.
                val result = data?.extras?.getSerializable("contact_result_list")
                data?.getStringExtra("title")?.let { title ->
                    applyInfoField(InfoType.fromTitle(title), result)
                }
            }
        }
    }

    /**
     * Must run before the contact is loaded and the sheets are built, because the display lookups
     * and the sheets read these maps.
     */
    private fun setupSourceOptions() {
        populateSourceOptions()
        populateLeadTypeOptions()
        populatePreferredMethodOptions()
    }

    /**
     * Takes a snapshot list of the current children, so each loop sees a fixed order by position.
     */
    private val ViewGroup.children: List<View>
        get() = (0 until childCount).map { getChildAt(it) }

    /**
     * refresh shows the contact's current value, and value applies a new pick. For SOURCE, TAGS
     * and BIRTHDAY any non-null refresh counts, while GROUPS needs refresh to be true. Both can
     * happen in one call, with the pick applied last.
     */
    internal fun applyInfoField(type: InfoType, value: Any?, refresh: Boolean? = null) {
        val staticValue = type.placeholder
        when (type) {
            InfoType.SOURCE -> {
                if (refresh != null) {
                    leadViewModel.contact.source?.let {
                        binding.source.endItemText = sourceOptions[it.value.toString()].toString()
                    }
                }
                if (value != null) {
                    val select = (value as List<*>)[0] as String
                    // An empty pick or the type's placeholder clears the source. Any other label
                    // is mapped back to its key, and the key is used as an index into
                    // CustomerChannel.values().
                    if (select.isNotEmpty() && select != staticValue) {
                        binding.source.endItemText = select
                        sourceOptions.filter { it.value == select }.keys.firstOrNull()?.let {
                            leadViewModel.contact.source =
                                CustomerChannel.values()[it.toInt()]
                        }
                    } else {
                        leadViewModel.contact.source = null
                    }
                }
            }
            InfoType.TAGS -> {
                if (refresh != null) {
                    leadViewModel.contact.tags?.let {
                        if (it.isNotEmpty()) {
                            binding.tags.endItemText = getTagCountText()
                        }
                    }
                }
                if (value != null) {
                    // The tags result is a list of Tag; only the names are kept, and an empty list
                    // is stored as null rather than as an empty list.
                    val result = value as List<Tag>
                    leadViewModel.contact.tags = result.map { it.name.orEmpty() }
                        .ifEmpty { null }
                    binding.tags.endItemText = getTagCountText()
                }
            }
            InfoType.GROUPS -> {
                if (refresh != null && refresh) {
                    leadViewModel.contact.groups?.let {
                        leadViewModel.contact.groups?.map { group -> group.name }?.joinToString(", ")
                            .let { names ->
                                binding.groups.endItemText = names
                            }
                    }
                }
                if (value != null) {
                    val result = value as List<String>
                    // Only groups that exist in the loaded group list and whose names were picked
                    // are kept; a picked name with no loaded group is dropped from the contact but
                    // still shown in the label.
                    leadViewModel.contact.groups =
                        contactsGroupsViewModel.groups
                            ?.filter { result.contains(it.name) }
                    binding.groups.endItemText = result.joinToString(", ")
                }
            }
            InfoType.BIRTHDAY -> {
                if (refresh != null) {
                    leadViewModel.birthday?.let {
                        if (it.isNotEmpty()) {
                            binding.birthdayValue.text = DateUtils.formatDay(leadViewModel.birthday!!)
                        }
                    }
                }
                // An empty string clears the birthday and shows "Select date"; any other value is
                // expected to be in the format DateUtils.formatDay accepts.
                if (value != null) {
                    val birthday = value as String
                    leadViewModel.birthday = birthday
                    if (birthday.isNotEmpty()) {
                        binding.birthdayValue.text = DateUtils.formatDay(birthday)
                    }
                    else {
                        binding.birthdayValue.text = "Select date"
                    }
                }
            }
            else -> {

            }
        }
        infoViews[type]?.let { view ->
            val selection = staticValue.takeIf { it.isNotEmpty() && it != "null" }
            view.setSelection(selection ?: type.placeholder)
        }
        // Every apply, including the display-only calls from setupFieldsAndLayouts, refreshes
        // Save.
        updateSaveEnabled()
    }

    private fun startTagsActivity(tags: List<String>) {
        val intent = intentFor<TagsActivity>()
        val bundle = Bundle()
        // The current tag names are sent so the tags screen can show them as checked.
        bundle.putSerializable("contact_checkbox_checked_list", tags as Serializable)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1)
    }

    private fun updateGroupsView(selectedGroups: Set<Int>) {
        // The sheet is rebuilt with the new list and selection; the earlier sheet's subscribers
        // are cleared before a single handler is attached.
        groupsView = contactsHelper.multiSelectSheet(InfoType.GROUPS.title, groupList, selectedGroups)
        groupsView?.cleared?.removeSubscribers()
        groupsView?.cleared?.let {
            it.subscribe(
                Dispatchers.Main,
                onNext = { selection -> applyInfoField(InfoType.GROUPS, selection) }
            )
        }

    }

    private fun loadAvatar() {
        val avatar = leadViewModel.contact.avatarURL
        // Shows the stored URL and hides the hint; with no URL the placeholder state set up by the
        // layout stays.
        if (!avatar.isNullOrEmpty()) {
            binding.myAvatar.loadImage(
                avatar,
                0
            )
            binding.avatarHint.visibility = View.GONE
        }
    }

    /**
     * Copies the form into the contact before comparing, so this has a side effect on every call.
     * It runs on every touch through updateSaveEnabled. Avatar edits, contact field differences
     * and a changed lead type each count as a change.
     */
    private fun hasChanges(): Boolean {
        leadViewModel.applyFormToContact()
        val contactToCompare = ComparableContact(leadViewModel.contact)
        return dirty || originalContact != contactToCompare || hasLeadTypeChanged()
    }

    /**
     * Save-progress, group and save-result handlers are set up before the field bindings, so a
     * callback fired while binding already finds them in place.
     */
    private fun setupBindings() {
        observeSaveInProgress()
        observeGroups()
        observeSaveResult()

        // Limits the follow-up field's keyboard to numbers; observeDaysToFollowup still ignores
        // text that does not parse.
        binding.daysToFollowup.inputType = InputType.TYPE_CLASS_NUMBER

        observeNameFields()
        observeDaysToFollowup()
        setupClickListeners()
        observeAvatarUpload()
        setupPhoneAndEmailBindings()
        setupSocialViewBindings()
        setupAddressBindings()
        setupWebsiteBindings()
    }

    /**
     * Any flagged row disables Save at once, and in that case hasChanges and applyFormToContact
     * are not run. Otherwise Save needs both a change and a valid form.
     */
    private fun updateSaveEnabled() {
        val hasErrors = hasAnyErrors()
        if (hasErrors) {
            binding.contactSaveButton.isEnabled = false
            return
        }
        val enabled = hasChanges() && leadViewModel.isFormValid()
        binding.contactSaveButton.isEnabled = enabled
    }

    /**
     * Reads the error flags on the email, phone, social and website rows; address rows are not
     * checked.
     */
    private fun hasAnyErrors(): Boolean {
        return hasEmailErrors() || hasPhoneErrors() || hasSocialErrors() || hasWebsiteErrors()
    }

    /**
     * Scans every website row without stopping early; a single flagged row is enough to return
     * true.
     */
    private fun hasWebsiteErrors(): Boolean {
        var hasErrors = false
        if (binding.contactWebsites.childCount > 0) {
            binding.contactWebsites.children.forEachIndexed { _, child ->
                val viewModelHolder = child as AddWebsiteView
                if (viewModelHolder.inputBox.isErrorEnabled) {
                    hasErrors = true
                }
            }
        }
        return hasErrors
    }

    private fun hasSocialErrors(): Boolean {
        var hasErrors = false
        if (binding.socialLayout.childCount > 0) {
            binding.socialLayout.children.forEachIndexed { _, child ->
                val viewModelHolder = child as AddSocialProfileView
                if (viewModelHolder.inputBox.isErrorEnabled) {
                    hasErrors = true
                }
            }
        }
        return hasErrors
    }

    private fun hasPhoneErrors(): Boolean {
        var hasErrors = false
        if (binding.phoneLayout.childCount > 0) {
            binding.phoneLayout.children.forEachIndexed { _, child ->
                val viewModelHolder = child as AddMoreLeadView
                if (viewModelHolder.inputBox.isErrorEnabled) {
                    hasErrors = true
                }
            }
        }

       return hasErrors
    }

    private fun hasEmailErrors(): Boolean {
        var hasErrors = false
        if (binding.emailLayout.childCount > 0) {
            binding.emailLayout.children.forEachIndexed { _, child ->
                val viewModelHolder = child as AddMoreLeadView
                if (viewModelHolder.inputBox.isErrorEnabled) {
                    hasErrors = true
                }
            }
        }

        return hasErrors
    }

    /**
     * The lead's transaction type is compared on its own, against the value captured in onCreate.
     */
    private fun hasLeadTypeChanged() = originalLeadType != leadViewModel.lead.transactionType

    /**
     * True when at least one of street, unit, city, zip or state is non-empty; labels do not
     * count. For example, a row with only a city filled in has content.
     */
    private fun hasAddressContent(viewModelHolder: AddAddressView) =
        !(viewModelHolder.viewModel.street().value.isNullOrEmpty() &&
                viewModelHolder.viewModel.unit().value.isNullOrEmpty() &&
                viewModelHolder.viewModel.city().value.isNullOrEmpty() &&
                viewModelHolder.viewModel.zipCode().value.isNullOrEmpty() &&
                viewModelHolder.viewModel.state.isEmpty())

    /**
     * Sends the tag-change event only when a snapshot exists and its tags differ from the current
     * ones; the event carries the saved id.
     */
    private fun trackTagChanges() {
        leadViewModel.applyFormToContact()
        val contactToCompare = ComparableContact(leadViewModel.contact)
        val params =
            mapOf("product" to "contacts", "contact_id" to leadViewModel.contact.id)

        if (originalContact != null && originalContact?.tags != contactToCompare.tags) {
            AnalyticsHolder.tracker?.track("contact_modified_tag_list", params)
        }
    }

    /**
     * Sent when the tags row is tapped, before the tags screen opens.
     */
    private fun trackTagging() {
        val params =
            mapOf("product" to "contacts", "contact_id" to leadViewModel.contact.id)

        AnalyticsHolder.tracker?.track("contact_tagging_initiated", params)
    }

    private fun populateSourceOptions() {
        // None is added first under "-1", so it comes before the channel labels.
        sourceOptions["-1"] = getString(R.string.none)
        // Labels are built from the enum name: lowercase, underscores become spaces, and the first
        // letter is capitalised, so a name like FOO_BAR becomes "Foo bar".
        CustomerChannel.values().forEach { customerChannel ->
            sourceOptions[customerChannel.value.toString()] = customerChannel.name.lowercase(
                Locale.ROOT
            ).replace('_', ' ')
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        }
    }

    private fun populateLeadTypeOptions() {
        // Keys use each type's value, not its ordinal, and the labels follow the same naming rule
        // as the sources.
        QualifiedLeadTransactionType.values().forEach { leadType ->
            leadTypeOptions[leadType.value.toString()] =
                leadType.name.lowercase(Locale.ROOT).replace('_', ' ')
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        }
    }

    /**
     * Builds a label-to-label map; associateBy keeps insertion order, so "None" stays first in the
     * sheet.
     */
    private fun buildPreferredMethodOptions() = buildList<String> {
        add("None")
        PreferredContactMethod.values().forEach { add(it.name
            .lowercase(Locale.ROOT)
            .replace('_', ' ')
            .replaceFirstChar { char -> char.uppercase() })
        }
    }.associateBy { it }

    private fun populatePreferredMethodOptions() {
        // Keys use each method's code; these are the keys that updatePreferredContactDisplay and
        // the preferred-method handler look up.
        PreferredContactMethod.values().forEach { preferredMethod ->
            preferredMethodOptions[preferredMethod.code.toString()] =
                preferredMethod.name.lowercase(Locale.ROOT).replace('_', ' ')
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        }
    }

    /**
     * A press outside the focused text field clears its focus, which runs that field's blur
     * validator, and hides the keyboard. Save is then re-evaluated for every touch event, whatever
     * its action.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { focusedView ->
                if (focusedView is EditText) {
                    val sRect = Rect()
                    focusedView.getGlobalVisibleRect(sRect)
                    // The field's on-screen bounds are compared with the raw screen coordinates,
                    // rounded to whole pixels.
                    if (!sRect.contains(ev.rawX.roundToInt(), ev.rawY.roundToInt())) {
                        focusedView.clearFocus()
                        hideKeyboard()
                    }
                }
            }
        }
        updateSaveEnabled()
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Heap is initialised before super.onCreate, so it is in place before the rest of startup
        // runs.
        HeapInternal.autoInit(this)
        super.onCreate(savedInstanceState)
        // Restores the camera file path after recreation, so a pending camera result can still
        // load it.
        imagePath = savedInstanceState?.getString("image_path")

        contactsHelper = ContactsHelper(
            resources
        )
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_lead
        )
        binding.lifecycleOwner = this
        binding.viewModel = leadViewModel
        // The option maps are filled before anything reads them for display or sheets.
        setupSourceOptions()

        // First access to the lazy contact; when it is missing or has no id the screen is already
        // finishing, and a null contact leaves the empty one in place.
        contact?.let {
            leadViewModel.contact = it
            leadViewModel.loadContactFields()
        }
        // A missing shared lead becomes a new QualifiedLead, so lead access below never sees null.
        leadViewModel.lead = aboutContactSharedViewModel.qualifiedLead().value ?: QualifiedLead()
        leadViewModel.splitRecurringEvents()
        // The snapshot is taken after loading and splitting, so hasChanges starts out comparing
        // equal values.
        originalContact = ComparableContact(leadViewModel.contact)

        originalLeadType = leadViewModel.lead.transactionType
        // Installed before the rows are rendered, so rows added during setup are bound by
        // position.
        setupChildListeners()
        setupToolbar()
        setupBindings()
        setupPreferredMethodView()
        setupFieldsAndLayouts()
        setupSourceView()
        setupLeadTypeView()
        // Forced off at the end, because callbacks fired during setup may have enabled it.
        binding.contactSaveButton.isEnabled = false
    }

    /**
     * Keeps the camera file path so the result handler can find the photo if the activity is
     * recreated while the camera is open.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("image_path", imagePath)
    }

    public override fun onResume() {
        super.onResume()
        hideKeyboard()
        // Registers the keyboard listener only while the screen is resumed; onPause removes it.
        KeyboardEvents.register(this, keyboardCloseListener)
    }

    public override fun onPause() {
        super.onPause()
        hideKeyboard()
        KeyboardEvents.unregister(keyboardCloseListener)
    }

    public override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    companion object {
        /**
         * A non-null degreesRotated is an EXIF orientation tag value, not an angle. ROTATE_90,
         * ROTATE_180 and ROTATE_270 become 90, 180 and 270, and every other tag becomes 0. With a
         * null tag, the MediaStore orientation column is read instead, giving -1 unless exactly one
         * row comes back.
         */
        fun readExifRotation(context: Context, uri: Uri?, degreesRotated: Int?): Int {
            if (degreesRotated != null) {
                return when (degreesRotated) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }

            val cursor = uri?.let {
                context.contentResolver.query(
                    it,
                    arrayOf(MediaStore.Images.ImageColumns.ORIENTATION), null, null, null
                )
            }
            // The cursor is closed whether a value or -1 is returned. A null URI or a null query
            // result also gives -1, and loadScaledBitmap then does not rotate, because it rotates
            // only for positive degrees.
            return cursor.use {
                if (cursor == null || cursor.count != 1) -1
                else {
                    cursor.moveToFirst()
                    cursor.getInt(0)
                }
            }
        }

        /**
         * Decodes an image from the URI at most about 512 pixels on its longer side and rotates it
         * upright. The first pass reads only the bounds; the stream is then reopened, because the
         * first pass has already consumed it.
         */
        fun loadScaledBitmap(
            context: Context,
            uri: Uri?,
            degreesRotated: Int?
        ): Bitmap {
            val inputStream = uri?.let { context.contentResolver.openInputStream(it) }
            val actualDims = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeStream(inputStream, null, actualDims)
            inputStream?.close()

            // A camera image passes its EXIF tag, while a gallery image passes null and uses
            // MediaStore; -1 and 0 both mean no rotation.
            val degrees = readExifRotation(context, uri, degreesRotated)
            // Swap dimensions for portrait rotations
            val imageWidth =
                if (degrees == 90 || degrees == 270) actualDims.outHeight else actualDims.outWidth
            val imageHeight =
                if (degrees == 90 || degrees == 270) actualDims.outWidth else actualDims.outHeight
            val inputStream2 = uri?.let { context.contentResolver.openInputStream(it) }

            // Images within 512 by 512 are decoded at full size.
            val scaledBitmap =
                if (imageWidth > 512 || imageHeight > 512) {
                    // The factor is the larger ratio to 512, cut down to a whole number. For
                    // example, 4000 by 3000 gives max(7.8125, 5.86), so inSampleSize is 7; 600 by
                    // 400 gives 1.17, which becomes 1.
                    val sampleSize = max(
                        imageWidth / 512f,
                        imageHeight / 512f
                    )
                    val scaledOptions = BitmapFactory.Options().apply {
                        inSampleSize = sampleSize.toInt()
                    }
                    BitmapFactory.decodeStream(inputStream2, null, scaledOptions)
                        ?: BitmapFactory.decodeStream(inputStream2)
                } else {
                    BitmapFactory.decodeStream(inputStream2)
                }
            inputStream2?.close()

            // Rotates with filtering into a new bitmap only for positive degrees; otherwise the
            // decoded bitmap is returned as it is.
            return if (degrees > 0) {
                val matrix = Matrix()
                matrix.postRotate(degrees.toFloat())
                Bitmap.createBitmap(
                    scaledBitmap,
                    0,
                    0,
                    scaledBitmap.width,
                    scaledBitmap.height,
                    matrix,
                    true
                )
            } else {
                scaledBitmap
            }
        }
    }

}
