package com.cydevex.compass.tasksharing.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.tasks.tasks.constants.TaskType
import com.cydevex.compass.R
import com.cydevex.compass.factories.addEditTaskViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import com.cydevex.compass.tasksharing.viewmodels.AddEditTaskViewModel
import com.cydevex.router.models.nav.DealTaskNavData
import unnamed.AddEditTaskBinding
import unnamed.AppComponent
import unnamed.DueDateFormatter
import unnamed.ViewModelFactory
import unnamed.setVisible

/**
 * Adds a task, or edits the one given ("taskDto"): its title and description, its due date and type
 * (picked in their sheets) and, in the tasks graph, the contact or deal it is related to (picked in
 * RelateTaskFragment, whose pick comes back under "relate_task_dto"); a new task is linked
 * to the contact ("contact") or the deal ("dealTaskNavData") it is added from. Save sends it and
 * returns to the screen before with "KEY_TASKS_NEED_REFRESH" set, in the navigation graph (the
 * tasks screen) or as the activity's result (a deal's add task).
 */
class AddEditTaskFragment : BaseFragment() {

    private lateinit var binding: AddEditTaskBinding

    private val viewModel: AddEditTaskViewModel by lazy {
        val args = arguments ?: Bundle()
        val task = args.getParcelable<TaskDTO>("taskDto")
        val contact = args.getSerializable("contact") as? Contact
        val deal = args.getParcelable<DealTaskNavData>("dealTaskNavData")
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).viewModelFactory()
                    .addEditTaskViewModel(task, contact, deal?.dealId, deal?.dealName)
            }
        )[AddEditTaskViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddEditTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(if (viewModel.hasTaskDto) R.string.edit_task else R.string.add_task)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_blue)
        binding.toolbar.setNavigationOnClickListener { leave(saved = false) }
        val save = binding.toolbar.menu.add(0, R.id.task_save, 0, R.string.save).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.task_save) viewModel.addOrUpdateTask()
            true
        }

        binding.nameTextField.editText?.apply {
            setText(viewModel.titleState.value)
            doAfterTextChanged { viewModel.setTitle(it?.toString().orEmpty()) }
        }
        binding.taskTextField.editText?.apply {
            setText(viewModel.descriptionState.value)
            doAfterTextChanged { viewModel.setDescription(it?.toString().orEmpty()) }
        }

        val info = binding.tasksContent
        info.dueDateRow.setOnClickListener {
            TaskSelectDueDateBottomSheet.create(viewModel.dueDateState.value) { viewModel.setDueDate(it) }
                .show(childFragmentManager, "task_due_date")
        }
        info.typeRow.setOnClickListener {
            TaskSelectTypeBottomSheet.create(viewModel.taskTypeState.value) { viewModel.setTaskType(it) }
                .show(childFragmentManager, "task_type")
        }
        viewModel.dueDateState.observe(viewLifecycleOwner) { info.dueDateValue.text = DueDateFormatter.format(it) }
        viewModel.taskTypeState.observe(viewLifecycleOwner) { info.typeValue.text = typeName(it) }
        viewModel.linkedResourceState.observe(viewLifecycleOwner) { info.relatedToValue.text = it?.name }
        // Relating the task is a step of the tasks graph; a task added from a deal's screen alone
        // stays with that deal.
        val navController = runCatching { findNavController() }.getOrNull()
        info.relatedToRow.setVisible(navController != null)
        if (navController != null) {
            info.relatedToRow.setOnClickListener {
                navController.navigate(
                    AddEditTaskFragmentDirections.actionToRelateTask(viewModel.linkedResourceState.value, viewModel.titleState.value)
                )
            }
            navController.currentBackStackEntry?.savedStateHandle
                ?.getLiveData<TaskLinkedResource>(RelateTaskFragment.KEY_RELATE_TASK_DTO)
                ?.observe(viewLifecycleOwner) { picked -> if (picked != null) viewModel.setLinkedResource(picked) }
        }

        viewModel.saveEnabledState.observe(viewLifecycleOwner) { save.isEnabled = it == true }
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.tasksProgress.setVisible(it == true) }
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            binding.errorBanner.setVisible(!error.isNullOrEmpty())
            binding.errorBanner.title = error
        }
        viewModel.createResponseState.observe(viewLifecycleOwner) { if (it != null) leave(saved = true) }
        viewModel.updateResponseState.observe(viewLifecycleOwner) { if (it != null) leave(saved = true) }
    }

    private fun typeName(type: TaskType?): String = getString(
        when (type) {
            TaskType.CONTACT_PHONE_CALL -> R.string.task_type_call
            TaskType.CONTACT_EMAIL -> R.string.task_type_email
            TaskType.CONTACT_SMS -> R.string.task_type_text
            TaskType.CRM_FOLLOW_UP -> R.string.task_type_follow_up
            else -> R.string.task_type_todo
        }
    )

    /** Back to the list in the tasks graph, or, when this screen is the activity's only one, out of it. */
    private fun leave(saved: Boolean) {
        val navController = runCatching { findNavController() }.getOrNull()
        val previous = navController?.previousBackStackEntry
        if (navController != null && previous != null) {
            if (saved) previous.savedStateHandle[KEY_TASKS_NEED_REFRESH] = true
            navController.navigateUp()
        } else {
            val activity = requireActivity()
            if (saved) activity.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_TASKS_NEED_REFRESH, true))
            activity.finish()
        }
    }

    companion object {
        const val KEY_TASKS_NEED_REFRESH = "KEY_TASKS_NEED_REFRESH"
    }
}
