package com.cydevex.compass.tasksharing.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.R
import com.cydevex.compass.factories.viewTaskViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.viewmodels.ViewTaskViewModel
import unnamed.AppComponent
import unnamed.DateUtils
import unnamed.FragmentViewTaskBinding
import unnamed.ViewModelFactory
import unnamed.setVisible

/**
 * One task ("taskDto"): its title, what it is linked to and when it is due, a check box that
 * completes or reopens it, and Delete. Leaving (toolbar back, or once deleted) sets "is_task_updated" /
 * "task_deleted" as the activity's result and goes back one step.
 */
class ViewTaskFragment : BaseFragment() {

    private lateinit var binding: FragmentViewTaskBinding

    private val viewModel: ViewTaskViewModel by lazy {
        val task = requireArguments().getParcelable<TaskDTO>("taskDto")!!
        val source = requireArguments().getString("sourceFragment")
        ViewModelProvider(
            this,
            ViewModelFactory { AppComponent.from(requireContext()).viewModelFactory().viewTaskViewModel(task, source) }
        )[ViewTaskViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_blue)
        binding.toolbar.setNavigationOnClickListener { leave(deleted = false) }
        binding.toolbar.menu.add(0, R.id.task_delete, 0, R.string.delete)
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.task_delete) viewModel.deleteTask()
            true
        }
        viewModel.taskDtoState.observe(viewLifecycleOwner) { dto ->
            val task = dto?.task
            binding.txtHeaderTitle.text = task?.title
            binding.txtHeaderSubtitle.text = listOfNotNull(
                dto?.linkedResource?.name,
                task?.dueAt?.let { DateUtils.formatWithYear(it) }
            ).joinToString(" · ")
            binding.divider.setOnCheckedChangeListener(null)
            binding.divider.isChecked = task?.completed == true
            binding.divider.setOnCheckedChangeListener { _, checked ->
                viewModel.setCompleted(checked)
                viewModel.updateTask()
            }
        }
        viewModel.errorMessageState.observe(viewLifecycleOwner) { error ->
            binding.banner.setVisible(!error.isNullOrEmpty())
            binding.banner.title = error
        }
        viewModel.updatedFlagState.observe(viewLifecycleOwner) { updated -> if (updated == true) refreshLists() }
        viewModel.deleteResultState.observe(viewLifecycleOwner) { deleted -> if (deleted == true) { refreshLists(); leave(deleted = true) } }
    }

    /** In the tasks graph, the lists before this screen read their tasks again when they are back (a task opened alone has no graph). */
    private fun refreshLists() {
        runCatching { findNavController() }.getOrNull()?.previousBackStackEntry?.savedStateHandle?.set(AddEditTaskFragment.KEY_TASKS_NEED_REFRESH, true)
    }

    private fun leave(deleted: Boolean) {
        val activity = requireActivity()
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("is_task_updated", viewModel.updatedFlagState.value == true).putExtra("task_deleted", deleted)
        )
        // one step back, as the system's back: to the tasks list, or out of a task opened alone
        activity.onBackPressed()
    }
}
