package com.cydevex.compass.activities.listings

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
    override fun createView(ui: AnkoContext<Context>): View {
        val view = EmptyStateView(ui.ctx)
        view.setHeaderText(ui.ctx.getText(R.string.no_results_found))
        ui.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }
}
