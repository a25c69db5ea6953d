package com.cydevex.compass.activities.listings

import android.content.Context
import android.view.View
import apiv3.gen.listing.ListingType
import com.cydevex.compass.R
import com.cydevex.compass.viewmodels.listings.SearchSuggestViewModel
import com.cydevex.compass.views.listings.SchoolLevelTabsUI
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import unnamed.isRental

/**
 * The suggestions screen's tab bar (SearchSuggestActivityUI puts it under the toolbar): one tab per
 * listing type the user may search (SearchSuggestViewModel.getListingTypes2: for sale, for rent),
 * the search's own type selected. Picking a tab switches the search's listing types and shows that
 * mode's suggestions again. With fewer than two types there is nothing to pick and it stays hidden.
 */
class SearchSuggestTabBar(private val viewModel: SearchSuggestViewModel) : AnkoComponent<Context> {
    private val tabs = SchoolLevelTabsUI()

    override fun createView(ui: AnkoContext<Context>): View {
        val view = tabs.createView(ui)
        val listingTypes = viewModel.getListingTypes2()
        tabs.setTabs(listingTypes.map { ui.ctx.getString(if (it.isRental()) R.string.for_rent else R.string.for_sale) },
            viewModel.getListingTypeIndex())
        view.visibility = if (listingTypes.size < 2) View.GONE else View.VISIBLE
        tabs.selectedTab().subscribe(onNext = { index -> selectListingType(listingTypes[index]) })
        return view
    }

    private fun selectListingType(listingType: ListingType) {
        // A rental type selects both LISTING and SHORT_TERM_RENTAL, as the search filters do.
        viewModel.searchViewModelProperty.query.getSearchQuery().listingTypes =
            if (listingType.isRental()) listOf(ListingType.LISTING, ListingType.SHORT_TERM_RENTAL) else listOf(ListingType.SALES)
        val text = viewModel.getQueryText()
        if (text.isEmpty()) viewModel.loadOmniSuggestions() else viewModel.suggest(text, null)
    }
}
