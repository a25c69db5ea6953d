/*
 * Shows a list of search-filter cells backed by a view model shared across the hosting activity,
 * and forwards fine-grained list changes to its adapter. The view model is built lazily from the
 * fragment arguments, and the cell list is then taken once from it. The adapter is attached in
 * onViewCreated. Callers can then use refreshCells or applyListUpdate to redraw all or single
 * rows.
 */
package com.cydevex.compass.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.adapters.ConsumerFiltersListAdapter
import com.cydevex.compass.models.ListUpdateInfo
import com.cydevex.compass.viewmodels.listings.ConsumerSearchFilterViewModel
import unnamed.AppComponent
import unnamed.FragmentConsumerFiltersBinding
import unnamed.ViewModelFactory
import com.cydevex.compass.factories.consumerSearchFilterViewModel

class ConsumerFiltersFragment : BaseFragment() {
    lateinit var binding: FragmentConsumerFiltersBinding

    /**
     * Scoped to the activity, so every fragment there gets the same instance, and the factory,
     * with these argument values, runs only if none exists yet. Evaluates to null, and stays null,
     * if first read while detached.
     */
    private val viewModel by lazy {
        val initialSearchQuery = arguments?.getSerializable("search_container_search_query") as? SearchQuery ?: SearchQuery()
        val schoolsLayerEnabled = arguments?.getBoolean("key_schools_layer_enabled", false) ?: false
        val floodZonesLayerEnabled = arguments?.getBoolean("key_flood_zones_layer_enabled", false) ?: false
        val activity = activity ?: return@lazy null
        ViewModelProvider(
            activity,
            ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().consumerSearchFilterViewModel(initialSearchQuery, schoolsLayerEnabled, floodZonesLayerEnabled) }
        ).get(ConsumerSearchFilterViewModel::class.java)
    }

    /**
     * Read once; later changes to what cellModels() returns are not picked up.
     */
    private val cellModels by lazy { viewModel?.cellModels() }

    fun refreshCells() {
        // The guard makes this a no-op before onCreateView has run.
        if (::binding.isInitialized) binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun setupRecycler() { binding.recyclerView.run {
        // With no cell models, returns before setting the adapter or layout manager, leaving the
        // list empty.
        adapter = ConsumerFiltersListAdapter(cellModels ?: return)
        layoutManager = LinearLayoutManager(context)
    } }

    /**
     * Needs binding, so it must be called after onCreateView. With no adapter set, the call does
     * nothing.
     */
    fun applyListUpdate(listUpdateInfo: ListUpdateInfo) { binding.recyclerView.adapter?.let {
        // Type codes map as 0 insert, 1 remove, 2 change. Any other value is ignored.
        when (listUpdateInfo.type) {
            0 -> it.notifyItemInserted(listUpdateInfo.position)
            1 -> it.notifyItemRemoved(listUpdateInfo.position)
            2 -> it.notifyItemChanged(listUpdateInfo.position)
        }
    } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConsumerFiltersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecycler()
    }

    companion object {
        fun newInstance(arguments: Bundle?) = ConsumerFiltersFragment().apply { this.arguments = arguments }
    }
}
