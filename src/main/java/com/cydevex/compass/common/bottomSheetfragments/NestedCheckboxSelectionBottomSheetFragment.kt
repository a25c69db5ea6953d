package com.cydevex.compass.common.bottomSheetfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.common.models.NestedCheckboxSelectionNavData
import com.cydevex.compass.common.models.SheetItem
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import unnamed.ColorPalette
import unnamed.NestedCheckboxSelectionBottomSheetBinding
import unnamed.TextStyleHelper

/**
 * Sheet that shows one check box row per item and, under an item with children, an indented row
 * per child. Checking a parent checks all its children; a parent is checked while all of them are.
 * Apply (or, without the apply button, each tap) hands the checked values back to the previous
 * destination as "chips_result": the data's actionKey and the values of the checked rows without
 * children (a parent's own value only groups them).
 */
class NestedCheckboxSelectionBottomSheetFragment : ExpandedBottomSheetFragment() {
    lateinit var binding: NestedCheckboxSelectionBottomSheetBinding

    /** The rows in display order: each item, followed by its children with the item as parent. */
    private var rows: List<Pair<SheetItem, SheetItem?>> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NestedCheckboxSelectionBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindArguments()
    }

    fun bindArguments() {
        // With no "nestedCheckboxData" entry, the sheet keeps its default layout and has no rows.
        val data = arguments?.getParcelable<NestedCheckboxSelectionNavData>("nestedCheckboxData") ?: return
        binding.titleItem.run {
            TextStyleHelper.applyStyle(titleTextView, com.cydevex.compass.R.style.CompassH3)
            title = data.titleText
            startIconImageView?.setColorFilter(ColorPalette.iconColor())
            setStartIconClickListener { dismiss() }
        }
        rows = data.itemList.flatMap { item -> listOf(item to null) + item.itemChildren.map { it to item } }
        binding.recyclerView.adapter = RowsAdapter { position ->
            toggle(position)
            if (!data.showApplyButton) handBack(data)
        }
        binding.applyButton.isVisible = data.showApplyButton
        binding.applyButton.setButtonClickListener {
            handBack(data)
            dismiss()
        }
    }

    private fun toggle(position: Int) {
        val (item, parent) = rows[position]
        item.itemIsSelected = !item.itemIsSelected
        item.itemChildren.forEach { it.itemIsSelected = item.itemIsSelected }
        parent?.let { it.itemIsSelected = it.itemChildren.all { child -> child.itemIsSelected } }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun handBack(data: NestedCheckboxSelectionNavData) {
        val values = rows.filter { (item, _) -> item.itemIsSelected && item.itemChildren.isEmpty() }.map { it.first.itemValue }
        findNavController().previousBackStackEntry?.savedStateHandle?.set("chips_result", data.actionKey to values)
    }

    private inner class RowsAdapter(val onTap: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (item, parent) = rows[position]
            (holder.itemView as CheckBox).run {
                text = item.itemName
                isChecked = item.itemIsSelected
                // a child row is indented under its parent
                setPaddingRelative(if (parent != null) resources.getDimensionPixelSize(com.cydevex.compass.R.dimen.dimen_16dp) else 0, 0, 0, 0)
                setOnClickListener { onTap(holder.bindingAdapterPosition) }
            }
        }
    }
}
