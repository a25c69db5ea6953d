package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.models.CollaborateFilter
import com.cydevex.compass.businessTracker.viewModels.CollaborateFilterViewModel
import com.cydevex.compass.businessTracker.viewModels.CollaborateOwnerFilterViewModel
import com.cydevex.compass.factories.collaborateFilterViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.corelibrary.models.collab.ViewAllDealsInfo
import com.cydevex.designsystem.library.enums.SnackBarType
import unnamed.AppComponent
import unnamed.FragmentCollaborateFilterBinding
import unnamed.ViewModelFactory

/**
 * The deals list's filter (collaborate_nav_graph's collabFilterMainFragment, opened from the
 * deals list's toolbar with the list's filter as "currentFilter"): a check box per deal type and
 * transaction phase as CollaborateFilterViewModel holds them, the count of deals the chosen filter
 * matches on the apply button, and reset. Applying hands the filter back to the deals list (the
 * previous entry's "currentFilter"), which loads the deals it matches. The owners row opens the
 * owners of the user's teams (CollaborateOwnerFilterFragment), whose choice comes back as
 * "owners".
 */
class CollabFilterMainFragment : BaseFragment() {

    private lateinit var binding: FragmentCollaborateFilterBinding

    private val viewModel: CollaborateFilterViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().collaborateFilterViewModel() }
        )[CollaborateFilterViewModel::class.java]
    }

    private val original: CollaborateFilter by lazy {
        requireArguments().getParcelable<CollaborateFilter>(ARG_FILTER) ?: CollaborateFilter()
    }

    /** The owners the filter keeps: the list's, until others are chosen. */
    private var owners: List<String>? = null

    private val dealTypeChecks = mutableMapOf<String, CheckBox>()
    private val phaseChecks = mutableMapOf<String, CheckBox>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollaborateFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.collabFilterToolbar.apply {
            setNavigationIcon(R.drawable.ic_back_arrow_blue)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        if (viewModel.filter == null) {
            viewModel.applyFilter(original.copy())
            viewModel.resetFilters()
        }
        owners = viewModel.filter?.owners
        val ownersRow = binding.collabFilterOwners
        ownersRow.isEnabled = viewModel.teamMembers.isNotEmpty()
        viewModel.ownerCount.observe(viewLifecycleOwner) { ownersRow.text = getString(R.string.deal_filter_owners, it) }
        ownersRow.setOnClickListener {
            findNavController().navigate(
                CollabFilterMainFragmentDirections.create(CollaborateOwnerFilterViewModel.TeamMembers(viewModel.teamMembers), chosenFilter())
            )
        }
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<ArrayList<String>>(CollaborateOwnerFilterFragment.RESULT_OWNERS)
            ?.observe(viewLifecycleOwner) { chosen ->
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<ArrayList<String>>(CollaborateOwnerFilterFragment.RESULT_OWNERS)
                owners = chosen.takeIf { it.isNotEmpty() }
                onSelectionChanged()
            }
        addChecks(binding.collabFilterDealTypes, viewModel.dealTypeFilters, dealTypeChecks)
        addChecks(binding.collabFilterPhases, viewModel.transactionPhaseFilters, phaseChecks)

        val apply = binding.collabFilterApply
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            apply.isEnabled = !loading
            apply.text = if (loading) getString(R.string.deal_filter_loading)
            else getString(R.string.deal_filter_show, viewModel.totalDealsCount ?: 0)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            // the owners can be chosen once the team members have come
            ownersRow.isEnabled = viewModel.teamMembers.isNotEmpty()
            if (error) mainActivityListener?.showSnackBar(
                message = getString(R.string.deal_filter_error),
                type = SnackBarType.WARNING,
                scope = viewLifecycleOwner.lifecycleScope
            )
        }
        binding.collabFilterReset.setOnClickListener {
            (dealTypeChecks.values + phaseChecks.values).forEach { it.isChecked = false }
        }
        apply.setOnClickListener {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(ARG_FILTER, chosenFilter())
            findNavController().navigateUp()
        }
    }

    /** A check box per label of [selection] in [container]; a change recounts the deals. */
    private fun addChecks(container: LinearLayout, selection: Map<String, Boolean>, checks: MutableMap<String, CheckBox>) {
        selection.forEach { (label, checked) ->
            val box = CheckBox(requireContext()).apply {
                text = label
                isChecked = checked
                setOnCheckedChangeListener { _, _ -> onSelectionChanged() }
            }
            checks[label] = box
            container.addView(box)
        }
    }

    private fun onSelectionChanged() {
        viewModel.applyFilter(chosenFilter())
        viewModel.fetchTotalDealsCount()
    }

    /** The filter the check boxes show; no box checked in a group leaves that group unrestricted. */
    private fun chosenFilter(): CollaborateFilter = CollaborateFilter(
        owners = owners,
        dealTypes = dealTypeChecks.filterValues { it.isChecked }.keys
            .map { ViewAllDealsInfo.FILTER.getDealTypeFromLabel(it) }.takeIf { it.isNotEmpty() },
        transactionPhases = phaseChecks.filterValues { it.isChecked }.keys
            .map { ViewAllDealsInfo.FILTER.getPhaseFromLabel(it) }.takeIf { it.isNotEmpty() },
    )

    companion object {
        /** The filter the screen opens with, and the key under which it hands the chosen one back. */
        const val ARG_FILTER = "currentFilter"
    }
}
