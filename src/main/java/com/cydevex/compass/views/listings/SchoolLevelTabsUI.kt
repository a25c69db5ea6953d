package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import snail.Observable

/**
 * A row of tabs (the school levels: all, elementary, middle, high; the suggestions screen's
 * listing types); the index of each tab the user selects goes out through [selectedTab].
 */
class SchoolLevelTabsUI : AnkoComponent<Context> {
    private val selections = Observable<Int>()
    private var tabLayout: TabLayout? = null
    private val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            selections.next(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /** The index of each tab selected by the user. */
    fun selectedTab(): Observable<Int> = selections

    override fun createView(ui: AnkoContext<Context>): View {
        val tabs = TabLayout(ui.ctx)
        tabs.addOnTabSelectedListener(listener)
        tabLayout = tabs
        ui.addView(tabs, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return tabs
    }

    /** Shows one tab per label with [selected] selected; this selection is not sent out. */
    fun setTabs(labels: List<String>, selected: Int) {
        val tabs = tabLayout ?: return
        tabs.removeOnTabSelectedListener(listener)
        tabs.removeAllTabs()
        labels.forEachIndexed { index, label -> tabs.addTab(tabs.newTab().setText(label), index == selected) }
        tabs.addOnTabSelectedListener(listener)
    }
}
