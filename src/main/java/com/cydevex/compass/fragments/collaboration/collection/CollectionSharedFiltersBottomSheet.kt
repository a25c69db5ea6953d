/*
 * Lets the user narrow a collection's shared listings with a shared-only switch and a single
 * listing filter, then reports the choice to a listener. newInstance seeds sharedOnly, filter and
 * the listener. onViewCreated copies these values into the switch and the radio group, then binds
 * handlers that write the user's changes back into the two fields. Apply turns the fields into a
 * filtered flag, calls the listener, dismisses the sheet and logs an analytics event, while close
 * only dismisses. The handlers are extension properties in the companion, and each read returns a
 * fresh lambda bound to the sheet.
 */
package com.cydevex.compass.fragments.collaboration.collection

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RadioGroup
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsFilter
import com.cydevex.compass.R
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.AnalyticsHolder
import unnamed.CollectionSharedFiltersBottomSheetBinding

class CollectionSharedFiltersBottomSheet : BaseBottomSheetFragment() {

    private lateinit var binding: CollectionSharedFiltersBottomSheetBinding

    /**
     * Mirrors the switch and is read by onApplyClicked.
     */
    private var sharedOnly = false

    /**
     * State lives in plain fields set by newInstance, not in arguments. A sheet recreated by the
     * framework therefore starts from the defaults, which its restored switch and radio buttons
     * then set again, and has no listener until the host sets filterListener again.
     */
    private var filter: CollectionListingsFilter = DEFAULT_FILTER

    /**
     * It is public so the host can attach it; when it is null, Apply still dismisses and tracks
     * but reports nothing.
     */
    var filterListener: FilterAppliedListener? = null

    companion object {
        fun newInstance(sharedOnly: Boolean, boardSharedListingType: CollectionListingsFilter, filterAppliedListener: FilterAppliedListener): CollectionSharedFiltersBottomSheet {
            return CollectionSharedFiltersBottomSheet().apply {
                filterListener = filterAppliedListener
                this.sharedOnly = sharedOnly
                filter = boardSharedListingType
            }
        }

        /**
         * This is the filter treated as unfiltered, and onApplyClicked compares the current filter
         * against it.
         */
        private val DEFAULT_FILTER = CollectionListingsFilter.ALL_SHARED

        /**
         * Each getter builds a new lambda over its receiver, so bindListeners gives every view a
         * handler tied to this sheet instance.
         */
        private val CollectionSharedFiltersBottomSheet.onCloseClicked: (View) -> Unit
            get() = {
                dismiss()
            }

        private val CollectionSharedFiltersBottomSheet.onSharedOnlyToggled: (CompoundButton, Boolean) -> Unit
            get() = { _, isChecked ->
                sharedOnly = isChecked
            }

        private val CollectionSharedFiltersBottomSheet.onFilterChecked: (RadioGroup, Int) -> Unit
            get() = { _, checkedId ->
                filter = when (checkedId) {
                    R.id.rb_all -> CollectionListingsFilter.ALL_SHARED
                    R.id.rb_pending_client_review -> CollectionListingsFilter.PENDING_CLIENT_ACTION
                    R.id.rb_tour_requests -> CollectionListingsFilter.SHOWING_REQUESTED
                    R.id.rb_favorites -> CollectionListingsFilter.FAVORITED
                    R.id.rb_comments -> CollectionListingsFilter.HAS_COMMENTS
                    R.id.rb_not_interested -> CollectionListingsFilter.NOT_INTERESTED
                    else -> filter
                }
            }

        private val CollectionSharedFiltersBottomSheet.onApplyClicked: (View) -> Unit
            get() = {
                // counts as filtered when shared-only is on or a non-default filter is chosen
                val filtered = sharedOnly || filter != DEFAULT_FILTER
                filterListener?.onFilterApplied(filtered, sharedOnly, filter)
                dismiss()
                AnalyticsHolder.tracker?.track(
                        "collection_filtered",
                        mapOf(
                                "product" to "collections",
                                "filter" to filter.name,
                                "collection_tab" to "shared"
                        )
                )
            }

    }

    /**
     * Checks the radio that matches the given filter; null or any unlisted value leaves the group
     * as it was inflated.
     */
    private fun selectFilterRadio(filter: CollectionListingsFilter?) {
        when (filter) {
            CollectionListingsFilter.ALL_SHARED -> binding.rbAll.isChecked = true
            CollectionListingsFilter.PENDING_CLIENT_ACTION -> binding.rbPendingClientReview.isChecked = true
            CollectionListingsFilter.FAVORITED -> binding.rbFavorites.isChecked = true
            CollectionListingsFilter.HAS_COMMENTS -> binding.rbComments.isChecked = true
            CollectionListingsFilter.SHOWING_REQUESTED -> binding.rbTourRequests.isChecked = true
            CollectionListingsFilter.NOT_INTERESTED -> binding.rbNotInterested.isChecked = true
            else -> Unit
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            super.onCreateDialog(savedInstanceState).apply {
                // Taps outside the sheet do not close it, so an outside tap cannot discard a
                // selection in progress.
                setCanceledOnTouchOutside(false)
            }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CollectionSharedFiltersBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are seeded before bindListeners runs, so writing the initial state does not
        // fire the handlers.
        binding.switchSharedOnly.isChecked = sharedOnly
        selectFilterRadio(filter)
        // The listener is set here, before the dialog is shown in onStart, so the sheet expands on
        // its first show.
        dialog?.setOnShowListener(this::expandBottomSheet)
        bindListeners()
        val window: Window? = dialog!!.window

        val size = Point()

        val display: Display? = window?.windowManager?.defaultDisplay
        display?.getSize(size)

        val width = size.x

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout((width * 1.00).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    private fun bindListeners() {
        binding.toolbar.setNavigationOnClickListener(onCloseClicked)
        binding.switchSharedOnly.setOnCheckedChangeListener(onSharedOnlyToggled)
        binding.rgFilters.setOnCheckedChangeListener(onFilterChecked)
        binding.btnApply.setOnClickListener(onApplyClicked)
    }

    /**
     * Forces the sheet fully open rather than leaving it at its peek height. The cast fails if the
     * dialog is not a BottomSheetDialog, and if the Material sheet container is not found, nothing
     * changes.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // After the state change, this asks the view two levels above the sheet container to
            // lay out again.
            bottomSheet.parent.parent.requestLayout()
        }
    }

    /**
     * The callback receives filtered (true when sharedOnly is on or the filter is not the
     * default), the switch value and the chosen filter; this sheet always passes a non-null
     * filter.
     */
    interface FilterAppliedListener {
        fun onFilterApplied(filtered: Boolean, sharedOnly: Boolean, filter: CollectionListingsFilter?)
    }
}
