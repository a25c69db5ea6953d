/*
 * Shows a bottom sheet holding a sticky-header list of building detail categories read from the
 * fragment arguments. Subclasses supply the rows through buildListItems and the view-type map
 * through sectionMap; this class handles the shared path. onCreateView inflates the binding and
 * sets the title. onViewCreated reads the "building_details" and "section_to_scroll" arguments,
 * and setupStickyList turns them into rows, attaches the adapter with a SectionHeaderProvider and
 * a diff callback, and then scrolls to the requested section. Because binding is assigned in
 * onCreateView, any code that uses it, including subclass buildListItems, must run after that.
 */
package com.cydevex.compass.buildings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsCategory
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import com.cydevex.designsystem.library.components.list.StickyHeaderRecyclerView
import unnamed.BottomsheetStickyListBinding
import unnamed.BuildingDetailsListItem
import unnamed.StickyHeaderListAdapter

abstract class BuildingDetailsBottomSheetFragment : ExpandedBottomSheetFragment() {

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomsheetStickyListBinding

    abstract fun buildListItems(categories: List<BuildingDetailsCategory>): List<BuildingDetailsListItem>
    abstract val sectionMap: Map<Int, Int>

    fun createDiffCallback(): BuildingDetailsDiffCallback = BuildingDetailsDiffCallback()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomsheetStickyListBinding.inflate(inflater, container, false)
        // If there is no title argument, the header shows an empty string.
        binding.header.setTitle(arguments?.getString(KEY_TITLE) ?: "")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument, or one that is not a List, falls back to an empty list, so the sheet
        // opens with no rows.
        val buildingDetails =
            arguments?.getSerializable("building_details") as? List<BuildingDetailsCategory>
                ?: emptyList()
        val sectionToScroll =
            arguments?.getSerializable("section_to_scroll") as? BuildingDetailsCategory

        binding.root.clipToOutline = true
        setupStickyList(binding.stickyList, buildingDetails, sectionToScroll)
    }

    fun setupStickyList(
        stickyRecyclerView: StickyHeaderRecyclerView,
        buildingDetails: List<BuildingDetailsCategory>,
        sectionToScrollTo: BuildingDetailsCategory?,
    ) {
        val listItems = buildListItems(buildingDetails)
        // The target index comes from the same rows that are submitted below, so the position
        // matches what the adapter will show.
        val initialPosition = findSectionIndex(listItems, sectionToScrollTo)
        // The header provider indexes this exact list by position, so it must be the list passed
        // to submitList.
        val stickyHeaderProvider = SectionHeaderProvider(listItems)
        val adapter = StickyHeaderListAdapter(sectionMap, stickyHeaderProvider, createDiffCallback())
        stickyRecyclerView.adapter = adapter
        stickyRecyclerView.layoutManager = LinearLayoutManager(stickyRecyclerView.context)
        // Scroll only after the list has been applied, so the target position exists
        adapter.submitList(listItems) {
            stickyRecyclerView.scrollToPosition(initialPosition)
        }
    }

    fun findSectionIndex(
        listItems: List<BuildingDetailsListItem>,
        category: BuildingDetailsCategory?,
    ): Int {
        if (category == null) return 0
        // The search finds the first row whose key equals the category name.
        val index = listItems.indexOfFirst { it.key == category.name }
        // A category with no matching row opens at the top instead of passing -1 to
        // scrollToPosition.
        return if (index >= 0) index else 0
    }

    companion object {
        const val KEY_TITLE = "title"
    }
}
