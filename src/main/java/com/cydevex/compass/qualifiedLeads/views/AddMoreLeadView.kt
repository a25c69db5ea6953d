/*
 * A form row for entering one email address or phone number for a lead, with a label picker, a
 * has-responded picker and an optional custom text box. On construction it inflates and binds its
 * layout to a LeadViewModel, reads hint, prompt and add-text from XML attributes, and treats the
 * row as email when the hint contains "Email", otherwise as phone. Tapping the add text appends a
 * copy of the row to the parent and hides its own add text. The delete icon confirms, removes the
 * row and shows the add text again on whichever row is now last. Each picker is an OptionSheet
 * whose cleared stream copies the first chosen value into the bound label and its index into the
 * model.
 */
package com.cydevex.compass.qualifiedLeads.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.R
import com.cydevex.compass.qualifiedLeads.viewModels.LeadViewModel
import com.cydevex.compass.utils.ContactsHelper
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.IconTextView
import com.cydevex.uilibrary.views.GenericBottomSheet
import com.cydevex.uilibrary.views.OptionSheet
import kotlinx.coroutines.Dispatchers
import unnamed.AddMoreLeadBinding
import unnamed.ConfirmationDialog

class AddMoreLeadView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout, which is why the findViewById calls in init can find them.
     */
    val binding: AddMoreLeadBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.add_more_lead_layout, this, true)


    var model: LeadViewModel = LeadViewModel()
    var leadHelper = ContactsHelper()
    var inputBox: CompassTextInputLayout

    var spinnerText: TextView
    var textView: TextView
    var iconTextView: IconTextView
    var customBox: CompassTextInputLayout
    var hasRespondedText: TextView


    /**
     * Assigned by setupView during init, so both sheets exist before any click can reach them.
     */
    lateinit var sourceView: OptionSheet
    lateinit var hasRespondedBottomSheet: OptionSheet

    /**
     * Positions in the attribute array built in init, which must keep this order: inputHint 0,
     * spinnerPrompt 1, addText 2.
     */
    var inputHintIndex = 0
    var spinnerPromptIndex = 1
    var addTextIndex = 2

    init {
        binding.setModel(model)
        inputBox = findViewById(R.id.box)
        spinnerText = findViewById(R.id.spinner_text)
        textView = findViewById(R.id.add_more_text)
        iconTextView = findViewById(R.id.delete_image)
        customBox = findViewById(R.id.custom_box)
        hasRespondedText = findViewById(R.id.has_responded)

        // Only runs when attributes were supplied; without them the hint stays empty and the row
        // falls into the phone branch of the later checks.
        attrs?.also { attributeSet ->
            context.obtainStyledAttributes(
                attributeSet,
                intArrayOf(R.attr.inputHint, R.attr.spinnerPrompt, R.attr.addText, R.attr.spinner_entries)
            ).apply {
                inputBox.hint = getText(inputHintIndex)
                spinnerText.text = getText(spinnerPromptIndex)
                textView.text = getText(addTextIndex)

                // Customise the input based on the field type
                val isEmail = inputBox.hint?.contains("Email") == true

                // The check is case-sensitive, so a hint of "email address" counts as phone.
                if (isEmail) {
                    inputBox.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    // indexOf returns the position of "Work" in the label array, or -1 when it is
                    // absent.
                    model.labelIndex()
                        .setValue(LeadFieldOptions.emailLabels().indexOf("Work"))
                } else {
                    inputBox.inputType = InputType.TYPE_CLASS_PHONE
                    model.labelIndex()
                        .setValue(LeadFieldOptions.phoneLabels().indexOf("Work"))
                }
            }
        }
        iconTextView.setOnClickListener {
            // The row must already be in a parent ViewGroup when tapped, because the parent is
            // cast here.
            val viewGroup = this.parent as ViewGroup
            if (inputBox.hint?.contains("Email") == true) {
                showConfirmDialog(viewGroup, "email")
            } else {
                showConfirmDialog(viewGroup, "phone")
            }
        }

        // Set up the label and has-responded selectors
        setupSourceFromHint()
        setupHasRespondedBottomSheet()

        textView.setOnClickListener {
            val viewGroup = this.parent as ViewGroup
            // Counts every child of the parent, so with three children already present the tap
            // does nothing and the add text stays visible.
            if (viewGroup.childCount == 3) return@setOnClickListener
            textView.visibility = GONE
            // The copy reruns this init with the same attributes, then gets the current hint and
            // add text copied over.
            val addMoreLeadView = AddMoreLeadView(context, attrs)
            addMoreLeadView.textView.text = textView.text
            addMoreLeadView.inputBox.hint = inputBox.hint
            // Copies always show the delete icon so they can be removed later.
            addMoreLeadView.iconTextView.visibility = VISIBLE

            // This check uses the string resources, not the literal "Email". If neither resource
            // matches, the copy keeps the input type and label its own init chose.
            val containsEmail = addMoreLeadView.inputBox.hint?.contains(context.getString(R.string.hint_email)) == true

            if (containsEmail) {
                addMoreLeadView.inputBox.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                addMoreLeadView.model.labelIndex()
                    .setValue(LeadFieldOptions.emailLabels().indexOf("Work"))
            } else {
                val containsPhone = addMoreLeadView.inputBox.hint?.contains(context.getString(R.string.hint_phone)) == true
                if (containsPhone) {
                    addMoreLeadView.inputBox.inputType = InputType.TYPE_CLASS_PHONE
                    addMoreLeadView.model.labelIndex()
                        .setValue(LeadFieldOptions.phoneLabels().indexOf("Work"))
                }
            }
            viewGroup.addView(addMoreLeadView)
        }
    }

    private fun removeFromGroup(viewGroup: ViewGroup) {
        viewGroup.removeView(this)
        // Relies on the parent still holding a child and on its last child being an
        // AddMoreLeadView, so that the new last row gets its add text back.
        val lastIndexView = viewGroup.getChildAt(viewGroup.childCount - 1) as AddMoreLeadView
        lastIndexView.textView.visibility = VISIBLE
    }

    private fun setupSourceFromHint() {
        if (inputBox.hint?.contains("Email") == true) {
            setupView(LeadFieldOptions.emailLabels())
        } else {
            setupView(LeadFieldOptions.phoneLabels())
        }
    }

    private fun setupHasRespondedBottomSheet() {
        // The picker starts on "Yes", and the label is filled from that position before the user
        // makes any choice.
        model.hasRespondedIndex()
            .setValue(LeadFieldOptions.respondedOptions().indexOf("Yes"))
        hasRespondedBottomSheet = leadHelper.singleSelectSheet(
            context.getString(R.string.has_lead_responded),
            LeadFieldOptions.respondedOptions().toList()
        )
        model.hasRespondedIndex().getValue()?.let { pos ->
            hasRespondedBottomSheet.setSelection(listOf(LeadFieldOptions.respondedOptions()[pos]))
            binding.hasRespondedValue.text = LeadFieldOptions.respondedOptions()[pos]
        }
        // Old handlers are cleared first so each selection is handled once, even if this setup
        // runs again on the same sheet.
        hasRespondedBottomSheet.cleared.removeSubscribers()
        // Reflect each selection in the label, the sheet and the model
        hasRespondedBottomSheet.cleared.subscribe(
            Dispatchers.Main,
            onNext = { listener ->
                binding.hasRespondedValue.text = listener.first().toString()
                hasRespondedBottomSheet.setSelection(listOf(listener.first().toString()))
                model.hasRespondedIndex()
                    .setValue(LeadFieldOptions.respondedOptions().indexOf(listener.first().toString()))
            }
        )

        binding.hasRespondedSelector.setOnClickListener {
            GenericBottomSheet.show(
                hasRespondedBottomSheet,
                hasRespondedBottomSheet.title,
                context
            )
        }
    }

    private fun setupView(sourceOptions: Array<String>) {
        // Resets the label index to "Work" regardless of what init set, so this value wins.
        model.labelIndex()
            .setValue(sourceOptions.indexOf("Work"))
        sourceView = leadHelper.singleSelectSheet(
            context.getString(R.string.select_label),
            sourceOptions.toList()
        )

        model.labelIndex().getValue()?.let { pos ->
            sourceView.setSelection(listOf(sourceOptions[pos]))
            binding.labelValue.text = sourceOptions[pos]
        }

        sourceView.cleared.removeSubscribers()
        // Maps the chosen text back to its index. For example, picking the third entry stores 2 in
        // labelIndex.
        sourceView.cleared.subscribe(
            Dispatchers.Main,
            onNext = { listener ->
                binding.labelValue.text = listener.first().toString()
                sourceView.setSelection(listOf(listener.first().toString()))
                model.labelIndex()
                    .setValue(sourceOptions.indexOf(listener.first().toString()))
            }
        )

        binding.labelSelector.setOnClickListener {
            GenericBottomSheet.show(
                sourceView,
                sourceView.title,
                context
            )
        }
    }

    private fun showConfirmDialog(viewGroup: ViewGroup, type: String) {
        // The context must be an Activity. The title joins the type and the field text, so a phone
        // row reads "Delete phone " followed by the entered number.
        ConfirmationDialog(
            context as Activity,
            "Delete $type ${inputBox.text}",
            context.getString(R.string.delete_contact_method),
            context.getString(R.string.cancel),
            context.getString(R.string.delete),
            {},
            {
                removeFromGroup(viewGroup)
            }
        )
            .create().show()
    }

    fun setCustomBoxVisibility(visibility: Boolean) {
        // true narrows the label container to 128dp to leave room for the custom box, and false
        // lets the label span the full width.
        if (visibility) {
            binding.labelContainer.layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_128dp)
            customBox.visibility = View.VISIBLE
        } else {
            binding.labelContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            customBox.visibility = View.GONE
        }
    }

}
