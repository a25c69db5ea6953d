/*
 * Seeds a picked-resource slot in this destination's saved state and builds a two-tab pager. On
 * leaving, it copies the slot to the previous back stack entry and then navigates up. The toolbar
 * arrow and the system back both go through leave(), so either way the pick is handed back.
 */
package com.cydevex.compass.tasksharing.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.FragmentRelateTaskBinding

/**
 * Relates a task to a contact or a deal: the contacts and deals pickers (TasksContactsFragment,
 * TasksBusinessFolderFragment) as two tabs. The pick is kept in this destination's saved state
 * under "relate_task_dto", where both pickers write and read it; it starts as "currentlyRelatedTo".
 * Going back hands it to the add/edit task screen under the same key.
 */
class RelateTaskFragment : BaseFragment() {

    private lateinit var binding: FragmentRelateTaskBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRelateTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entry is found by destination id rather than as the current entry, so leave() finds
        // this same handle.
        val state = findNavController().getBackStackEntry(R.id.relateTaskFragment).savedStateHandle
        // The slot is seeded only when missing, so a pick already made survives a recreated view.
        // With no "currentlyRelatedTo" argument the slot starts as LinkedToNone.NONE rather than
        // null.
        if (!state.contains(KEY_RELATE_TASK_DTO)) {
            state[KEY_RELATE_TASK_DTO] = arguments?.getParcelable<TaskLinkedResource>("currentlyRelatedTo")
                ?: TaskLinkedResource.LinkedToNone.NONE
        }
        // A missing or empty "taskTitle" falls back to the generic task_related_to title.
        binding.toolbar.title = arguments?.getString("taskTitle")?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.task_related_to)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_blue)
        binding.toolbar.setNavigationOnClickListener { leave() }
        // The callback is bound to the view lifecycle, so system back is intercepted only while
        // this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leave() }

        // Position 0 is contacts and 1 is deals; the tab labels below must keep the same order.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) TasksContactsFragment() else TasksBusinessFolderFragment()
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.task_relate_contacts else R.string.task_relate_deals)
        }.attach()
    }

    private fun leave() {
        val navController = findNavController()
        val picked = navController.getBackStackEntry(R.id.relateTaskFragment).savedStateHandle
            .get<TaskLinkedResource>(KEY_RELATE_TASK_DTO)
        // This is written before navigateUp, so the previous entry already holds the pick when its
        // screen observes the key. With no previous entry, nothing is handed back.
        navController.previousBackStackEntry?.savedStateHandle?.set(KEY_RELATE_TASK_DTO, picked)
        navController.navigateUp()
    }

    companion object {
        const val KEY_RELATE_TASK_DTO = "relate_task_dto"
    }
}
