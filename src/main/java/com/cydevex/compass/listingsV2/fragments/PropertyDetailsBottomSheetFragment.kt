/*
 * Shows listing detail categories in a bottom sheet with sticky headers. newInstance stores the
 * categories and the initial category's name in the fragment arguments. onViewCreated reads them
 * back, flattens them into header and fact rows, and hands those rows to a sticky-header adapter.
 * Once the rows are committed, it scrolls to the first row whose key matches the stored name.
 */
package com.cydevex.compass.listingsV2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsCategory
import com.cydevex.compass.R
import com.cydevex.compass.buildings.fragments.BuildingDetailsDiffCallback
import com.cydevex.compass.buildings.fragments.SectionHeaderProvider
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import unnamed.BottomsheetStickyListBinding
import unnamed.BuildingDetailsHeaderItem
import unnamed.BuildingDetailsListItem
import unnamed.BuildingFactItem
import unnamed.BuildingFactViewHolder
import unnamed.StickyHeaderListAdapter

/**
 * All of a listing's property details in a sheet: each category a sticky header, then each of its
 * details with its values; opened at the category given, else at the top.
 */
class PropertyDetailsBottomSheetFragment : ExpandedBottomSheetFragment() {

    lateinit var binding: BottomsheetStickyListBinding

    companion object {
        private const val PROPERTY_DETAILS_KEY = "property_details"
        private const val CATEGORY_KEY = "initial_category"

        fun newInstance(propertyDetails: List<ListingDetailsCategory>, initialCategory: ListingDetailsCategory?) =
            PropertyDetailsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList so the argument is a Serializable, which the List
                    // interface is not.
                    putSerializable(PROPERTY_DETAILS_KEY, ArrayList(propertyDetails))
                    // Only the category's name is kept; onViewCreated compares it with each row's
                    // key. A null category stores null.
                    putString(CATEGORY_KEY, initialCategory?.name)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetStickyListBinding.inflate(inflater, container, false)
        binding.header.setTitle(getString(R.string.property_details))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An argument that is missing or is not a list falls back to an empty list, which gives an
        // empty sheet.
        @Suppress("UNCHECKED_CAST")
        val propertyDetails = arguments?.getSerializable(PROPERTY_DETAILS_KEY) as? List<ListingDetailsCategory> ?: emptyList()
        val listItems = listItems(propertyDetails)
        val list = binding.stickyList
        // The header provider is built from the same rows that are submitted below, so section
        // headers line up with row positions.
        val adapter = StickyHeaderListAdapter(BuildingFactViewHolder.viewHolderMap(), SectionHeaderProvider(listItems), BuildingDetailsDiffCallback())
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context)
        val initial = arguments?.getString(CATEGORY_KEY)
        // Scrolling waits for the commit callback so the rows are in place. When no key matches,
        // indexOfFirst gives -1, which is coerced to 0, the top. For rows [Interior, Beds, Baths,
        // Exterior], "Exterior" scrolls to 2.
        adapter.submitList(listItems) {
            list.scrollToPosition(listItems.indexOfFirst { it.key == initial }.coerceAtLeast(0))
        }
    }

    /** A header row per named category, then a row per detail of its sub-categories that has a name and values. */
    private fun listItems(categories: List<ListingDetailsCategory>): List<BuildingDetailsListItem> = buildList {
        // A category with no name is skipped together with all of its details.
        categories.forEach { category ->
            val name = category.name ?: return@forEach
            add(BuildingDetailsHeaderItem(name))
            // Fields of all sub-categories are merged under the one category header, and
            // sub-categories get no header of their own.
            category.subCategories.orEmpty().flatMap { it.fields.orEmpty() }.forEach { field ->
                val key = field.key ?: return@forEach
                // Any non-null values list is added, including an empty one.
                field.values?.let { add(BuildingFactItem(key, it)) }
            }
        }
    }
}
