package com.cydevex.compass.activities.listings

import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cydevex.compass.views.search.SearchTokenBar
import com.cydevex.designsystem.library.components.CompassToolbar
import com.google.android.material.appbar.AppBarLayout
import com.instabug.library.hx7
import com.instabug.library.mt
import com.instabug.library.nq9
import com.instabug.library.nt
import com.instabug.library.pt
import com.instabug.library.qv1
import com.instabug.library.sv7
import org.jetbrains.anko.internals.AnkoInternals
import com.instabug.library.xc2

import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.recyclerview.v7.`$$Anko$Factories$RecyclerviewV7ViewGroup`
import org.jetbrains.anko.recyclerview.v7._RecyclerView

/**
 * Stacks the toolbar with its search token bar, the tab bar, the empty view and the list, in that
 * order. The lateinit views are set only in d(), and reading them earlier throws.
 */
class SearchSuggestActivityUI(private val searchTokenBar: SearchTokenBar,
                              private val tabBar: mt, private val searchSuggestEmptyViewComponent: mt,
                              private val listAdapter: hx7): mt {

    lateinit var toolbar: CompassToolbar
    lateinit var suggestTabBar: View
    lateinit var suggestEmptyView: View
    lateinit var recyclerView: RecyclerView

    override fun d(ui: pt): View {
        val layout = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(ui), 0)) as _LinearLayout
        layout.layoutParams = LinearLayout.LayoutParams(qv1.a(), qv1.a())

        val appBar = AppBarLayout(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(layout), 0))
        val compassToolbar = CompassToolbar(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(appBar), 0))
        // The token bar is attached inside the toolbar, so it sits in the app bar above the tabs.
        nq9.n(compassToolbar.addSearchTokenBar {}, qv1.a(), 0, 2, null)
        AnkoInternals.addView(appBar, compassToolbar)
        toolbar = nq9.b(compassToolbar, qv1.a(), 0, 2, null) as CompassToolbar
        AnkoInternals.addView(layout, appBar)

        val tabBarView = layout.addSuggestTabBar {
            // Elevation makes the tab bar draw its shadow over the list below it.
            elevation = 5.0f
        }
        tabBarView.layoutParams = LinearLayout.LayoutParams(qv1.a(), -2)
        suggestTabBar = tabBarView

        val emptyView = layout.addSuggestEmptyView {
            // Starts hidden. It is left to callers to switch between this view and the list.
            visibility = View.GONE
        }
        emptyView.layoutParams = LinearLayout.LayoutParams(qv1.a(), -2)
        suggestEmptyView = emptyView

        val recycler: _RecyclerView = `$$Anko$Factories$RecyclerviewV7ViewGroup`.RECYCLER_VIEW(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(layout), 0))
        // white background
        sv7.a(recycler, -1)
        // Without a layout manager the RecyclerView lays out no rows.
        recycler.layoutManager = LinearLayoutManager(ui.b())
        recycler.adapter = listAdapter
        AnkoInternals.addView(layout, recycler)
        val recyclerParams = LinearLayout.LayoutParams(qv1.a(), qv1.a())
        recyclerParams.marginEnd = xc2.b(layout.context, 8)
        recycler.layoutParams = recyclerParams
        recyclerView = recycler

        AnkoInternals.addView(ui, layout)
        return layout
    }

    /**
     * Each helper runs init on the new view before adding it to the parent, so the settings are in
     * place when the view is attached.
     */
    private fun ViewManager.addSuggestEmptyView(init: View.() -> Unit): View{
        val viewContext = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = searchSuggestEmptyViewComponent.d(nt.d(pt.f, viewContext, false, 2, null))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    private fun ViewManager.addSearchTokenBar(init: View.() -> Unit): View{
        val viewContext = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = searchTokenBar.d(nt.d(pt.f, viewContext, false, 2, null))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

    private fun ViewManager.addSuggestTabBar(init: View.() -> Unit): View{
        val viewContext = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
        val view = tabBar.d(nt.d(pt.f, viewContext, false, 2, null))
        view.init()
        AnkoInternals.addView(this, view)
        return view
    }

}
