/*
 * Shows one building's units for a single transaction status as a paged list, with a sort sheet
 * and, for some statuses, multi-select sharing. The view model is built lazily from the fragment
 * arguments, and that same initializer sets summarizedCount and selectionEnabled. The view model
 * therefore has to be touched before the adapter is created. Checkbox taps record adapter
 * positions in selectedPositions, which drives the bottom action bar. While anything is selected,
 * back and navigation presses clear the selection instead of leaving the screen.
 */
package com.cydevex.compass.buildings.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apiv3.gen.messier.helpers.TransactionListingStatus
import apiv3.gen.search.search.SORT_ORDER

import com.cydevex.compass.R
import com.cydevex.compass.buildings.adapters.BuildingUnitsAdapter
import com.cydevex.compass.common.bottomSheetfragments.RadioButtonSelectionBottomSheetFragment
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.ShareBottomSheetFragment
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.designsystem.library.components.CompassSubToolbar
import com.cydevex.designsystem.library.enums.SnackBarType

import unnamed.AppComponent
import unnamed.BuildingTransactionsViewModel
import unnamed.EndlessScrollListener
import unnamed.FragmentBuildingUnitsBinding
import unnamed.CompletionListener2
import unnamed.UnitCountText
import unnamed.ViewModelFactory
import unnamed.statusBarHeight
import unnamed.isCapitalEdgeListings
import unnamed.orZero
import unnamed.requireAppCompatActivity
import unnamed.screenName
import unnamed.showAutoHidingDesignSystemSnackbar
import unnamed.sortOrdersForBuildings
import unnamed.titleRes
import unnamed.titleResForBuildings
import unnamed.transactionViewModel

