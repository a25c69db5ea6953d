/*
 * Builds a school list screen filtered by school level: a white vertical layout holds an app bar
 * with a toolbar and a level tab bar, and below it a scrolling column of school rows. Schools are
 * grouped by level once, at construction, into four lists whose positions match the tab labels. A
 * tab selection from SchoolLevelTabsUI updates selectedIndex and rebuilds the rows from the
 * matching list. createView() must run before updateFilterLabels() or any tab event, because
 * rendering writes into the row layout that createView() creates.
 */
package com.cydevex.compass.activities.listings

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import apiv3.gen.listingtranslation.processedlisting.SchoolInfo
import apiv3.gen.listingtranslation.processedlisting.SchoolLevel

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassToolbar
import com.google.android.material.appbar.AppBarLayout
import com.cydevex.compass.views.listings.SchoolLevelTabsUI
import com.cydevex.compass.views.listings.SchoolRowUI
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.internals.AnkoInternals

import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25ViewGroup`
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko._ScrollView

class SchoolsViewUI(
    private val context: Context,
    schools: List<SchoolInfo>,
    initialIndex: Int
) : AnkoComponent<Context> {

    /**
     * Public so the caller can reach the toolbar once createView() has set it.
     */
    lateinit var toolbar: CompassToolbar
    private lateinit var schoolRowLayout: LinearLayout

    /**
     * The starting tab index; no rows are drawn for it until updateFilterLabels() or a tab event
     * calls renderSchools().
     */
    private var selectedIndex: Int = initialIndex
    private val filterState = SchoolLevelTabsUI()
    /**
     * Order must match schoolsByLevel: position 0 is all schools, then elementary, middle and
     * high.
     */
    private val levelLabelIds = listOf(
        R.string.schools_all,
        R.string.schools_elementary,
        R.string.schools_middle,
        R.string.schools_high
    )
    /**
     * A school with several levels lands in several lists, and one with null levels appears only
     * under all. Example: A with [ELEMENTARY, MIDDLE] and B with null give [[A, B], [A], [A], []].
     */
    private val schoolsByLevel: List<List<SchoolInfo>> = run {
        val elementary = schools.filter { it.levels?.contains(SchoolLevel.ELEMENTARY) == true }
        val middle = schools.filter { it.levels?.contains(SchoolLevel.MIDDLE) == true }
        val high = schools.filter { it.levels?.contains(SchoolLevel.HIGH) == true }
        listOf(schools, elementary, middle, high)
    }

    private fun addTabBarView(
        ui: ViewManager,
        init: View.() -> Unit
    ): View {
        // Creates the tab bar view with the parent's context, runs init on it, then attaches it to
        // the parent.
        val viewContext = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(ui), 0)
        val view = filterState.createView(AnkoContext.create(viewContext))
        view.init()
        AnkoInternals.addView(ui, view)
        return view
    }

    /**
     * The subscription is made at construction, so it is in place before setTabs() first runs.
     */
    init {
        // Re-render the list whenever another level tab is selected
        filterState.selectedTab().subscribe(onNext = { index: Int ->
            selectedIndex = index
            // Needs schoolRowLayout, which is only set once createView() has run.
            renderSchools()
        })
    }

    override fun createView(ui: AnkoContext<Context>): View {
        val layout = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(ui), 0)) as _LinearLayout
        // white background
        layout.backgroundColor = Color.WHITE

        val appBar = AppBarLayout(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(layout), 0))
        val compassToolbar = CompassToolbar(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(appBar), 0))
        compassToolbar.setTitle("School")
        AnkoInternals.addView(appBar, compassToolbar)
        // Layout params are set after adding, so they are of the AppBarLayout type the parent
        // expects.
        compassToolbar.layoutParams = AppBarLayout.LayoutParams(matchParent, wrapContent)
        toolbar = compassToolbar

        addTabBarView(appBar) {}.layoutParams = AppBarLayout.LayoutParams(matchParent, wrapContent)
        AnkoInternals.addView(layout, appBar)
        appBar.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

        // The root wraps its content and leaves an 8dp gap below it.
        val rootParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
        rootParams.bottomMargin = layout.context.dip(8)
        layout.layoutParams = rootParams

        val scrollView: _ScrollView = `$$Anko$Factories$Sdk25ViewGroup`.SCROLL_VIEW(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(layout), 0))
        val rowLayout = `$$Anko$Factories$CustomViews`.VERTICAL_LAYOUT_FACTORY(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(scrollView), 0)) as LinearLayout
        AnkoInternals.addView(scrollView, rowLayout)
        val rowParams = FrameLayout.LayoutParams(wrapContent, wrapContent)
        // Sets both left and right margins to 16dp, inset from the screen edges.
        rowParams.horizontalMargin = scrollView.context.dip(16)
        rowParams.topMargin = scrollView.context.dip(16)
        rowLayout.layoutParams = rowParams
        // The only assignment of schoolRowLayout; renderSchools() throws before this line has run.
        schoolRowLayout = rowLayout
        AnkoInternals.addView(layout, scrollView)

        AnkoInternals.addView(ui, layout)
        return layout
    }

    private fun renderSchools() {
        // Clearing first keeps rows from the previous tab from piling up under the new ones.
        schoolRowLayout.removeAllViews()
        // getOrNull leaves the list empty, not crashing, when the index falls outside 0..3, for
        // example 4 or -1.
        schoolsByLevel.getOrNull(selectedIndex)?.forEachIndexed { _, school ->
            val row = SchoolRowUI(school, context).createView(AnkoContext.create(context))
            schoolRowLayout.addView(row)
        }
    }

    /**
     * Call only after createView(), because renderSchools reads the lateinit schoolRowLayout. Passing
     * selectedIndex keeps the current tab selected when the labels are rebuilt.
     */
    fun updateFilterLabels() {
        filterState.setTabs(levelLabelIds.map { context.getString(it) }, selectedIndex)
        renderSchools()
    }
}
