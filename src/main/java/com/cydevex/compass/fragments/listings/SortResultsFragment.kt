/*
 * Shows a bottom sheet of sort orders as radio rows and reports the tapped order to the hosting
 * activity. onCreate picks the agent or consumer order set from the navigation data, settles which
 * order is selected, then builds and fills the whole view at once. onCreateView only hands back
 * that prebuilt view. A row tap sends the order to the activity's listener and pops the navigation
 * back stack, which closes the sheet.
 */
package com.cydevex.compass.fragments.listings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.listitem.RadioSingleLineListItem
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment
import com.cydevex.router.models.nav.SortResultsFragmentNavData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.jetbrains.anko.AnkoContext
import unnamed.CrashLogger
import unnamed.SortHeaderView
import unnamed.SortResultsFragmentArgs
import unnamed.agentSortOrders
import unnamed.consumerSortOrders
import unnamed.formatTitle
import unnamed.nameRes

class SortResultsFragment : BaseBottomSheetFragment() {
    private val args: SortResultsFragmentArgs by navArgs()
    private lateinit var ui: SortHeaderView
    private lateinit var sortResultsFragmentView: View
    private val navData: SortResultsFragmentNavData? by lazy { args.data }
    private lateinit var selectedSort: SORT_ORDER
    private lateinit var sortOptions: List<SORT_ORDER>
    private lateinit var allSortOptions: List<SORT_ORDER>

    /**
     * Resolved on the first tap. If the activity does not implement SortResultListener, the cast
     * failure is logged and taps only pop the back stack.
     */
    private val listener: SortResultListener? by lazy {
        try {
            if (activity == null) null else activity as SortResultListener
        } catch (cce: ClassCastException) {
            CrashLogger().log(cce)
            null
        }
    }

    /**
     * Assumes the sheet is hosted directly by a NavHostFragment. Any other parent throws
     * ClassCastException on the first tap.
     */
    private val navController: NavController by lazy {
        (parentFragment as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The full set depends only on isAgent. A missing navData counts as a consumer.
        allSortOptions = if (navData?.isAgent == true)
        {
            SORT_ORDER.agentSortOrders()
        } else
        {
            SORT_ORDER.consumerSortOrders()
        }

        selectedSort = navData?.sortOrderSelected ?: allSortOptions.first()
        sortOptions = navData?.sortOptions ?: allSortOptions
        selectedSort = navData?.sortOrderSelected ?: allSortOptions.first()
        // The caller's list can omit the requested order. Given options [A, B] and a selected C,
        // the selection falls back to A. An empty list makes first() throw.
        if (!sortOptions.contains(selectedSort)) {
            selectedSort = sortOptions.first()
        }

        ui = SortHeaderView()
        // The view is built here instead of in onCreateView, so the rows exist before the system
        // asks for the view. This needs an attached context, and requireContext throws without
        // one.
        sortResultsFragmentView = ui.createView(AnkoContext.create(requireContext(), this))
        populateSortOptions()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded so every option shows without dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.setCanceledOnTouchOutside(true)
        return sortResultsFragmentView
    }

    private fun populateSortOptions() {
        // Without a context it adds no rows and wires neither the close button nor the title.
        val fragmentContext = context ?: return
        val linearLayout = ui.container as LinearLayout

        sortOptions.forEach {
            val stringResId = it.nameRes

            with(linearLayout) {
                val option = RadioSingleLineListItem(context)
                option.title = context.resources.getString(stringResId)
                option.isChecked = selectedSort == it
                // The radio itself ignores touches, so every tap goes to the row's click listener
                // below.
                option.setRadioClickable(false)
                option.setOnClickListener { view: View -> onSortOptionClicked(it, view) }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    fragmentContext.resources.getDimensionPixelSize(R.dimen.single_list_item_height)
                )
                option.layoutParams = params
                addView(option)
            }
        }

        ui.closeButton?.setOnClickListener { view -> onCancelClicked(view) }
        // The nav title and the default "sort by" string are both passed, leaving it to
        // formatTitle to choose or combine them.
        ui.sortLabel?.text = formatTitle(navData?.title, getString(R.string.sort_by))
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSortOptionClicked(sortOrder: SORT_ORDER, view: View) {
        // The result code is always -1. A missing class name is sent as an empty string.
        listener?.onSortResultSelected(
            -1,
            sortOrder,
            navData?.requestingClassname ?: ""
        )

        navController.popBackStack()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    interface SortResultListener {
        fun onSortResultSelected(resultCode: Int, sortOrder: SORT_ORDER, requestingClassname: String)
    }
}
