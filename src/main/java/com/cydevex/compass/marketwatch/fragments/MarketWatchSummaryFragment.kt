/*
 * Shows a summary of one market watch as a list of metric cards, with a result count, a time-frame
 * selector, a filters button and edit/delete menu actions. onViewCreated fills in placeholder
 * toolbar text, registers observers on the view model and then asks it to refresh, so the view
 * model's LiveData and flow emissions drive every later UI update. User choices either go straight
 * to the view model (time frame, delete) or open another activity whose result returns through
 * onActivityResult under request code 59 (edit) or 60 (filters). The view model, adapter and nav
 * controller are created lazily, and binding is assigned in onCreateView, so none of them may be
 * touched before the view exists.
 */
package com.cydevex.compass.marketwatch.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.activities.listings.SearchFilterActivity
import com.cydevex.compass.common.bottomSheetfragments.RadioButtonSelectionBottomSheetFragment
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.marketwatch.activities.EditMarketWatchActivity
import com.cydevex.compass.marketwatch.viewModels.MarketWatchSummaryViewModel
import com.cydevex.compass.models.marketwatch.MarketWatchInfo
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.models.nav.MarketWatchListingsFragmentNavData
import java.text.NumberFormat
import java.util.Locale
import unnamed.AppComponent
import unnamed.ConfirmationDialog
import unnamed.FragmentMarketWatchSummaryBinding
import unnamed.MarketWatchItem
import unnamed.MarketWatchSummaryFragmentArgs
import unnamed.MetricListAdapter
import unnamed.NavigationHost
import unnamed.navigateSafely
import unnamed.orFalse
import unnamed.orZero
import com.cydevex.compass.factories.marketWatchSummaryViewModel

class MarketWatchSummaryFragment : BaseFragment(), NavigationHost {

    /**
     * Arguments come from the navigation graph; navData is nullable, so every id and name taken
     * from it here may be null.
     */
    private val navArgs: MarketWatchSummaryFragmentArgs by navArgs()

    /**
     * Lazy so that requireContext runs on first use, which is initSubToolbar inside onViewCreated,
     * when the fragment is attached. The view model is keyed on the hot sheet id and name from the
     * nav arguments.
     */
    private val viewModel: MarketWatchSummaryViewModel by lazy {
        AppComponent.from(requireContext()).viewModelFactory()
            .marketWatchSummaryViewModel(navArgs.navData?.hotsheetId, navArgs.navData?.hotSheetName)
    }
    /**
     * Each tapped card is handed to onMetricCardClicked.
     */
    private val marketWatchSummaryAdapter: MetricListAdapter by lazy { MetricListAdapter(::onMetricCardClicked) }

    /**
     * Casts the parent without a check, so this fragment must be hosted directly inside a
     * NavHostFragment; it is first resolved on back navigation or on a card click.
     */
    private val navController: NavController by lazy {
        (parentFragment as NavHostFragment).navController
    }


    /**
     * Assigned in onCreateView; every other method reads it afterwards.
     */
    private lateinit var binding: FragmentMarketWatchSummaryBinding

    /**
     * Sets placeholder text that the observers in setUpBindings overwrite: a result count of zero,
     * and a time label for the first timeHours entry until activePastHoursFilter emits.
     */
    private fun initSubToolbar() = with(binding.subToolbar) {
        val countStartText = resources
            .getQuantityString(
                R.plurals.result_count,
                0,
                0,
            )

        startText = countStartText
        firstButtonFromEndText = getString(R.string.filters)
        secondButtonFromEndText = MarketWatchInfo.getTimeFilterLabel(context, viewModel.timeHours[0])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMarketWatchSummaryBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The placeholders come first and the observers second, so observed values replace the
        // placeholders; refreshData runs only after the observers are attached.
        initSubToolbar()
        setUpBindings()
        setUpToolbarButtons()
        setUpToolbar()

        viewModel.refreshData()
        viewModel.trackHotSheetSummaryViewed(navArgs.navData?.hotsheetId)
    }

    private fun setUpBindings() {

        setUpRecyclerView()

        binding.swipeRefresh.setOnRefreshListener { refreshSummary() }

        // While loading, the spinning progress bar replaces the swipe indicator, and both
        // sub-toolbar buttons are disabled so filters and time frame cannot change mid-load.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
            binding.marketWatchProgressBar.isVisible = it

            binding.subToolbar.firstButtonFromEnd?.isEnabled = !it
            binding.subToolbar.secondButtonFromEnd.isEnabled = !it
        }

