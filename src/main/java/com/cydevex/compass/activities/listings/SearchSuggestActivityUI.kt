/*
 * Assembles the search suggestion screen from components passed in by the caller, which supply the
 * token bar, tab bar and empty view; this class only places them and gives them layout params.
 * Each private add helper calls a component's createView() with the parent's context, runs an init
 * block on the result and attaches it to the parent, so every call makes a new view. The list uses
 * a vertical LinearLayoutManager with the given adapter. The created views are kept in public
 * lateinit fields so the caller can show, hide or update them later.
 */
package com.cydevex.compass.activities.listings

import android.graphics.Color
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cydevex.compass.views.search.SearchTokenBar
import com.cydevex.designsystem.library.components.CompassToolbar
import com.google.android.material.appbar.AppBarLayout
import unnamed.SearchSuggestAdapter
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import android.content.Context
import org.jetbrains.anko.internals.AnkoInternals

import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.recyclerview.v7.`$$Anko$Factories$RecyclerviewV7ViewGroup`
import org.jetbrains.anko.recyclerview.v7._RecyclerView

/**
 * Stacks the toolbar with its search token bar, the tab bar, the empty view and the list, in that
 * order. The lateinit views are set only in createView(), and reading them earlier throws.
 */
class SearchSuggestActivityUI(private val searchTokenBar: SearchTokenBar,
                              private val tabBar: AnkoComponent<Context>, private val searchSuggestEmptyViewComponent: AnkoComponent<Context>,
                              private val listAdapter: SearchSuggestAdapter): AnkoComponent<Context> {

    /**
     * Public so the hosting screen can reach these views; each is assigned once per createView()
     * call.
     */
    lateinit var toolbar: CompassToolbar
    lateinit var suggestTabBar: View
    lateinit var suggestEmptyView: View
    lateinit var recyclerView: RecyclerView

    override fun createView(ui: AnkoContext<Context>): View {
        val layout = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(ui), 0)) as _LinearLayout
        layout.layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

        val appBar = AppBarLayout(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(layout), 0))
        val compassToolbar = CompassToolbar(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(appBar), 0))
        // The token bar sits inside the toolbar, so it gets Toolbar.LayoutParams and fills its
        // width.
        compassToolbar.addSearchTokenBar {}.layoutParams = Toolbar.LayoutParams(matchParent, wrapContent)
        AnkoInternals.addView(appBar, compassToolbar)
        compassToolbar.layoutParams = AppBarLayout.LayoutParams(matchParent, wrapContent)
        toolbar = compassToolbar
        AnkoInternals.addView(layout, appBar)

        val tabBarView = layout.addSuggestTabBar {
            // Lifts the tab bar 5 pixels, so it draws above the views that follow it.
            elevation = 5.0f
        }
        tabBarView.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        suggestTabBar = tabBarView

        val emptyView = layout.addSuggestEmptyView {
            // Starts hidden, so it takes up no space until the caller shows it.
            visibility = View.GONE
        }
        emptyView.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        suggestEmptyView = emptyView

        val recycler: _RecyclerView = `$$Anko$Factories$RecyclerviewV7ViewGroup`.RECYCLER_VIEW(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(layout), 0))
        // white background
        recycler.backgroundColor = Color.WHITE
        // Uses the AnkoContext's context, not the wrapped child context used to build the views.
        recycler.layoutManager = LinearLayoutManager(ui.ctx)
        recycler.adapter = listAdapter
        AnkoInternals.addView(layout, recycler)
        // As the last child of the vertical layout, matchParent height fills whatever space
        // remains below the tab bar and empty view.
        val recyclerParams = LinearLayout.LayoutParams(matchParent, matchParent)
        // Only the end side gets the 8dp margin; the start edge stays flush.
        recyclerParams.marginEnd = layout.context.dip(8)
        recycler.layoutParams = recyclerParams
        recyclerView = recycler

        // Attaches the finished layout to the AnkoContext and returns it as the root.
        AnkoInternals.addView(ui, layout)
        return layout
    }

    /**
     * Builds the empty view from searchSuggestEmptyViewComponent and attaches it to the receiver.
     */
    private fun ViewManager.addSuggestEmptyView(init: View.() -> Unit): View{
        val viewContext = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = searchSuggestEmptyViewComponent.createView(AnkoContext.create(viewContext))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Called on the toolbar, so the token bar becomes a child of the toolbar, not of the layout.
     */
    private fun ViewManager.addSearchTokenBar(init: View.() -> Unit): View{
        val viewContext = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = searchTokenBar.createView(AnkoContext.create(viewContext))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    /**
     * Builds the tab bar from the injected component; calling it twice would give two separate tab
     * views.
     */
    private fun ViewManager.addSuggestTabBar(init: View.() -> Unit): View{
        val viewContext = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = tabBar.createView(AnkoContext.create(viewContext))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

}
