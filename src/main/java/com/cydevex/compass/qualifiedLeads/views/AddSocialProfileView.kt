/*
 * Builds one row of a repeatable social-profile form: a text input plus a label chosen from
 * LeadFieldOptions.socialLabels() through a single-select bottom sheet. Construction inflates and
 * binds the layout, sets a default label index, and then builds the sheet, which reads that index.
 * The add-more link appends a copy of this view to the same parent, up to three children. The
 * delete icon removes a row and re-shows the add-more link on whichever row is then last. Picks in
 * the sheet flow back into the shown label text and into the model's labelIndex.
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

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextInputLayout
import com.cydevex.designsystem.library.components.IconTextView
import com.cydevex.uilibrary.views.GenericBottomSheet
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.matchParent
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.qualifiedLeads.viewModels.LinkFieldModel
import com.cydevex.compass.utils.ContactsHelper
import com.cydevex.uilibrary.views.OptionSheet
import unnamed.AddSocialProfileBinding

class AddSocialProfileView constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /**
     * Bound to R.layout.add_social_profile; its labelValue view shows the chosen label, and its
     * labelSelector view opens the sheet.
     */
    val binding: AddSocialProfileBinding
    var inputBox: CompassTextInputLayout
    var spinnerText: TextView
    var textView: TextView
    var iconTextView: IconTextView
    /**
     * Backs the layout through binding.setModel; labelIndex holds the position of the chosen label
     * in LeadFieldOptions.socialLabels().
     */
    var model = LinkFieldModel()
    var leadHelper = ContactsHelper()
    /**
     * Assigned by setupBottomSheet during init, so it is set before any click handler can run.
     */
    lateinit var sourceView: OptionSheet
    var customBox: CompassTextInputLayout

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this view, which must happen before the findViewById
        // calls below can find its children.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.add_social_profile,
            this,
            true
        )

        binding.setModel(model)

        inputBox = findViewById(R.id.box)
        spinnerText = findViewById(R.id.spinner_text)
        textView = findViewById(R.id.add_more_text)
        iconTextView = findViewById(R.id.delete_image)
        customBox = findViewById(R.id.custom_box)
        inputBox.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)

        iconTextView.setOnClickListener {
            // Removes this row, then shows the add-more text on the row that is now last, so the
            // link stays at the end of the list.
            val parentViewGroup = parent as ViewGroup
            parentViewGroup.removeView(this)
            (parentViewGroup.getChildAt(parentViewGroup.childCount - 1) as AddSocialProfileView).textView.visibility =
                View.VISIBLE
        }

        // Must precede setupBottomSheet, which reads model.labelIndex().value as an index into LeadFieldOptions.socialLabels().
        model.labelIndex().value = (LeadFieldOptions.socialLabels().indexOf("Facebook"))

        setupBottomSheet(binding)

        textView.setOnClickListener {
            val parentViewGroup = parent as ViewGroup

            // With three children in the parent the click does nothing, which caps how many rows
            // this link can produce.
            if (parentViewGroup.childCount == 3) return@setOnClickListener
            textView.visibility = View.GONE

            // The copy takes the same attrs, text and hint, shows its delete icon and starts on
            // the Facebook label; this row hides its own link, so only the newest row offers one.
            val newAddProfileView =
                AddSocialProfileView(context, attrs)
            newAddProfileView.textView.text = textView.text
            newAddProfileView.inputBox.hint = inputBox.hint
            newAddProfileView.iconTextView.visibility = View.VISIBLE
            inputBox.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)
            newAddProfileView.model.labelIndex().value = (LeadFieldOptions.socialLabels().indexOf("Facebook"))
            parentViewGroup.addView(newAddProfileView)
        }

    }

    private fun setupBottomSheet(binding: AddSocialProfileBinding) {
        sourceView = leadHelper.singleSelectSheet(
            context.getString(R.string.select_label),
            LeadFieldOptions.socialLabels().toList()
        )

        model.labelIndex().value
            ?.let {
                // The stored index must lie within LeadFieldOptions.socialLabels().
                it as Int
                sourceView.setSelection(listOf(LeadFieldOptions.socialLabels()[it]))
                binding.labelValue.text = LeadFieldOptions.socialLabels()[it]
            }

        // Drops any subscribers left from an earlier call, so each pick is handled by a single
        // listener.
        sourceView.cleared.removeSubscribers()
        // Takes the first picked item; its text goes back through indexOf, so it must match an
        // entry of LeadFieldOptions.socialLabels().
        sourceView.cleared
            .subscribe(
                Dispatchers.Main,
                onNext = {
                    binding.labelValue.text = it.first().toString()
                    sourceView.setSelection(listOf(it.first().toString()))
                    model.labelIndex().value = (LeadFieldOptions.socialLabels().indexOf(it.first().toString()))
                }
            )

        // Every tap shows the same sourceView, whose selection was last set either above or in
        // onNext.
        binding.labelSelector.setOnClickListener {
            GenericBottomSheet.Companion.show(
                sourceView,
                sourceView.title,
                context
            )
        }
    }

    /**
     * When selected, the width is fixed at 128dp and the custom box is shown; otherwise the width
     * comes from matchParent and the box is hidden.
     */
    fun setCustomBoxVisibility(isSelected: Boolean) {
        if (isSelected) {

            binding.labelContainer.layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_128dp)
            customBox.visibility = View.VISIBLE
        } else {
            binding.labelContainer.layoutParams.width = matchParent
            customBox.visibility = View.GONE
        }
    }
}
