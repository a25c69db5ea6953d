/*
 * Provides one block of an address form that can repeat inside a parent ViewGroup. Each block
 * inflates its layout with data binding and binds its own AddressFieldModel. It also wires two
 * single-select option sheets, one for states and one for address labels, which show the chosen
 * text and store it in the model as an index into the LeadFieldOptions lists. The add-more text
 * appends a new block to the parent, up to three children in all, and the delete icon removes this
 * block.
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
import androidx.databinding.DataBindingUtil
import com.cydevex.compass.qualifiedLeads.viewModels.AddressFieldModel
import com.cydevex.compass.utils.ContactsHelper
import com.cydevex.uilibrary.views.OptionSheet
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.matchParent
import unnamed.AddAddressLayoutBinding

class AddAddressView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var viewModel: AddressFieldModel = AddressFieldModel();
    var leadHelper: ContactsHelper = ContactsHelper()
    /**
     * Inflated and attached to this view, which the findViewById calls in init rely on.
     */
    val binding: AddAddressLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.add_address_layout, this, true)
    lateinit var sourceView: OptionSheet
    lateinit var stateView: OptionSheet
    var textView : TextView
    var customBox : CompassTextInputLayout
    var iconTextView: IconTextView
    var stateSpinnerText: TextView
    var addressLabelText : TextView


    init {
        binding.setViewModel(viewModel)
        textView = findViewById(R.id.add_more_text)
        customBox = findViewById(R.id.custom_box)
        iconTextView = findViewById(R.id.delete_image)
        stateSpinnerText = findViewById(R.id.spinner_state)
        addressLabelText = findViewById(R.id.spinner_address_label)

        setupStateBottomSheet()
        setupLabelBottomSheet();


        textView.setOnClickListener {
            val linearParent: ViewGroup = parent as ViewGroup
            // The parent's child count caps the blocks: when three children are already present,
            // the click does nothing.
            if (linearParent.childCount == 3) { return@setOnClickListener }
            textView.visibility = View.GONE
            // The new block reuses this view's attrs, copies the add-more label and shows its
            // delete icon. This block hides its own add-more text, so only the newest block offers
            // it.
            val newAddressSection: AddAddressView = AddAddressView(context, attrs)
            var textView: TextView = newAddressSection.textView
            textView.text = this.textView.text
            var iconTextView = newAddressSection.iconTextView
            iconTextView.visibility = View.VISIBLE
            linearParent.addView(newAddressSection)
        }

        iconTextView.setOnClickListener{
            val linearParent: ViewGroup = parent as ViewGroup
            linearParent.removeView(this)
            // After the removal, the parent's last child is taken to be another AddAddressView,
            // and its add-more text is shown again.
            val addAddressViewParent: AddAddressView = linearParent.getChildAt(linearParent.childCount - 1) as AddAddressView
            addAddressViewParent.textView.visibility = View.VISIBLE
        }
    }

    private fun getStateMap(): Map<String, String> {
        // Each state is keyed to itself; toMap keeps first-seen order, so the keys list the states
        // in LeadFieldOptions order, with repeats collapsed.
        return LeadFieldOptions.states().map { selectedStateLabel ->
            Pair(selectedStateLabel, selectedStateLabel)
        }.toMap()
    }

    fun setupLabelBottomSheet() {
        sourceView = leadHelper.singleSelectSheet(
            context.getString(R.string.select_label),
            LeadFieldOptions.addressLabels().toList()
        )
        // The view model keeps an index into LeadFieldOptions.addressLabels(), so the label text is looked up from it.
        viewModel.labelIndex().value?.let { value ->
            sourceView.setSelection(listOf(LeadFieldOptions.addressLabels()[value]))
            binding.addressLabelValue?.text = LeadFieldOptions.addressLabels()[value]
        }
        // Existing subscribers are dropped so only this handler reacts. On a pick, the first
        // selected item becomes the shown text and the sheet's selection, and its position in
        // addressLabels() is stored; text not in that list stores -1.
        sourceView.cleared.removeSubscribers()
        sourceView.cleared.subscribe(Dispatchers.Main, onNext = { result ->
            binding.addressLabelValue?.text = result.first().toString()
            sourceView.setSelection(listOf(result.first().toString()))
            viewModel.labelIndex().value = (LeadFieldOptions.addressLabels().indexOf(result.first().toString()))
        })
        binding.labelSelector.setOnClickListener { GenericBottomSheet.show(sourceView, sourceView.getTitle(), context) }

    }


    fun setupStateBottomSheet() {
        stateView = leadHelper.singleSelectSheet(
            context.getString(R.string.select_state),
            getStateMap().keys.toList()
        )
        viewModel.stateIndex().value?.let { value ->
            stateView.setSelection(listOf(LeadFieldOptions.states()[value]))
            binding.stateValue?.text = LeadFieldOptions.states()[value]
        }
        stateView.cleared.removeSubscribers()
        // Same flow as the label sheet: the first picked item is shown, reselected and stored as
        // its index in states(), where indexOf gives -1 for an unknown entry.
        stateView.cleared.subscribe(Dispatchers.Main, onNext = { result ->
            binding.stateValue?.text = result.first().toString()
            stateView.setSelection(listOf(result.first().toString()))
            viewModel.stateIndex().value = (LeadFieldOptions.states().indexOf(result.first().toString()))
        })
        binding.stateSelector.setOnClickListener { GenericBottomSheet.show(stateView, stateView.getTitle(), context) }
    }


    /**
     * When the custom box is shown, the label container narrows to the 128dp dimension to share
     * the row; otherwise it goes back to match-parent width and the box is hidden.
     */
    fun setCustomBoxVisibility(isCustomSelected: Boolean) {
        // make box visible or not
        if (isCustomSelected) {
            // display box
            (binding.labelContainer.layoutParams as ViewGroup.LayoutParams).width = resources.getDimensionPixelSize(R.dimen.dimen_128dp)
            customBox.visibility = View.VISIBLE
        } else {
            (binding.labelContainer.layoutParams as ViewGroup.LayoutParams).width = matchParent
            customBox.visibility = View.GONE
        }
    }
}
