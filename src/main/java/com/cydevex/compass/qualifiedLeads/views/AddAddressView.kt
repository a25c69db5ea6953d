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
import com.instabug.library.fe
import com.instabug.library.fu4
import com.instabug.library.fy1
import com.instabug.library.fy4
import com.instabug.library.ig1
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.matchParent
import com.instabug.library.y67
import com.instabug.library.yd

class AddAddressView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    var viewModel: fe = fe();
    var leadHelper: fy4 = fy4()
    val binding: yd = fy1.e(LayoutInflater.from(context),
        R.layout.add_address_layout, this, true)
    lateinit var sourceView: y67
    lateinit var stateView: y67
    var textView : TextView
    var customBox : CompassTextInputLayout
    var iconTextView: IconTextView
    var stateSpinnerText: TextView
    var addressLabelText : TextView


    init {
        // The view model is bound before the sheet setup below reads the restored selections from
        // it.
        binding.W(viewModel)
        textView = findViewById(R.id.add_more_text)
        customBox = findViewById(R.id.custom_box)
        iconTextView = findViewById(R.id.delete_image)
        stateSpinnerText = findViewById(R.id.spinner_state)
        addressLabelText = findViewById(R.id.spinner_address_label)

        setupStateBottomSheet()
        setupLabelBottomSheet();


        textView.setOnClickListener {
            val linearParent: ViewGroup = parent as ViewGroup
            // Once the parent holds three children, the click adds nothing.
            if (linearParent.childCount == 3) { return@setOnClickListener }
            // Only the newest section keeps the "add more" text visible.
            textView.visibility = View.GONE
            val newAddressSection: AddAddressView = AddAddressView(context, attrs)
            var textView: TextView = newAddressSection.textView
            textView.text = this.textView.text
            var iconTextView = newAddressSection.iconTextView
            // Added sections show the delete icon so they can be removed again.
            iconTextView.visibility = View.VISIBLE
            linearParent.addView(newAddressSection)
        }

        iconTextView.setOnClickListener{
            val linearParent: ViewGroup = parent as ViewGroup
            linearParent.removeView(this)
            // Assumes every remaining child is an AddAddressView and at least one remains.
            // Otherwise the cast fails.
            val addAddressViewParent: AddAddressView = linearParent.getChildAt(linearParent.childCount - 1) as AddAddressView
            addAddressViewParent.textView.visibility = View.VISIBLE
        }
    }

    /**
     * Each state name maps to itself, so the shown label and the stored key are the same.
     */
    private fun getStateMap(): Map<String, String> {
        return fu4.f().map { selectedStateLabel ->
            Pair(selectedStateLabel, selectedStateLabel)
        }.toMap()
    }

    fun setupLabelBottomSheet() {
        sourceView = leadHelper.a(
            context.getString(R.string.select_label),
            ig1.a()
        )
        // The view model keeps an index into fu4.a(), so the label text is looked up from it.
        viewModel.d().e()?.let { value ->
            sourceView.l(listOf(fu4.a()[value]))
            binding.V?.text = fu4.a()[value]
        }
        sourceView.f().t()
        sourceView.f().subscribe(Dispatchers.Main, onNext = { result ->
            binding.V?.text = result.first().toString()
            sourceView.l(listOf(result.first().toString()))
            viewModel.d().o(fu4.a().indexOf(result.first().toString()))
        })
        binding.P.setOnClickListener { GenericBottomSheet.show(sourceView, sourceView.getTitle(), context) }

    }


    fun setupStateBottomSheet() {
        stateView = leadHelper.a(
            context.getString(R.string.select_state),
            getStateMap()
        )
        viewModel.g().e()?.let { value ->
            stateView.l(listOf(fu4.f()[value]))
            binding.W?.text = fu4.f()[value]
        }
        stateView.f().t()
        stateView.f().subscribe(Dispatchers.Main, onNext = { result ->
            binding.W?.text = result.first().toString()
            stateView.l(listOf(result.first().toString()))
            viewModel.g().o(fu4.f().indexOf(result.first().toString()))
        })
        binding.X.setOnClickListener { GenericBottomSheet.show(stateView, stateView.getTitle(), context) }
    }


    fun setCustomBoxVisibility(isCustomSelected: Boolean) {
        // make box visible or not
        if (isCustomSelected) {
            // display box
            (binding.S.layoutParams as ViewGroup.LayoutParams).width = resources.getDimensionPixelSize(R.dimen.dimen_128dp)
            customBox.visibility = View.VISIBLE
        } else {
            (binding.S.layoutParams as ViewGroup.LayoutParams).width = matchParent
            customBox.visibility = View.GONE
        }
    }
}