        viewModel.totalResults.observe(viewLifecycleOwner) {
            // A null total counts as 0. For example, 12345 is shown as "12,345" with US grouping,
            // while the raw 12345 picks the plural form.
            val count = NumberFormat.getNumberInstance(Locale.US).format(it.orZero())
            binding.subToolbar.startText = resources.getQuantityString(R.plurals.result_count, it.orZero(), count)
        }

        // The flow is observed through the view lifecycle. The toolbar title switches to the
        // loaded hot sheet name only when that name is non-null; otherwise the title set from the
        // nav arguments stays.
        viewModel.searchResults.asLiveData().observe(viewLifecycleOwner, {
            binding.swipeRefresh.isRefreshing = false
            viewModel.hotSheet.name?.let {
                binding.toolbar.title = it
            }
            marketWatchSummaryAdapter.setMetrics(it)
        })

        // Only a true value shows the confirmation and leaves the screen; false just stops the
        // swipe indicator.
        viewModel.deleteLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false

            if (it) {
                showSnackBar(getString(R.string.market_watch_deleted))
                navigateBack()
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.marketWatchProgressBar.isVisible = false

            showSnackBar(getString(R.string.error_message), SnackBarType.WARNING)
        }

        // The emitted value is an index into timeHours; for example, 2 shows the label for
        // timeHours[2].
        viewModel.activePastHoursFilter.observe(viewLifecycleOwner) {
            binding.subToolbar.secondButtonFromEndText = MarketWatchInfo.getTimeFilterLabel(
                requireContext(),
                viewModel.timeHours[it],
            )
        }
    }

    private fun setUpRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.adapter = marketWatchSummaryAdapter
    }

    private fun setUpToolbarButtons() {
        with(binding.subToolbar) {
            setFirstButtonFromEndClickListener { onFiltersClicked(it) }

            setSecondButtonFromEndClickListener { onTimeFrameClicked(it) }
        }
    }

    private fun onFiltersClicked(view: android.view.View) {

        // A null editedOnDesktop counts as false. When it is true, an explanatory dialog is shown
        // instead of the filter screen.
        if (viewModel.hotSheet.editedOnDesktop.orFalse()) {
            showEditNotAvailableDialog()
        } else {
            // Sends the current query and past-hours value; the chosen filters come back in
            // onActivityResult under code 60.
            val searchContainerIntent = Intent(this.context, SearchFilterActivity::class.java).apply {
                putExtra("search_container_search_query", viewModel.hotSheet.searchQuery)
                putExtra("edit_market_watch_filters", true)
                putExtra("is_market_watch", true)
                putExtra("time_frame", viewModel.pastHours)
            }
            startActivityForResult(searchContainerIntent, 60)
        }
    }

    private fun onTimeFrameClicked(view: android.view.View) {
        // Expects activePastHoursFilter to already hold a value when the button is tapped, because
        // it is read with a non-null assertion to preselect the current option.
        showRadioSelectionSheet(
            viewModel.timeHours,
            viewModel.activePastHoursFilter.value!!,
            getString(R.string.updated_in_the_past),
            MarketWatchInfo.TIME_HOURS,
        )
    }

    private fun setUpToolbar() = with(binding.toolbar) {
        title = navArgs.navData?.hotSheetName
        setNavigationOnClickListener{ onNavigationClicked(it) }
        setOnMenuItemClickListener { onMenuItemSelected(it) }
    }

    private fun onNavigationClicked(view: android.view.View) {
        activity?.onBackPressed()
    }

    /**
     * Returns true for every item, so unmatched ids are also reported as handled.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity?.onBackPressed()
            R.id.market_watch_popup_edit -> openEditScreen()
            R.id.market_watch_popup_delete -> showDeleteConfirmation()
        }

        return true
    }

    /**
     * A manual pull shows the swipe indicator instead of the progress bar; the loading observer
     * clears the indicator later.
     */
    private fun refreshSummary() {
        binding.swipeRefresh.isRefreshing = true
        binding.marketWatchProgressBar.isVisible = false

        viewModel.refreshData()
    }

    private fun navigateBack() {
        navController.navigateUp()
    }

    /**
     * The trimmed name is wrapped in quote characters passed as format arguments. Confirming calls
     * deleteMarketWatch, whose outcome comes back through deleteLiveData.
     */
    fun showDeleteConfirmation() = with(viewModel) {
        ConfirmationDialog(
            activity = requireActivity(),
            title = getString(R.string.market_watch_delete_title, "\"", hotSheetName?.trim(), "\""),
            message = getString(R.string.market_watch_delete_subtitle),
            positiveText = getString(R.string.delete),
            negativeText = getString(R.string.cancel),
            positiveAction = {
                deleteMarketWatch()
            },
            negativeAction = {},
        ).create().show()
    }

    /**
     * The result returns under code 59, and the new screen slides in from the right.
     */
    fun openEditScreen() {
        val intent = Intent(activity, EditMarketWatchActivity::class.java)
        intent.putExtra("market_watch_id", navArgs.navData?.hotsheetId)
        startActivityForResult(intent, 59)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.no_change)
    }

    /**
     * Skips navigation when the fragment is detached. The listing screen gets the loaded hot
     * sheet's id, name, desktop flag and period, plus the tapped card's statusOrChange.
     */
    private fun onMetricCardClicked(metricCard: MarketWatchItem) {
        if (context != null) {
            with(viewModel) {
                navController.navigateSafely(
                    MarketWatchSummaryFragmentDirections.actionToMarketWatchListings(
                        MarketWatchListingsFragmentNavData(
                            hotSheet.id,
                            hotSheet.name,
                            hotSheet.editedOnDesktop,
                            hotSheet.timePeriodHours,
                            metricCard.statusOrChange,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * info defaults to TIME_HOURS, and only that case reacts to a selection; any other value makes
     * the sheet a no-op.
     */
    private fun showRadioSelectionSheet(
        list: List<String>,
        selectedIndex: Int,
        title: String,
        info: MarketWatchInfo = MarketWatchInfo.TIME_HOURS,
    ) {
        val fragment = RadioButtonSelectionBottomSheetFragment.newInstance(
            title,
            list,
            selectedIndex,
        )
        fragment.listener = (
            object : RadioButtonSelectionBottomSheetFragment.ItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    when (info) {
                        MarketWatchInfo.TIME_HOURS -> {
                            // Updates the view model, then sets the label directly so the button
                            // reflects the choice at once, with the same label the
                            // activePastHoursFilter observer produces.
                            viewModel.selectTimeFilter(position)
                            binding.subToolbar.secondButtonFromEndText = MarketWatchInfo.getTimeFilterLabel(
                                requireContext(),
                                viewModel.timeHours[position],
                            )
                        }
                        else -> {}
                    }
                }
            }
        )
        // The sheet is added untagged through the activity's fragment manager; with no activity,
        // nothing is shown.
        val ft = activity?.supportFragmentManager?.beginTransaction()
        ft?.add(fragment, null)
        ft?.commit()
    }

    /**
     * A single acknowledgement dialog: the empty negativeText and no-op actions leave only OK, and
     * the message lists the hot sheet description as the applied filters.
     */
    fun showEditNotAvailableDialog() = ConfirmationDialog(
        activity = requireActivity(),
        title = getString(R.string.market_watch_filters),
        message = MarketWatchInfo.buildTitleSpan(
            requireContext(),
            getString(R.string.edit_market_watch_not_available_message),
            getString(R.string.applied_filters, viewModel.hotSheet.description),
        ),
        positiveText = getString(R.string.ok),
        negativeText = "",
        positiveAction = {},
        negativeAction = {},
    ).create().show()

    private fun showSnackBar(message: String, type: SnackBarType = SnackBarType.SUCCESS) {
        // Shows nothing when mainActivityListener is null; the snackbar is tied to this fragment's
        // lifecycle scope.
        mainActivityListener?.showSnackBar(message = message, type = type, scope = lifecycleScope)
    }

    /**
     * resultCode is not checked; each branch decides only from the extras present in data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Returning from the edit screen
            59 -> {
                // Only when a snackbar message is returned does the screen either leave (if
                // deleted) or reload; the edit is tracked in every case, with an id that may be
                // null.
                val snackBarMessage = data?.getStringExtra("snack_bar_message")
                val marketWatchId = data?.getStringExtra("market_watch_id")

                val isDeleted = data?.getBooleanExtra("is_market_watch_deleted", false)
                snackBarMessage?.let {
                    showSnackBar(it)
                    if (isDeleted.orFalse()) {
                        navigateBack()
                    } else {
                        viewModel.refreshData()
                    }
                }
                viewModel.trackHotSheetEdited(marketWatchId)
            }

            // Returning from the filters screen
            60 -> {
                // A missing or non-SearchQuery result returns early, which also skips the super
                // call at the end.
                val searchQuery = data?.getSerializableExtra("search_query") as? SearchQuery ?: return
                // data cannot be null here, because the cast above succeeded.
                val timeFrame = data?.getStringExtra("time_frame")
                viewModel.updateMarketWatch(searchQuery, timeFrame)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
