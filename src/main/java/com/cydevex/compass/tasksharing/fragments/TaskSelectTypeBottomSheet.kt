/*
 * Shows a bottom sheet of five task types, ticks the current one, and reports a tapped type to a
 * listener before dismissing. create stores the type in the arguments as a Serializable and sets
 * the listener. onCreate restores it into taskType. onViewCreated first draws the check marks and
 * then wires one click handler per row, and each handler goes through selectTaskType.
 */
package com.cydevex.compass.tasksharing.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import apiv3.gen.tasks.tasks.constants.TaskType

import com.cydevex.compass.R
import com.cydevex.designsystem.library.fragment.BaseBottomSheetFragment

import androidx.core.content.ContextCompat
import unnamed.TaskSelectTypeBinding
import unnamed.TaskTypeSelectionListener

class TaskSelectTypeBottomSheet : BaseBottomSheetFragment() {

    private lateinit var binding: TaskSelectTypeBinding
    /**
     * Read in onCreate, which runs before onViewCreated, so updateTypeSelection sees it already
     * initialised.
     */
    private lateinit var taskType: TaskType
    private lateinit var selectionListener: TaskTypeSelectionListener

    private fun selectTaskType(type: TaskType) {
        taskType = type
        selectionListener.onTaskTypeSelected(type)
        dismiss()
    }

    /**
     * Only the row whose constant equals taskType gets the check; every other row has it cleared.
     */
    private fun updateTypeSelection() = with(binding) {
        setCheckIcon(tvTypeTodo, TaskType.TODO == taskType)
        setCheckIcon(tvTypeCall, TaskType.CONTACT_PHONE_CALL == taskType)
        setCheckIcon(tvTypeEmail, TaskType.CONTACT_EMAIL == taskType)
        setCheckIcon(tvTypeText, TaskType.CONTACT_SMS == taskType)
        setCheckIcon(tvTypeFollowUp, TaskType.CRM_FOLLOW_UP == taskType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        taskType = (arguments?.getSerializable("task_type") as? TaskType) ?: TaskType.TODO
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TaskSelectTypeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateTypeSelection()
        setupTypeClickListeners()
    }

    /**
     * Works the same way as in the due-date sheet: the start drawable is kept, top and bottom are
     * cleared, and the end slot gets the check icon or nothing.
     */
    private fun setCheckIcon(view: TextView, checked: Boolean) {
        val icon = if (checked) {
            ContextCompat.getDrawable(view.context, R.drawable.ic_check)
        } else {
            null
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view.compoundDrawablesRelative[0],
            null,
            icon,
            null,
        )
    }

    private fun setupTypeClickListeners() = with(binding) {
        tvTypeTodo.setOnClickListener {
            selectTaskType(TaskType.TODO)
        }
        tvTypeCall.setOnClickListener {
            selectTaskType(TaskType.CONTACT_PHONE_CALL)
        }
        tvTypeEmail.setOnClickListener {
            selectTaskType(TaskType.CONTACT_EMAIL)
        }
        tvTypeText.setOnClickListener {
            selectTaskType(TaskType.CONTACT_SMS)
        }
        tvTypeFollowUp.setOnClickListener {
            selectTaskType(TaskType.CRM_FOLLOW_UP)
        }
    }

    companion object {
        fun create(
            taskType: TaskType?,
            listener: TaskTypeSelectionListener,
        ): TaskSelectTypeBottomSheet = TaskSelectTypeBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("task_type", taskType ?: TaskType.TODO)
            }
            selectionListener = listener
        }
    }
}
