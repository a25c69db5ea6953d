/*
 * Collects a name for a new market watch and saves it through a view model built with the search
 * query and time frame from the arguments. Each edit of the name field goes into the view model's
 * name LiveData. Save first checks that name is not blank and then calls createSheet. The success
 * LiveData gates the button and, when true, ends the activity with the new sheet id; the error
 * LiveData enables the button again and shows a generic error.
 */
package com.cydevex.compass.marketwatch.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.factories.createMarketWatchNameViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.marketwatch.viewModels.CreateMarketWatchNameViewModel
import unnamed.AppComponent
import unnamed.FragmentCreateMarketWatchNameBinding
import unnamed.ViewModelFactory

/**
 * Names a new market watch made from the filters just chosen (the search query and time frame that
 * CreateMarketWatchNameActivity was started with) and saves it. Once saved, the activity closes
 * with the new market watch's id, which SearchFilterActivity passes on to the market watch list.
 */
class CreateMarketWatchNameFragment : BaseFragment() {

    private lateinit var binding: FragmentCreateMarketWatchNameBinding

    private val viewModel: CreateMarketWatchNameViewModel by lazy {
        // A missing or wrongly typed query falls back to an empty SearchQuery, so the view model
        // always gets one; the arguments are read only when the view model is first created.
        val searchQuery = arguments?.getSerializable(ARG_SEARCH_QUERY) as? SearchQuery ?: SearchQuery()
        val timeFrame = arguments?.getString(ARG_TIME_FRAME)
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().createMarketWatchNameViewModel(searchQuery, timeFrame)
        })[CreateMarketWatchNameViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateMarketWatchNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.create_market_watch)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        val nameField = binding.nameInputLayout.inputEditTextView
        // The field is filled before the listener is attached, so restoring the view model's name
        // does not write it back.
        nameField.setText(viewModel.getNameField().value)
        nameField.doAfterTextChanged { viewModel.getNameField().value = it?.toString() }

        binding.nextButton.buttonText = getString(R.string.save)
        binding.nextButton.setButtonClickListener { onSaveClicked() }

        viewModel.getSuccessLiveData().observe(viewLifecycleOwner) { saved ->
            // false marks the request as sent: the button stays off until it ends
            binding.nextButton.isEnabled = saved
            // Finishes only on true, so a false value just keeps the button off.
            if (saved) finishWithResult()
        }
        viewModel.getErrorLiveData().observe(viewLifecycleOwner) {
            binding.nextButton.isEnabled = true
            binding.nameInputLayout.error = getString(R.string.error_message)
        }
    }

    private fun onSaveClicked() {
        // Blank covers null and whitespace-only names; the check returns before createSheet, so no
        // request starts and the button state is left as it is.
        if (viewModel.getNameField().value.isNullOrBlank()) {
            binding.nameInputLayout.error = getString(R.string.market_watch_name_required)
            return
        }
        viewModel.createSheet()
    }

    private fun finishWithResult() {
        // The result carries the id the view model holds after saving, flags marking a saved and
        // newly created market watch, and the snack bar text to show.
        val result = Intent()
            .putExtra("market_watch_id", viewModel.getSheetId())
            .putExtra("save_market_watch", true)
            .putExtra("is_create_market_watch", true)
            .putExtra("snack_bar_message", getString(R.string.market_watch_created))
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    companion object {
        private const val ARG_SEARCH_QUERY = "search_query"
        private const val ARG_TIME_FRAME = "time_frame"

        /**
         * The time frame may be null and is then passed to the view model as null.
         */
        fun newInstance(searchQuery: SearchQuery, timeFrame: String?) = CreateMarketWatchNameFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_SEARCH_QUERY, searchQuery)
                putString(ARG_TIME_FRAME, timeFrame)
            }
        }
    }
}
