/*
 * Drives a fixed three-row RecyclerView for a building's units page. Row 0 shows active sales and
 * active rentals together in a HeterogeneousUnitsListView, and rows 1 and 2 show past sales and
 * past rentals each in a HomogeneousUnitsListView. Units are read from buildingUnits, keyed by the
 * status's ordinal as a string, while summarizedInfo supplies the first value of its pair to the
 * count header and the all-units fragment. Each section that has units gets a nested
 * UnitsListAdapter whose item clicks open the listing detail activity, plus a view-all button that
 * adds BuildingUnitsFragment on top and records a back stack entry.
 */
package com.cydevex.compass.buildings.adapters.units

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.messier.helpers.TransactionListingStatus
import com.cydevex.compass.R
import com.cydevex.compass.buildings.fragments.BuildingUnitsFragment
import com.cydevex.compass.buildings.views.HeterogeneousUnitsListView
import com.cydevex.compass.buildings.views.HomogeneousUnitsListView
import com.cydevex.compass.extensions.findFragmentActivity
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.SchoolsTracker
import unnamed.UnitCountText
import unnamed.UnitListStyle
import unnamed.BuildingTransactionsViewModel

class UnitsPageAdapter internal constructor(
    private val buildingUnits: Map<String, BuildingTransactionsViewModel.UnitsPage>,
    private val buildingIdSHA: String,
    private val summarizedInfo: Map<TransactionListingStatus, Pair<Int, Int>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Ids come from getItemId, which returns the position, so each of the three fixed rows
        // keeps one id across rebinds.
        setHasStableIds(true)
    }

    // region Utility Methods

    /**
     * Gets the localized suffix string based on the unit status.
     *
     * @param context The context used to resolve the string
     * @param status The unit status
     * @return The localized suffix string
     */
    private fun getStatusSuffix(
        context: Context,
        status: TransactionListingStatus,
    ): String = when (status) {
        // The when has no else branch, so as an expression it compiles only while these four
        // branches cover every enum value; a new status needs its own suffix here.
        TransactionListingStatus.ACTIVE_SALES ->
            context.getString(R.string.active_sales_button_suffix)
        TransactionListingStatus.PAST_SALES ->
            context.getString(R.string.past_sales_button_suffix)
        TransactionListingStatus.ACTIVE_RENTALS ->
            context.getString(R.string.active_rentals_button_suffix)
        TransactionListingStatus.PAST_RENTALS ->
            context.getString(R.string.past_rentals_button_suffix)
    }

    /**
     * Maps position to unit status
     *
     * Position 0: HeterogeneousUnitsListView
     */
    private fun statusForPosition(position: Int): TransactionListingStatus? = when (position) {
        // Position 0 returns null because that row is the heterogeneous view, which binds both
        // active statuses itself.
        1 -> TransactionListingStatus.PAST_SALES
        2 -> TransactionListingStatus.PAST_RENTALS
        else -> null
    }

    /**
     * The map key is the enum ordinal as text, so a status with ordinal 1 reads key "1";
     * reordering the enum changes which page is read. A missing page counts as 0.
     */
    private fun getUnitCount(status: TransactionListingStatus): Int = buildingUnits[status.ordinal.toString()]?.totalCount ?: 0

    /**
     * Flattens the page's items to their unit field; a missing page gives an empty list.
     */
    private fun getUnits(status: TransactionListingStatus): List<ProcessedListing> = (buildingUnits[status.ordinal.toString()]?.items ?: emptyList()).map { it.unit }

    // endregion

    // region View Setup Methods
    /**
     * Opens the ListingDetailV2Activity for the given listing ID.
     */
    private fun onItemClick(
        context: Context,
        listingId: String?,
    ) {
        // listingId is passed through even when null.
        val intent = Intent(context, ListingDetailV2Activity::class.java)
        intent.putExtra("listing_id", listingId)
        intent.putExtra("opened_from_building", true)
        intent.putExtra("feature", "building_page")
        context.startActivity(intent)
    }

    /**
     * Sets up the HeterogeneousUnitsListView section with sales and rentals.
     */
    private fun setupHeterogeneousSections(view: HeterogeneousUnitsListView) {
        val activeSalesStatus = TransactionListingStatus.ACTIVE_SALES
        val activeRentalsStatus = TransactionListingStatus.ACTIVE_RENTALS

        val salesUnits = getUnits(activeSalesStatus)
        val rentalUnits = getUnits(activeRentalsStatus)
        // Traces: sales 0 and rentals 7 give 0 sales and 5 rentals; sales 4 and rentals 0 give 3,
        // then 0, then 5, so 4 sales are taken; sales 2 and rentals 2 give 2 each; both empty give
        // 0 and 0.
        val startingSalesUnitsAmount = salesUnits.size.coerceAtMost(3)
        // When one section is empty, the other one shows more units
        val startingRentalsUnitsAmount =
            if (startingSalesUnitsAmount == 0) 5 else rentalUnits.size.coerceAtMost(3)
        // Depends on the rentals amount computed just above, so the two lines can't swap order.
        val salesUnitsAmount = if (startingRentalsUnitsAmount == 0) 5 else startingSalesUnitsAmount
        val firstSalesUnits = salesUnits.take(salesUnitsAmount)
        val firstRentalUnits = rentalUnits.take(startingRentalsUnitsAmount)
        // A mode method is called only when at least one side is empty; when both have units no
        // show method is called here.
        if (firstSalesUnits.isEmpty() || firstRentalUnits.isEmpty()) {
            if (firstSalesUnits.isNotEmpty()) {
                view.showSalesOnly()
            } else if (firstRentalUnits.isNotEmpty()) {
                view.showRentalsOnly()
            } else {
                view.showNoUnits()
            }
        }

        // setupSectionWithData does nothing for an empty list, so an empty side keeps the state
        // set by the mode call above. Both sections share noUnitsAvailable, and either non-empty
        // one hides it.
        setupSectionWithData(
            units = firstSalesUnits,
            recyclerView = view.salesRecyclerView,
            button = view.salesViewAllUnitsButton,
            errorTextView = view.noUnitsAvailable,
            status = activeSalesStatus,
        )

        setupSectionWithData(
            units = firstRentalUnits,
            recyclerView = view.rentalsRecyclerView,
            button = view.rentalsViewAllUnitsButton,
            errorTextView = view.noUnitsAvailable,
            status = activeRentalsStatus,
        )
    }

    /**
     * Sets up a HomogeneousUnitsListView section with the units for the given status.
     */
    private fun setupSectionForStatus(
        status: TransactionListingStatus,
        view: HomogeneousUnitsListView,
    ) {
        // Unlike the heterogeneous row, the full unit list is passed with no cap.
        val units = getUnits(status)
        if (units.isEmpty()) {
            // On empty input the message gets the status suffix and the list, button and count
            // setup are skipped.
            view.showNoUnits(getStatusSuffix(view.context, status))
        } else {
            setupSectionWithData(
                units = units,
                recyclerView = view.recyclerView,
                button = view.viewAllUnitsButton,
                errorTextView = view.noUnitsAvailable,
                countTextView = view.countSubHeader,
                status = status,
            )
        }
    }

    /**
     * Sets up a section with data by configuring its RecyclerView, adapter, and button.
     * @param units The units to display.
     * @param recyclerView The RecyclerView to display the units.
     * @param button The button to view all units.
     * @param errorTextView The text view to show when there are no units.
     * @param countTextView The text view to show the count of units. Optional.
     * @param status The status of the units (ACTIVE_SALES, ACTIVE_RENTALS, PAST_SALES, PAST_RENTALS).
     */
    private fun setupSectionWithData(
        units: List<ProcessedListing>,
        recyclerView: RecyclerView,
        button: CompassMaterialButton,
        errorTextView: CompassTextView,
        countTextView: CompassTextView? = null,
        status: TransactionListingStatus,
    ) {
        // Empty input leaves every view untouched; callers show their own empty state first.
        if (units.isNotEmpty()) {
            countTextView?.let {
                // Only homogeneous sections pass a countTextView. The count uses the page's
                // totalCount and the first value of summarizedInfo's pair, which falls back to 0
                // when the status has no entry.
                it.text = UnitCountText.format(
                    context = it.context,
                    unitCount = getUnitCount(status),
                    maxDisplayedAmount = summarizedInfo[status]?.first ?: 0,
                    status = status,
                )

                it.visibility = View.VISIBLE
            }
            errorTextView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // A new adapter and layout manager are attached on every bind, replacing any from a
            // previous bind of a recycled row.
            recyclerView.adapter =
                UnitsListAdapter(
                    showDetails = UnitListStyle.showDetails(status),
                    units = units,
                    onItemClick = ::onItemClick,
                )
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            button.visibility = View.VISIBLE
            // Fills the view_all_units format with the suffix and the page's totalCount, which can
            // be larger than the number of units listed.
            button.text = String.format(
                button.context.getString(R.string.view_all_units),
                getStatusSuffix(button.context, status),
                getUnitCount(status),
            )
            // Setting the listener on each bind replaces the one from an earlier bind, so a click
            // always uses the current status.
            button.setOnClickListener {
                onViewAllClicked(button, status)
            }
        }
    }

    // endregion

    // region Adapter Methods
    class HeterogeneousUnitsHolder(
        val heterogeneousUnitsListView: HeterogeneousUnitsListView,
    ) : RecyclerView.ViewHolder(heterogeneousUnitsListView)

    /**
     * Holds a row for one past status; onBindViewHolder tells the two holder kinds apart by type.
     */
    class HomogeneousUnitsHolder(
        val homogeneousUnitsListView: HomogeneousUnitsListView,
    ) : RecyclerView.ViewHolder(homogeneousUnitsListView)

    /**
     * viewType comes from getItemViewType, and both branches size the row to match its parent in
     * width and height.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        if (viewType == TYPE_HETEROGENEOUS) {
            HeterogeneousUnitsListView(parent.context).apply {
                layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT,
                    )
            }.run {
                HeterogeneousUnitsHolder(this)
            }
        } else {
            HomogeneousUnitsListView(parent.context).apply {
                layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.MATCH_PARENT,
                    )
            }.run {
                HomogeneousUnitsHolder(this)
            }
        }

    /**
     * Returns the item view type based on the position.
     * Position 0 is the HeterogeneousUnitsListView, the rest are HomogeneousUnitsListView for PAST_SALES and PAST_RENTALS.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HETEROGENEOUS else TYPE_HOMOGENEOUS

    /**
     * The count is fixed at three rows whatever the data, because empty sections show their own
     * no-units state.
     */
    override fun getItemCount(): Int = 3

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Dispatches on the holder class; statusForPosition gives null only for position 0, which
        // holds a heterogeneous holder, so the let skips any other mismatch.
        if (holder is HomogeneousUnitsHolder) {
            statusForPosition(position)?.let { status ->
                setupSectionForStatus(status, holder.homogeneousUnitsListView)
            }
        } else if (holder is HeterogeneousUnitsHolder) {
            setupHeterogeneousSections(holder.heterogeneousUnitsListView)
        }
    }

    /**
     * Position works as a stable id because the row set never changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    private fun onViewAllClicked(
        button: CompassMaterialButton,
        status: TransactionListingStatus,
    ) {
        // Tracking runs before navigation, even if no activity is found.
        SchoolsTracker.trackSection("units")
        val activity = button.context.findFragmentActivity()
        // If no activity is found, the null-aware calls skip the transaction. The fragment is
        // added over the current content of fcv_container rather than replacing it, and the back
        // stack entry lets back remove it.
        activity?.supportFragmentManager?.commit {
            add(
                R.id.fcv_container,
                BuildingUnitsFragment.newInstance(
                    buildingID = buildingIdSHA,
                    status = status,
                    summarizedCount = summarizedInfo[status]?.first ?: 0,
                ),
                BuildingUnitsFragment.TAG,
            )
            addToBackStack("view_all_units_fragment")
        }
    }

    companion object {
        /**
         * These values are returned by getItemViewType and read back by onCreateViewHolder.
         */
        private const val TYPE_HETEROGENEOUS = 1
        private const val TYPE_HOMOGENEOUS = 2
    }
}
