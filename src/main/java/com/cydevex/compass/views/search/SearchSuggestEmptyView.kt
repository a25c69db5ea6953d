package com.cydevex.compass.views.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.EmptyStateView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext

/**
 * The suggestions screen's empty view (SearchSuggestActivityUI puts it between the tab bar and the
 * list): the design system's empty state saying that the typed text found nothing.
 */
class SearchSuggestEmptyView : AnkoComponent<Context> {
    private var emptyState: EmptyStateView? = null

    override fun createView(ui: AnkoContext<Context>): View {
        val view = EmptyStateView(ui.ctx)
        view.setHeaderText(ui.ctx.getText(R.string.no_results_found))
        emptyState = view
        ui.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }

    /** Names the typed text that found no suggestions. */
    fun setQuery(query: String) {
        val view = emptyState ?: return
        view.setBodyText(view.context.getString(R.string.no_results_found_for_location, query))
    }
}
