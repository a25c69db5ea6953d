/*
 * Builds one row of a repeatable website form: a text input plus a label picked from
 * LeadFieldOptions.websiteLabels() in a single-select bottom sheet. The init block inflates and
 * binds the layout, sets the default "Personal" label index, and then builds the sheet from that
 * index. Its add-more link appends another AddWebsiteView to the same parent while the parent has
 * fewer than three children. The delete icon removes the row and shows the add-more link on the
 * new last row. Sheet picks update the label text and the model's labelIndex.
 */
package com.cydevex.compass.qualifiedLeads.views

import android.content.Context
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
import unnamed.AddContactWebsiteBinding

class AddWebsiteView constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /**
     * Bound to R.layout.add_contact_website; labelValue displays the current label, and a tap on
     * labelSelector opens the sheet.
     */
    val binding: AddContactWebsiteBinding
    var inputBox: CompassTextInputLayout
    var spinnerText: TextView
    var textView: TextView
    var iconTextView: IconTextView
    /**
     * Handed to the layout via binding.setModel; labelIndex stores the chosen label's position in
     * LeadFieldOptions.websiteLabels().
     */
    var model: LinkFieldModel = LinkFieldModel()
    var leadHelper = ContactsHelper()
    /**
     * Created in setupBottomSheet, which init calls, so the click handlers can rely on it.
     */
    lateinit var sourceView: OptionSheet
    var customBox: CompassTextInputLayout

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with this as the attached root makes the children exist before the
        // findViewById lookups that follow.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.add_contact_website,
            this,
            true
        )

        binding.setModel(model)

        inputBox = findViewById(R.id.box)
        spinnerText = findViewById(R.id.spinner_text)
        textView = findViewById(R.id.add_more_text)
        iconTextView = findViewById(R.id.delete_image)
        customBox = findViewById(R.id.custom_box)

        iconTextView.setOnClickListener {
            // After this row leaves the parent, the last remaining row gets its add-more text
            // back, so the link is always shown at the end of the list.
            val parentViewGroup = parent as ViewGroup
            parentViewGroup.removeView(this)
            (parentViewGroup.getChildAt(parentViewGroup.childCount - 1) as AddWebsiteView).textView.visibility =
                View.VISIBLE
        }

        // Defaults to the "Personal" position in LeadFieldOptions.websiteLabels(); setupBottomSheet reads model.labelIndex().value
        // as an index, so this must come first.
        model.labelIndex().value = (LeadFieldOptions.websiteLabels().indexOf("Personal"))

        setupBottomSheet(binding)

        textView.setOnClickListener {
            val parentViewGroup = parent as ViewGroup

            // A parent already holding three children ignores the click, limiting growth through
            // this link.
            if (parentViewGroup.childCount == 3) return@setOnClickListener
            textView.visibility = View.GONE

            // The new row reuses attrs, the link text and the hint and shows its delete icon; this
            // row then hides its link, so only the newest row offers one.
            val newAddWebsiteView =
                AddWebsiteView(context, attrs)
            newAddWebsiteView.textView.text = textView.text
            newAddWebsiteView.inputBox.hint = inputBox.hint
            newAddWebsiteView.iconTextView.visibility = View.VISIBLE
            newAddWebsiteView.model.labelIndex().value = (LeadFieldOptions.websiteLabels().indexOf("Personal"))
            parentViewGroup.addView(newAddWebsiteView)
        }

    }

    private fun setupBottomSheet(binding: AddContactWebsiteBinding) {
        sourceView = leadHelper.singleSelectSheet(
            context.getString(R.string.select_label),
            LeadFieldOptions.websiteLabels().toList()
        )

        model.labelIndex().value
            ?.let {
                // The value must be a valid index into LeadFieldOptions.websiteLabels().
                it as Int
                sourceView.setSelection(listOf(LeadFieldOptions.websiteLabels()[it]))
                binding.labelValue.text = LeadFieldOptions.websiteLabels()[it]
            }

        // Clears subscribers from any earlier setup, so only the subscriber below reacts to picks.
        sourceView.cleared.removeSubscribers()
        // The first picked item drives the label, sourceView and model; indexOf needs its text to
        // match an entry of LeadFieldOptions.websiteLabels().
        sourceView.cleared
            .subscribe(
                Dispatchers.Main,
                onNext = {
                    binding.labelValue.text = it.first().toString()
                    sourceView.setSelection(listOf(it.first().toString()))
                    model.labelIndex().value = (LeadFieldOptions.websiteLabels().indexOf(it.first().toString()))
                }
            )

        // Each tap opens the one sourceView built here, keeping the selection set above or by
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
     * True narrows the label container to the 128dp dimension and shows customBox; false restores
     * a matchParent width and hides the box. Only layoutParams.width is changed, in place.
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
