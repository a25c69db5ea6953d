package com.cydevex.compass.businessTracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.navigation.fragment.findNavController
import apiv3.gen.deals.dealsmodel.TeamMember
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.models.CollaborateFilter
import com.cydevex.compass.businessTracker.viewModels.CollaborateOwnerFilterViewModel
import com.cydevex.compass.factories.collaborateOwnerFilterViewModel
import com.cydevex.compass.fragments.BaseFragment
import unnamed.AppComponent
import unnamed.FragmentCollaborateOwnerFilterBinding

/**
 * The deals filter's owners (collaborate_nav_graph's collabOwnerFilterFragment, opened from the
 * filter with the members of the user's teams as "team_members" and the filter as
 * "currentFilter"): a check box per member, the user first, as CollaborateOwnerFilterViewModel
 * orders them. Applying hands the chosen owners' ids back to the filter (the previous entry's
 * "owners").
 */
class CollaborateOwnerFilterFragment : BaseFragment() {

    /** A team member in the owners list and whether it is chosen. */
    class OwnerItem(val teamMember: TeamMember, var isSelected: Boolean)

    private lateinit var binding: FragmentCollaborateOwnerFilterBinding

    private val viewModel: CollaborateOwnerFilterViewModel by lazy {
        AppComponent.from(requireContext()).viewModelFactory().collaborateOwnerFilterViewModel().apply {
            val args = requireArguments()
            teamMembers = args.getParcelable<CollaborateOwnerFilterViewModel.TeamMembers>(ARG_TEAM_MEMBERS)?.members.orEmpty()
            selectedOwners = args.getParcelable<CollaborateFilter>(CollabFilterMainFragment.ARG_FILTER)?.owners.orEmpty()
            buildOwnerItems()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollaborateOwnerFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.collabOwnerFilterToolbar.apply {
            setNavigationIcon(R.drawable.ic_back_arrow_blue)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        savedInstanceState?.getBooleanArray(STATE_SELECTED)?.let { flags ->
            viewModel.ownerItems.forEachIndexed { i, item -> item.isSelected = flags.getOrElse(i) { item.isSelected } }
        }
        val list = binding.collabOwnerFilterList
        val checks = viewModel.ownerItems.map { item ->
            CheckBox(requireContext()).apply {
                text = if (item.teamMember.personID == viewModel.meId) getString(R.string.deal_owner_me) else item.teamMember.displayName
                isChecked = item.isSelected
                setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
                list.addView(this)
            }
        }
        binding.collabOwnerFilterReset.setOnClickListener {
            viewModel.deselectAll()
            checks.forEach { it.isChecked = false }
        }
        binding.collabOwnerFilterApply.setOnClickListener {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(RESULT_OWNERS, ArrayList(viewModel.getSelectedOwnerIds()))
            findNavController().navigateUp()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBooleanArray(STATE_SELECTED, viewModel.ownerItems.map { it.isSelected }.toBooleanArray())
    }

    companion object {
        const val ARG_TEAM_MEMBERS = "team_members"

        private const val STATE_SELECTED = "owner_selected_flags"

        /** The key under which the chosen owners' ids go back to the filter. */
        const val RESULT_OWNERS = "owners"
    }
}
