/*
 * Shows the agent's deals a page at a time in a list, and sends every user action to a view model
 * scoped to this fragment. Observers on the view model's loading, deals, dealDetail and
 * messageData drive the progress bar, the adapter, navigation to a deal and the error snackbar.
 * The toolbar's search, sort dialog and filter menu call into the same view model. Results from
 * the filter and edit screens come back through the current back stack entry's saved state handle,
 * and each is removed as soon as it is read.
 */
package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.models.CollaborateFilter
import com.cydevex.compass.businessTracker.viewModels.ViewAllDealsViewModel
import com.cydevex.compass.factories.viewAllDealsViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.corelibrary.models.collab.ViewAllDealsInfo
import com.cydevex.designsystem.library.enums.SnackBarType
import unnamed.AppComponent
import unnamed.FragmentViewAllDealsBinding
import unnamed.SingleDealItem
import unnamed.ViewModelFactory

/**
 * The Collaborate tab's root: the agent's deals (name, type, last activity) a page at a time, the
 * next page loading when the list is scrolled to its end. A tapped deal is selected in the view
 * model, which opens its deal screen (DealViewFragment). The toolbar searches the deals by name,
 * sorts them and opens the filter (CollabFilterMainFragment), whose chosen filter comes back as
 * this entry's "currentFilter".
 */
class ViewAllDealsFragment : BaseFragment() {

    private lateinit var binding: FragmentViewAllDealsBinding
    /**
     * The click passes the row's adapter position, which the view model maps to a deal; viewModel
     * is first resolved only when a row is tapped.
     */
    private val adapter = DealsAdapter { position -> viewModel.postDealDetail(position) }

    /**
     * Lazy, so requireContext runs on first use, after attach; ViewModelProvider returns the same
     * instance for this fragment each time the view is re-created.
     */
    private val viewModel: ViewAllDealsViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().viewAllDealsViewModel() }
        )[ViewAllDealsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewAllDealsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewAllDealsList.layoutManager = LinearLayoutManager(requireContext())
        binding.viewAllDealsList.adapter = adapter
        binding.viewAllDealsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached, so loadNextPage is
                // called on every scroll step there, and after a layout pass when the list is too
                // short to scroll.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadNextPage()
            }
        })
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.viewAllDealsProgress.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // The first component of the deals value is ignored; an empty list shows the empty view
        // instead of rows.
        viewModel.deals.observe(viewLifecycleOwner) { (_, items) ->
            adapter.submit(items)
            binding.viewAllDealsEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.dealDetail.observe(viewLifecycleOwner) { deal ->
            findNavController().navigate(R.id.dealViewFragment, DealViewFragment.arguments(deal.id, deal.name, deal.teamId))
        }
        // Only errors are shown, and an empty error message falls back to the generic deals error
        // string.
        viewModel.messageData.observe(viewLifecycleOwner) { (isError, message, _) ->
            if (isError) mainActivityListener?.showSnackBar(
                message = message.ifEmpty { getString(R.string.view_all_deals_error) },
                type = SnackBarType.WARNING,
                scope = viewLifecycleOwner.lifecycleScope
            )
        }
        bindToolbar()
        // The filter is removed from the saved state before it is applied, so a later view of this
        // entry does not apply it again.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<CollaborateFilter>(CollabFilterMainFragment.ARG_FILTER)
            ?.observe(viewLifecycleOwner) { filter ->
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<CollaborateFilter>(CollabFilterMainFragment.ARG_FILTER)
                viewModel.applyCollaborateFilter(filter)
            }
        // a deal saved in its editor (passed on by the deal screen) is read again into the list; the
        // view model's result tells whether the selected deal's row stays as it is
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>(EditDealsFragment.RESULT_DEAL_UPDATED)
            ?.observe(viewLifecycleOwner) { updated ->
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(EditDealsFragment.RESULT_DEAL_UPDATED)
                // The flag is negated, so a saved deal (true) calls handleDealUpdateResult(false).
                viewModel.handleDealUpdateResult(!updated)
            }
        // Runs on every onViewCreated, including each return to this screen from the back stack.
        viewModel.trackDealsViewed()
    }

    private fun bindToolbar() {
        val toolbar = binding.viewAllDealsToolbar
        // Clears any items already on the toolbar before inflating the deals menu, so each item
        // appears once.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.view_all_deals_menu)
        val search = toolbar.menu.findItem(R.id.view_all_deals_search).actionView as SearchView
        search.setOnSearchClickListener { viewModel.setSearchInitiated(true) }
        // Returning false lets SearchView do its own close handling.
        search.setOnCloseListener { viewModel.setSearchInitiated(false); false }
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Marks a submitted search; onQueryTextChange relies on this flag to decide when
                // to list all deals again.
                viewModel.searchActive = true
                viewModel.searchDeals(query)
                return true
            }

            // clearing the words, or closing the search (which clears them), lists all the deals again
            override fun onQueryTextChange(newText: String): Boolean {
                // Typing "ab" and deleting it without submitting calls nothing; after submitting
                // "ab", clearing the text calls searchDeals("") once and resets the flag.
                if (newText.isEmpty() && viewModel.searchActive) {
                    viewModel.searchActive = false
                    viewModel.searchDeals("")
                }
                return false
            }
        })
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.view_all_deals_sort -> {
                    viewModel.trackModification(ViewAllDealsInfo.SORT)
                    // The dialog preselects viewModel.sortIndex; choosing an option applies it and
                    // closes the dialog at once, with no confirm button.
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.deal_sort_action)
                        .setSingleChoiceItems(viewModel.sortOptions.toTypedArray(), viewModel.sortIndex) { dialog, which ->
                            viewModel.selectSort(which)
                            dialog.dismiss()
                        }
                        .show()
                    true
                }
                R.id.view_all_deals_filter -> {
                    viewModel.trackModification(ViewAllDealsInfo.FILTER)
                    // Passes the current filter, or an all-null CollaborateFilter (no restriction)
                    // when none is set. The chosen filter returns under the same key, which the
                    // observer above reads.
                    findNavController().navigate(
                        R.id.collabFilterMainFragment,
                        bundleOf(CollabFilterMainFragment.ARG_FILTER to (viewModel.filterData.value ?: CollaborateFilter()))
                    )
                    true
                }
                else -> false
            }
        }
    }

    /**
     * submit replaces the whole list and redraws every row, with no item diffing.
     */
    private class DealsAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<DealsAdapter.Holder>() {
        private var items: List<SingleDealItem> = emptyList()

        fun submit(deals: List<SingleDealItem>) {
            items = deals
            notifyDataSetChanged()
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.single_deal_title)
            val subtitle: TextView = view.findViewById(R.id.single_deal_subtitle)
            val lastActivity: TextView = view.findViewById(R.id.single_deal_last_activity)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_single_deal, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            holder.subtitle.text = item.subTitle
            // The last activity title is formatted into the view_all_deals_last_activity string.
            holder.lastActivity.text = holder.itemView.context.getString(R.string.view_all_deals_last_activity, item.lastActivityTitle)
            // The position is read when the row is clicked, not when it is bound, so it matches
            // the row's current place in the adapter.
            holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        }
    }
}
