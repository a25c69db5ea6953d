/*
 * Wires the form to EditDealsViewModel in both directions. Each LiveData input is written into its
 * widget only when the widget shows something different, and each widget change goes back through
 * the matching update function. The compare-before-set keeps an observer and a listener from
 * feeding each other. Load and save results arrive as Resource states: the load state can only
 * raise a warning, while the save state drives the progress bar and, on success, posts the result
 * to the previous back-stack entry before leaving.
 */
package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import apiv3.gen.deals.dealsmodel.DealConfidence
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.adapters.formatConfidenceName
import com.cydevex.compass.businessTracker.viewModels.EditDealsViewModel
import com.cydevex.compass.factories.editDealsViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.enums.SnackBarType
import unnamed.AppComponent
import unnamed.FragmentEditDealsBinding
import unnamed.ViewModelFactory

/**
 * The deal editor (collaborate_nav_graph's editDealsFragment, opened from the deal screen's
 * toolbar with the deal's "dealId" and "opportunityStageId"): the deal's name, its budget (a
 * buyer's or renter's deal) or price, and its confidence, as EditDealsViewModel loads them. Save
 * is enabled once an input differs from the deal; a saved deal hands "dealUpdated" back to the
 * deal screen, which loads it again.
 */
class EditDealsFragment : BaseFragment() {

    private lateinit var binding: FragmentEditDealsBinding

    /**
     * Built lazily on first use, so the arguments already exist; a missing deal id or stage id
     * reaches the factory as an empty string rather than failing here.
     */
    private val viewModel: EditDealsViewModel by lazy {
        val args = requireArguments()
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).viewModelFactory()
                    .editDealsViewModel(args.getString(ARG_DEAL_ID).orEmpty(), args.getString(ARG_STAGE_ID).orEmpty())
            }
        )[EditDealsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditDealsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editDealToolbar.apply {
            setNavigationIcon(R.drawable.ic_back_arrow_blue)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        val name = binding.editDealName
        val budget = binding.editDealBudget
        val confidence = binding.editDealConfidence
        val save = binding.editDealSave
        val progress = binding.editDealProgress

        // One radio button per DealConfidence constant, tagged with the constant itself so
        // findViewWithTag and the checked-change listener map between button and value without
        // indices; generated ids are needed because the group reports checks by id.
        DealConfidence.values().forEach { value ->
            confidence.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                tag = value
                text = value.name.formatConfidenceName()
            })
        }
        viewModel.dealNameInput.observe(viewLifecycleOwner) { if (name.text.toString() != it) name.setText(it) }
        // Compared as numbers rather than text, so a field showing "1234" while the model holds
        // 1234.0 is left alone. A different value is shown with no decimals (1234.56 shows as
        // "1235"), and null clears the field.
        viewModel.budgetInput.observe(viewLifecycleOwner) { value ->
            if (budget.text.toString().toDoubleOrNull() != value) budget.setText(value?.let { "%.0f".format(it) }.orEmpty())
        }
        viewModel.budgetFieldHintLive.observe(viewLifecycleOwner) { budget.setHint(it) }
        viewModel.confidenceInput.observe(viewLifecycleOwner) { value ->
            confidence.findViewWithTag<RadioButton>(value)?.isChecked = true
        }
        name.afterChange { viewModel.updateDealNameFn(it) }
        // Text that does not parse as a number, including empty text, reaches the model as null.
        budget.afterChange { viewModel.updateBudgetFn(it.toDoubleOrNull()) }
        confidence.setOnCheckedChangeListener { group, checkedId ->
            viewModel.updateConfidenceFn(group.findViewById<RadioButton>(checkedId)?.tag as? DealConfidence)
        }
        viewModel.saveEnabled.observe(viewLifecycleOwner) { save.isEnabled = it }
        save.setOnClickListener { viewModel.saveDeal() }

        viewModel.dealLoadStateLive.observe(viewLifecycleOwner) { state ->
            if (state.status == Resource.Status.ERROR || state.data == false) showError(R.string.edit_deal_load_error)
        }
        viewModel.saveStateLive.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            when (state.status) {
                Resource.Status.SUCCESS -> {
                    // Setting the flag before navigateUp leaves it where the deal screen's
                    // RESULT_DEAL_UPDATED observer reads it once that screen is current again.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(RESULT_DEAL_UPDATED, true)
                    findNavController().navigateUp()
                }
                Resource.Status.ERROR -> showError(R.string.edit_deal_save_error)
                else -> {}
            }
        }
    }

    private fun showError(message: Int) {
        mainActivityListener?.showSnackBar(
            message = getString(message),
            type = SnackBarType.WARNING,
            scope = viewLifecycleOwner.lifecycleScope
        )
    }

    /**
     * Only afterTextChanged is used. It also fires for the setText calls made by the observers
     * above, which is why those calls are guarded.
     */
    private fun EditText.afterChange(onChange: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) = onChange(s.toString())
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })

    companion object {
        const val ARG_DEAL_ID = "dealId"
        const val ARG_STAGE_ID = "opportunityStageId"

        /** The key under which a saved deal is reported back to the deal screen. */
        const val RESULT_DEAL_UPDATED = "dealUpdated"
    }
}
