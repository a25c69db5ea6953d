/*
 * Loads one market watch by id and shows its name and filter summary. The user can change either
 * and save both with one call, or delete the market watch. Name edits go straight into the view
 * model, and every name or filter change checks hasChanges again to enable Save. Two LiveData
 * drive the screen. A loading pair of loading and failed shows the sheet once loading ends without
 * failure. A result pair of done and action ends the activity when done is true. Filters are
 * edited in SearchFilterActivity, started for a result, and deleting needs a confirmation first.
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
import com.cydevex.compass.activities.listings.SearchFilterActivity
import com.cydevex.compass.factories.editMarketWatchViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.marketwatch.viewModels.EditMarketWatchViewModel
import unnamed.AppComponent
import unnamed.ConfirmationDialog
import unnamed.FragmentEditMarketWatchBinding
import unnamed.ViewModelFactory
import unnamed.setVisible

/**
 * Edits one market watch (EditMarketWatchActivity's "market_watch_id"): its name and its filters
 * (through the filters screen), saved together; or deletes it. The activity closes with a snack
 * bar message, the id and whether the market watch was deleted, as the summary reads them.
 */
class EditMarketWatchFragment : BaseFragment() {

    private lateinit var binding: FragmentEditMarketWatchBinding

    /**
     * Read lazily from the arguments; newInstance always sets it, otherwise it is null and the
     * view model gets null.
     */
    private val marketWatchId: String? by lazy { arguments?.getString(ARG_MARKET_WATCH_ID) }

    private val viewModel: EditMarketWatchViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory().editMarketWatchViewModel(marketWatchId)
        })[EditMarketWatchViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditMarketWatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.edit_market_watch)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Runs on every text change, including the setText in showSheet, so the view model's name
        // and the Save state follow the field.
        binding.nameInputLayout.inputEditTextView.doAfterTextChanged {
            viewModel.setName(it?.toString())
            updateSaveButton()
        }
        binding.saveButton.buttonText = getString(R.string.save)
        binding.saveButton.setButtonClickListener {
            binding.progressBar.setVisible(true)
            // Saves the query the view model holds now, which includes any filters returned from
            // the filters screen.
            viewModel.saveMarketWatch(viewModel.getSearchQuery())
        }
        binding.editFilters.setOnClickListener { openFilters() }
        binding.deleteButton.setOnClickListener { confirmDelete() }

        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { state ->
            val (loading, failed) = state ?: return@observe
            binding.progressBar.setVisible(loading == true)
            if (failed == true) {
                binding.errorText.setVisible(true)
            } else if (loading == false) {
                // The stored name overwrites the field, and through the text listener it also
                // resets the view model's name.
                showSheet(viewModel.getSheet()?.name)
            }
        }
        viewModel.getResultLiveData().observe(viewLifecycleOwner) { result ->
            val (done, action) = result ?: return@observe
            // Only the action "Delete" counts as a deletion; any other action finishes as an
            // update.
            if (done) finishWithResult(action == "Delete")
        }

        // A restored fragment whose view model holds the sheet shows it again with the name being
        // edited, as its views keep no text of their own; otherwise the sheet is loaded.
        if (savedInstanceState != null && viewModel.getSheet()?.id != null) showSheet(viewModel.getName())
        else viewModel.fetchMarketWatchData()
    }

    /** Shows the loaded sheet, with [name] in the name field. */
    private fun showSheet(name: String?) {
        binding.errorText.setVisible(false)
        val sheet = viewModel.getSheet()
        binding.nameInputLayout.inputEditTextView.setText(name)
        // Falls back to the description when the sheet has no search summary.
        binding.filtersSummary.text = sheet?.searchSummary ?: sheet?.description
        updateSaveButton()
    }

    private fun updateSaveButton() {
        // Compares the field's text rather than the view model's name; the two match once the text
        // listener has run.
        binding.saveButton.isEnabled = viewModel.hasChanges(binding.nameInputLayout.inputEditTextView.text.toString())
    }

    private fun openFilters() {
        val intent = Intent(requireContext(), SearchFilterActivity::class.java).apply {
            putExtra("search_container_search_query", viewModel.getSearchQuery())
            putExtra("edit_market_watch_filters", true)
            putExtra("is_market_watch", true)
        }
        // The result comes back in onActivityResult under REQUEST_CODE_FILTERS.
        startActivityForResult(intent, REQUEST_CODE_FILTERS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FILTERS) {
            (data?.getSerializableExtra("search_query") as? SearchQuery)?.let {
                viewModel.setSearchQuery(it)
                updateSaveButton()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun confirmDelete() {
        // The title wraps the trimmed name in quote marks. The first callback shows the spinner
        // and starts the delete, and the second callback is empty.
        ConfirmationDialog(
            requireActivity(),
            getString(R.string.market_watch_delete_title, "\"", viewModel.getSheet()?.name?.trim(), "\""),
            getString(R.string.market_watch_delete_subtitle),
            getString(R.string.delete),
            getString(R.string.cancel),
            {
                binding.progressBar.setVisible(true)
                viewModel.deleteMarketWatch()
            },
            {}
        ).create().show()
    }

    private fun finishWithResult(deleted: Boolean) {
        // The id is the one this fragment was opened with, not one read back from the view model.
        val result = Intent()
            .putExtra("market_watch_id", marketWatchId)
            .putExtra("is_market_watch_deleted", deleted)
            .putExtra("snack_bar_message", getString(if (deleted) R.string.market_watch_deleted else R.string.market_watch_updated))
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }

    companion object {
        private const val ARG_MARKET_WATCH_ID = "market_watch_id"
        private const val REQUEST_CODE_FILTERS = 60

        fun newInstance(marketWatchId: String) = EditMarketWatchFragment().apply {
            arguments = Bundle().apply { putString(ARG_MARKET_WATCH_ID, marketWatchId) }
        }
    }
}
