package com.cydevex.compass.listingsV2.adapters

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.listingtranslation.processedlistingdetails.ListingDetailsCategory
import com.cydevex.compass.R
import com.cydevex.compass.extensions.fragmentManager
import com.cydevex.compass.listingsAndBuildings.views.DetailsSectionView
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.compass.listingsV2.fragments.PropertyDetailsBottomSheetFragment
import com.cydevex.designsystem.library.components.CompassTextView
import unnamed.CategoryListAdapter

fun setStyledText(compassTextView: CompassTextView, data: SpannableString) {
    compassTextView.text = data
}

fun setPropertyDetails(propertyDetailsView: DetailsSectionView, propertyDetails: List<ListingDetailsCategory>) {
    // Without a fragment manager the function returns before setting the header, so the view keeps
    // whatever it showed before.
    val fragmentManager = propertyDetailsView.context
        .fragmentManager(ListingDetailV2Activity.TAG)
        ?: return

    propertyDetailsView.cardHeader.title = propertyDetailsView.context.getString(R.string.property_details)

    // Hide if the propertyDetails is empty
    if (propertyDetails.isEmpty()) {
        // Height and top margin are zeroed as well as GONE so the empty section leaves no gap.
        propertyDetailsView.visibility = View.GONE
        val params = propertyDetailsView.layoutParams as ViewGroup.MarginLayoutParams
        params.height = 0
        params.topMargin = 0
        return
    }

    // Set the adapter for the inner rv
    propertyDetailsView.recyclerView.run {
        // Tapping a category opens the sheet at that category; "View All" opens it with no initial
        // category.
        adapter = CategoryListAdapter(propertyDetails) { category ->
            openPropertyDetailsSheet(fragmentManager, propertyDetails, category)
        }
        layoutManager = LinearLayoutManager(context)
    }

    // Set the "View All" button text and its click listener
    propertyDetailsView.viewAllButton.run {
        text = context.getString(R.string.view_all_property_details)
        setOnClickListener {
            openPropertyDetailsSheet(fragmentManager, propertyDetails)
        }
    }
}

/**
 * Opens the Property Details bottom sheet.
 *
 * @param fragmentManager The FragmentManager to use to show the bottom sheet.
 * @param propertyDetails The list of [ListingDetailsCategory] items to show.
 * @param initialCategory The selected category, if any.
 */
private fun openPropertyDetailsSheet(
    fragmentManager: FragmentManager,
    propertyDetails: List<ListingDetailsCategory>,
    initialCategory: ListingDetailsCategory? = null
) {
    // The tag identifies the sheet in the fragment manager.
    with(PropertyDetailsBottomSheetFragment.newInstance(propertyDetails, initialCategory)) {
        show(fragmentManager, "PropertyDetailsBottomSheetFragment")
    }
}
