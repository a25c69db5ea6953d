/*
 * Shows one market watch's listings from the nav arguments. The view model is built with the hot
 * sheet id, time period and status-or-change value, and the adapter gets the same value. The view
 * model owns paging, sorting and the time window. This fragment forwards scroll ends, swipe
 * refresh and sub-toolbar choices to it. It also mirrors the view model's LiveData: the items, the
 * total count, the loading state and the active time index. The first fetch runs only when the
 * view model has no items yet, so a recreated view reuses what is already loaded.
 */
package com.cydevex.compass.marketwatch.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.common.bottomSheetfragments.RadioButtonSelectionBottomSheetFragment
import com.cydevex.compass.factories.marketWatchListingsViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.marketwatch.adapter.MarketWatchListingsAdapter
import com.cydevex.compass.marketwatch.viewModels.MarketWatchListingsViewModel
import com.cydevex.compass.models.marketwatch.MarketWatchInfo
import java.text.NumberFormat
import java.util.Locale
import unnamed.AppComponent
import unnamed.EndlessScrollListener
import unnamed.FragmentMarketWatchListingsBinding
import unnamed.MarketWatchListingsFragmentArgs
import unnamed.ViewModelFactory
import unnamed.orZero
import unnamed.setVisible

/**
 * The listings of one market watch, kept to the metric tapped on its summary (a status or change,
 * or all of them for the total), in a time window and a sort order the sub-toolbar picks; pages
 * load as the list scrolls, and a tapped listing opens its detail.
 */
class MarketWatchListingsFragment : BaseFragment() {

    private val navArgs: MarketWatchListingsFragmentArgs by navArgs()

    private val viewModel: MarketWatchListingsViewModel by lazy {
        val data = navArgs.navData
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).viewModelFactory()
                .marketWatchListingsViewModel(data?.hotsheetId, data?.timePeriodHours, data?.statusOrChange)
        })[MarketWatchListingsViewModel::class.java]
    }

    private lateinit var binding: FragmentMarketWatchListingsBinding

    private val adapter by lazy {
        // The second callback ignores both its arguments, so that adapter action does nothing
        // here.
        MarketWatchListingsAdapter(::openListing, { _, _ -> }, navArgs.navData?.statusOrChange)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarketWatchListingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = navArgs.navData?.hotsheetName
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            // Each onLoadMore asks the view model for the next page; the page number passed in is
            // not used.
            override fun onLoadMore(page: Int, view: RecyclerView) = viewModel.loadMore()
        })

        with(binding.subToolbar) {
            // Shows a zero count until totalResults first emits.
            startText = resources.getQuantityString(R.plurals.result_count, 0, 0)
            firstButtonFromEndText = viewModel.sortOptions[viewModel.sortIndex]
            // Starts on the first time option's label; the activeHoursFilter observer replaces it
            // once that LiveData emits.
            secondButtonFromEndText = MarketWatchInfo.getTimeFilterLabel(context, viewModel.timeHoursOptions[0])
            setFirstButtonFromEndClickListener {
                showRadioSelectionSheet(viewModel.sortOptions, viewModel.sortIndex, getString(R.string.sort_by)) {
                    viewModel.applySortOption(it)
                    // Set here right after applying, because no observer updates the sort label.
                    firstButtonFromEndText = viewModel.sortOptions[it]
                }
            }
            setSecondButtonFromEndClickListener {
                // A null active index preselects option 0.
                showRadioSelectionSheet(viewModel.timeHoursOptions, viewModel.activeHoursFilter.value ?: 0,
                    getString(R.string.updated_in_the_past)) { viewModel.applyTimeFilter(it) }
            }
        }
        // Reloads with the current time window; the refresh spinner is cleared by the next loading
        // emission.
        binding.swipeRefresh.setOnRefreshListener { viewModel.reloadWithHours(viewModel.timeHours) }

        viewModel.marketWatchResponse.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
            // Shown only when the list is empty and loading is exactly false, so a null loading
            // value keeps it hidden.
            binding.emptyState.setVisible(items.isEmpty() && viewModel.loading.value == false)
        }
        viewModel.totalResults.observe(viewLifecycleOwner) {
            // The count is grouped with US separators, so 1234 shows as "1,234", while the plural
            // form is picked from the raw number; a null total counts as 0.
            val count = NumberFormat.getNumberInstance(Locale.US).format(it.orZero())
            binding.subToolbar.startText = resources.getQuantityString(R.plurals.result_count, it.orZero(), count)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefresh.isRefreshing = false
            binding.progressBar.setVisible(loading == true)
            binding.emptyState.setVisible(loading == false && adapter.itemCount == 0)
            // The error text replaces the empty-state text only after loading ends with an error,
            // and it shows only while the list is empty too.
            if (loading == false && viewModel.hasError) binding.emptyState.setText(R.string.unable_to_load_market_watch)
        }
        viewModel.activeHoursFilter.observe(viewLifecycleOwner) {
            binding.subToolbar.secondButtonFromEndText =
                MarketWatchInfo.getTimeFilterLabel(requireContext(), viewModel.timeHoursOptions[it])
        }

        // Skipped when the view model already holds items, so returning to this screen does not
        // refetch.
        if (viewModel.marketWatchResponse.value == null) viewModel.fetchData(navArgs.navData?.timePeriodHours)
        // Tracked on every view creation, including after a restore.
        viewModel.trackHotSheetViewed(navArgs.navData?.hotsheetId)
    }

    private fun openListing(listingId: String) {
        startActivity(Intent(requireContext(), ListingDetailV2Activity::class.java).apply {
            putExtra("listing_id", listingId)
            putExtra("feature", "market_watch")
        })
    }

    private fun showRadioSelectionSheet(list: List<String>, selectedIndex: Int, title: String, onSelected: (Int) -> Unit) {
        val sheet = RadioButtonSelectionBottomSheetFragment.newInstance(title, list, selectedIndex)
        sheet.listener = RadioButtonSelectionBottomSheetFragment.ItemSelectedListener { onSelected(it) }
        // Added to the activity's fragment manager without a tag rather than as a child of this
        // fragment; with no activity, nothing is shown.
        activity?.supportFragmentManager?.beginTransaction()?.add(sheet, null)?.commit()
    }
}
