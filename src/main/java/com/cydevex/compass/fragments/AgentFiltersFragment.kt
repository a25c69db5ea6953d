/*
 * Shows a list of filter wrappers in a RecyclerView, taking the initial list from the fragment's
 * arguments. newInstance stores the list as a Serializable. On view creation the list is read back
 * and handed to a FiltersListAdapter. After that, callers push a replacement list through
 * updateFilters or signal single-row changes through applyListUpdate, and both act on that
 * adapter.
 */
package com.cydevex.compass.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevex.compass.adapters.FiltersListAdapter
import com.cydevex.compass.models.ListUpdateInfo
import unnamed.AgentFiltersBinding
import java.io.Serializable

class AgentFiltersFragment : BaseFragment() {
    private lateinit var binding: AgentFiltersBinding

    val filterWrappers: List<*>? by lazy {
        arguments?.getSerializable(FILTER_WRAPPERS_KEY) as? List<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AgentFiltersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    fun updateFilters(filterWrapperList: List<*>) {
        // Calls made before onCreateView are ignored instead of hitting the unset binding, so a
        // list sent then is dropped.
        if (::binding.isInitialized) {
            (binding.recyclerView.adapter as? FiltersListAdapter)?.setFilters(filterWrapperList)
        }
    }

    fun setupRecyclerView() {
        with(binding.recyclerView) {
            // With no list in the arguments, neither the adapter nor the layout manager is set,
            // and the view stays empty.
            filterWrappers?.let {
                adapter = FiltersListAdapter(it)
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    fun applyListUpdate(listUpdateInfo: ListUpdateInfo) {
        val adapter = binding.recyclerView.adapter ?: return
        // Type 0 inserts, 1 removes and 2 changes the row at position; any other type is ignored.
        when (listUpdateInfo.type) {
            0 -> adapter.notifyItemInserted(listUpdateInfo.position)
            1 -> adapter.notifyItemRemoved(listUpdateInfo.position)
            2 -> adapter.notifyItemChanged(listUpdateInfo.position)
            else -> {}
        }
    }

    companion object {
        private const val FILTER_WRAPPERS_KEY = "filter_wrappers"

        fun newInstance(filterWrappers: List<*>): AgentFiltersFragment {
            val fragment = AgentFiltersFragment()
            val args = Bundle()
            // The list must be Serializable, otherwise this cast throws ClassCastException.
            args.putSerializable(FILTER_WRAPPERS_KEY, filterWrappers as Serializable)
            fragment.arguments = args
            return fragment
        }
    }
}
