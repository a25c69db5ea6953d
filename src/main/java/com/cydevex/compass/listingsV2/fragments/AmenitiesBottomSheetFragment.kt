/*
 * A bottom sheet that lists a listing's amenities in a two-column grid. create stores the amenity
 * strings in the arguments bundle. onViewCreated reads them back and attaches a staggered grid
 * layout manager and an adapter to the inflated list. Opening the sheet also records a view-more
 * event for amenities.
 */
package com.cydevex.compass.listingsV2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cydevex.compass.R
import com.cydevex.compass.listingsV2.extensions.ExpandedBottomSheetFragment
import unnamed.AmenitiesAdapter
import unnamed.BottomsheetFragmentAmenitiesBinding
import unnamed.ListingAnalytics2

class AmenitiesBottomSheetFragment : ExpandedBottomSheetFragment() {

    lateinit var binding: BottomsheetFragmentAmenitiesBinding

    /**
     * Constructor utility for creating the custom Amenities bottom sheet
     **/
    companion object {
        private const val AMENITIES_LIST_KEY = "amenitiesList"

        fun create(amenities: List<String>) =
            AmenitiesBottomSheetFragment().apply {
                // A sheet built without create has no arguments, so its list is left without an
                // adapter.
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList, so any List implementation can be
                    // passed.
                    putStringArrayList(AMENITIES_LIST_KEY, ArrayList(amenities))
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_fragment_amenities, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val amenities = it.getStringArrayList(AMENITIES_LIST_KEY)
            // If the list is missing, neither a layout manager nor an adapter is set, and the grid
            // stays empty.
            amenities?.let { list ->
                binding.amenitiesList.layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                binding.amenitiesList.adapter = AmenitiesAdapter(list)
            }
        }

        // The event is tracked each time the view is created, even when no amenities were found.
        ListingAnalytics2.instance.trackViewMoreLess("amenities")
    }
}