class BuildingUnitsFragment :
    BaseFragment(),
    CompletionListener2 {

    private lateinit var binding: FragmentBuildingUnitsBinding
    /**
     * Passed to UnitCountText alongside the loaded total; it is set from the arguments only when
     * the view model initializer runs.
     */
    private var summarizedCount: Int = 0
    /**
     * Holds adapter positions, not listing ids, so it is cleared whenever the list is replaced, as
     * on a sort change.
     */
    private val selectedPositions: HashSet<Int> = hashSetOf()

    /**
     * The selectionEnabled argument is read before viewModel, so it is false unless the view model
     * already exists. onViewCreated calls setUpToolbar, which reads viewModel.status, before
     * setUpRecyclerView first touches this adapter.
     */
    private val buildingUnitsAdapter: BuildingUnitsAdapter by lazy {
        BuildingUnitsAdapter(
            selectionEnabled,
            ::onCheckboxClicked,
            ::onItemClick,
            viewModel.user?.isAgent == true
        )
    }

    private var selectionEnabled: Boolean = false

    private val viewModel: BuildingTransactionsViewModel by lazy {
        val buildingId = arguments?.getString(BUILDING_ID_ARG_KEY) ?: ""
        val status =
            arguments?.getSerializable(STATUS_ARG_KEY) as TransactionListingStatus
        // The arguments are always filled by newInstance, so the zero fallback applies only to
        // fragments created some other way.
        summarizedCount = arguments?.getInt(SUMMARIZED_COUNT_ARG_KEY) ?: 0
        // A side effect of the lazy block: selection is enabled only for statuses where
        // isCapitalEdgeListings is true.
        selectionEnabled = status.isCapitalEdgeListings()
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent
                    .from(requireContext())
                    .transactionViewModel(buildingId, status)
            }
        ).get(BuildingTransactionsViewModel::class.java)
    }

    /**
     * Refreshes rows from the lowest selected position, passing max plus one as the second
     * argument. For the selection {3, 7} that gives notifyItemRangeChanged(3, 8). An empty set
     * gives (0, 1).
     */
    private fun clearSelection() {
        val topPosition = selectedPositions.minOrNull() ?: 0
        val bottomPosition = (selectedPositions.maxOrNull() ?: 0) + 1
        selectedPositions.clear()
        // Every item's flag is reset, not just the selected ones, so no stale checkbox state
        // survives in the list.
        buildingUnitsAdapter.currentList.forEach {
            it.isSelected = false
        }
        buildingUnitsAdapter.notifyItemRangeChanged(topPosition, bottomPosition)
        updateBottomBar()
    }

    private fun onCheckboxClicked(isSelected: Boolean, position: Int) {
        // Mutates the item in place inside the adapter's current list, so only notifyItemChanged
        // makes the row redraw.
        buildingUnitsAdapter.currentList[position].isSelected = isSelected
        if (isSelected) {
            selectedPositions.add(position)
        } else {
            selectedPositions.remove(position)
        }
        buildingUnitsAdapter.notifyItemChanged(position)
        updateBottomBar()
    }

    override fun shouldShowToolbar(): Boolean = false

    /**
     * Forwards each page number that EndlessScrollListener asks for to the view model; new items
     * then arrive through the unitsByStatus observer.
     */
    private class PagingScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: BuildingUnitsFragment
    ) : EndlessScrollListener(layoutManager) {
        override fun onLoadMore(currentPage: Int, recyclerView: RecyclerView) {
            fragment.viewModel.loadPage(currentPage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { fragmentActivity ->
            fragmentActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (selectedPositions.isEmpty()) {
                        fragmentActivity.supportFragmentManager.popBackStack()
                    } else {
                        clearSelection()
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /* Inflate the layout for this fragment */
        binding = FragmentBuildingUnitsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpToolbar()
        setUpRecyclerView()
        setUpBottomActionBar()
    }

    /**
     * Shows a success snackbar for a completed clipboard copy, anchored to the bottom action bar
     * so it appears above it.
     */
    override fun onComplete() {
        binding.buildingUnitsFragment.showAutoHidingDesignSystemSnackbar(
            message = getString(R.string.copy_to_clipboard_success_message),
            type = SnackBarType.SUCCESS,
            screenName = screenName(),
            anchorView = binding.bottomActionBar
        )
    }

    /**
     * The extras tell the detail screen that it was opened from the building page.
     */
    private fun onItemClick(context: Context, listingId: String?) {
        val intent = Intent(context, ListingDetailV2Activity::class.java)
        intent.putExtra("listing_id", listingId)
        intent.putExtra("opened_from_building", true)
        intent.putExtra("feature", "building_page")
        context.startActivity(intent)
    }

    private fun onStartIconClicked(view: View) {
        clearSelection()
    }

    /**
     * Mirrors the back-press callback: it goes back only when nothing is selected.
     */
    private fun onNavigationClicked(activity: AppCompatActivity, view: View) {
        if (selectedPositions.isEmpty()) {
            activity.onBackPressed()
        } else {
            clearSelection()
        }
    }

    private fun onSortClicked(toolbar: CompassSubToolbar, view: View) {
        showSortSheet(toolbar.context)
    }

    private fun showSortSheet(context: Context) {
        val bottomSheetDialog = RadioButtonSelectionBottomSheetFragment.newInstance(
            title = getString(R.string.sort),
            itemList = SORT_ORDER.sortOrdersForBuildings().map {
                it.titleResForBuildings?.let { titleRes -> context.getString(titleRes) } ?: ""
            },
            selectedPosition = SORT_ORDER.sortOrdersForBuildings().indexOf(viewModel.sortOrder)
        )
        bottomSheetDialog.listener = (object :
            RadioButtonSelectionBottomSheetFragment.ItemSelectedListener {
            // The order of these steps matters. The selection is cleared while the old rows still
            // exist, the adapter is emptied, and then the first page is requested again under the
            // new order.
            override fun onItemSelected(position: Int) {
                clearSelection()
                viewModel.updateSortOrder(SORT_ORDER.sortOrdersForBuildings()[position])
                buildingUnitsAdapter.submitList(emptyList())
                viewModel.loadPage(0)
            }
        })
        childFragmentManager.commit {
            add(bottomSheetDialog, "buildingUnitsSortSheet")
        }
    }

    private fun setUpToolbar() {
        val activity = requireAppCompatActivity()
        binding.toolbar.apply {
            // The title comes from the status, and this is the first access to viewModel in
            // onViewCreated.
            setTitle(context.getString(viewModel.status.titleRes))
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                this@BuildingUnitsFragment.activity?.statusBarHeight.orZero()
            setNavigationOnClickListener { view -> onNavigationClicked(activity, view) }
        }
        binding.subToolbar.apply {
            // Only the subtoolbar's last end button is wired, and it opens the sort sheet.
            getFirstButtonFromEnd()?.setOnClickListener { view -> onSortClicked(this, view) }
        }
    }

    private fun setUpRecyclerView() {
        binding.unitsRecyclerView.apply {
            val layoutManager = LinearLayoutManager(context)
            setLayoutManager(layoutManager)
            adapter = buildingUnitsAdapter
            addOnScrollListener(PagingScrollListener(layoutManager, this@BuildingUnitsFragment))
        }

        viewModel.unitsByStatus.observe(viewLifecycleOwner) {
            // The spinner stays visible while the map is empty. It hides as soon as any status has
            // data, even if this status has none.
            binding.cpiLoader.isVisible = it.isNullOrEmpty()
            // Results are keyed by the status ordinal as a string. For example, ordinal 2 reads
            // the entry "2".
            it[viewModel.status.ordinal.toString()]?.let { data ->
                buildingUnitsAdapter.submitList(data.items)
                context?.let { context ->
                    binding.subToolbar.setStartText(
                        UnitCountText.format(
                            context, data.totalCount, summarizedCount, viewModel.status
                        )
                    )
                }
            }
        }
    }

    private fun updateBottomBar() {
        binding.bottomActionBar.apply {
            if (selectedPositions.isEmpty()) {
                isVisible = false
            } else {
                // The title shows the number of selected rows, for example 3 for three checked
                // units.
                setActionBarTitle(getString(R.string.selected, selectedPositions.size))
                isVisible = true
            }
        }
    }

    private fun shareSelected(view: View) {
        val shareItems = arrayListOf<Pair<String, String>>()
        // A HashSet has no defined order, so the share entries need not follow list order.
        selectedPositions.forEach {
            // A position with no loaded listing still adds an entry, with an empty URL and an empty
            // image URL.
            val listing = viewModel.unitsByStatus.value
                ?.get(viewModel.status.ordinal.toString())
                ?.items
                ?.get(it)
                ?.unit
            shareItems.add(
                Pair(
                    listing?.pageLink.orEmpty(),
                    listing?.media?.getOrNull(0)?.originalURL ?: ""
                )
            )
        }
        ShareBottomSheetFragment.newInstance(shareItems)
            .show(childFragmentManager, "ShareBottomSheetFragment")
    }

    /**
     * The start icon clears the selection, and the primary icon shares the selected listings.
     */
    private fun setUpBottomActionBar() {
        binding.bottomActionBar.apply {
            setStartIconClickListener { view -> onStartIconClicked(view) }
            setPrimaryIconClickListener({ view -> shareSelected(view) }, isRotated = true)
        }
    }

    companion object {

        private const val BUILDING_ID_ARG_KEY = "buildingId"

        private const val STATUS_ARG_KEY = "status"

        private const val SUMMARIZED_COUNT_ARG_KEY = "summarizedCount"

        /**
         * Used by callers as the fragment transaction tag.
         */
        val TAG: String = BuildingUnitsFragment::class.java.simpleName

        /**
         * Packs the building id, the status (as a Serializable) and the summary count into the
         * arguments that the viewModel initializer reads back.
         */
        fun newInstance(
            buildingID: String,
            status: TransactionListingStatus,
            summarizedCount: Int
        ): BuildingUnitsFragment {
            return BuildingUnitsFragment().apply {
                arguments = Bundle().apply {
                    putString(BUILDING_ID_ARG_KEY, buildingID)
                    putSerializable(STATUS_ARG_KEY, status)
                    putInt(SUMMARIZED_COUNT_ARG_KEY, summarizedCount)
                }
            }
        }
    }
}
