/*
 * Shows a bottom sheet with a title bar and a single-choice list read from a
 * RadioButtonSelectionNavData stored under the "radioData" argument. Results leave in one of two
 * ways. Callers that build it with newInstance set listener. When fromNavArgs is true, the pick
 * goes to the previous back stack entry's saved state instead. A row tap reports its position and
 * then dismisses the sheet.
 */
package com.cydevex.compass.common.bottomSheetfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.common.models.RadioButtonSelectionNavData
import com.cydevex.compass.common.models.SheetItem
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import unnamed.ColorPalette
import unnamed.OnRadioItemClickListener
import unnamed.RadioButtonSelectionBottomSheetBinding
import unnamed.RadioSheetAdapter
import unnamed.RadioSheetItem
import unnamed.TextStyleHelper

class RadioButtonSelectionBottomSheetFragment : ExpandedBottomSheetFragment() {
    lateinit var binding: RadioButtonSelectionBottomSheetBinding

    companion object {
        /**
         * Names and values are both the given strings, and only the matching index is selected:
         * for ["A","B","C"] and 1, only "B" is. An out-of-range position selects nothing.
         * fromNavArgs stays false, so results come back only through listener.
         */
        fun newInstance(
            title: String,
            itemList: List<String>,
            selectedPosition: Int
        ): RadioButtonSelectionBottomSheetFragment =
            RadioButtonSelectionBottomSheetFragment().apply {
                val bundle = Bundle()
                val items = itemList.mapIndexed { idx, value ->
                    SheetItem(itemName = value, itemValue = value, itemIsSelected = idx == selectedPosition)
                }
                bundle.putParcelable("radioData", RadioButtonSelectionNavData(title, items))
                arguments = bundle
            }
    }
    var listener: ItemSelectedListener? = null

    val adapter by lazy {
        RadioSheetAdapter().apply {
            // Forwards the tapped position to listener, if one is set, and closes the sheet either
            // way.
            setOnItemClickListener(
                object : OnRadioItemClickListener {
                    override fun onItemClick(position: Int) {
                        listener?.onItemSelected(position)
                        dismiss()
                    }
                }
            )
        }
    }

    fun interface ItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RadioButtonSelectionBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindArguments()
    }

    fun buildRadioItems(
        itemList: List<String>?,
        position: Int?,
    ): MutableList<RadioSheetItem> {
        val items = mutableListOf<RadioSheetItem>()
        // A null list gives an empty result, and a null position or one that matches no index
        // checks no row.
        itemList?.onEachIndexed { idx, item ->
            items.add(RadioSheetItem(isChecked = position != null && idx == position, item = item))
        }
        return items
    }

    fun bindArguments() {
        // Without arguments or a "radioData" entry, the list stays empty. binding must already be
        // set, so this runs only after onCreateView.
        val args = arguments ?: return
        val data = args.getParcelable<RadioButtonSelectionNavData>("radioData") ?: return
        binding.titleItem.run {
            // title text uses the compass style
            TextStyleHelper.applyStyle(titleTextView, com.cydevex.compass.R.style.CompassH3)
            title = data.titleText
            startIconImageView?.setColorFilter(ColorPalette.iconColor())
            setStartIconClickListener { dismiss() }
        }
        binding.recyclerView.adapter = adapter
        if (data.fromNavArgs) {
            // hand the chosen value back to the previous destination
            listener = ItemSelectedListener { idx ->
                val entry = findNavController().previousBackStackEntry
                entry?.savedStateHandle?.set("chips_result", data.actionKey to listOf(data.list[idx].itemValue))
            }
        }
        // indexOfFirst gives -1 when nothing is selected, so no row is checked, and only the first
        // of several selected items is checked.
        adapter.submitList(
            buildRadioItems(
                data.list.map { it.itemName.toString() },
                data.list.indexOfFirst { it.itemIsSelected }
            )
        )
    }
}
