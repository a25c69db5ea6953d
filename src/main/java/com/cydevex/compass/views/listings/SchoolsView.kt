/*
 * Builds a listing page's schools section with Anko: a header, a tab bar of school levels, a
 * column of school rows, a "view more" text link, a disclaimer text and a divider. createView
 * builds this layout and stores the row container, the link and the root in lateinit fields, so
 * bind must run after it. bind splits the schools into four lists (all, elementary, middle, high),
 * indexed by tab position. Tab selections and taps on the link both lead to updateSchoolRows,
 * which rebuilds the rows for selectedTab and shows at most maxVisibleCount of them while
 * viewMoreState is collapsed.
 */
package com.cydevex.compass.views.listings

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView
import apiv3.gen.listingtranslation.processedlisting.SchoolInfo
import apiv3.gen.listingtranslation.processedlisting.SchoolLevel
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassTextLink
import com.heapanalytics.android.internal.HeapInternal
import unnamed.AnalyticsHolder
import unnamed.ColorPalette
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.`$$Anko$Factories$CustomViews`
import org.jetbrains.anko.`$$Anko$Factories$Sdk25View`
import org.jetbrains.anko._LinearLayout

class SchoolsView : AnkoComponent<Context> {
    private lateinit var schoolRowLayout: LinearLayout
    private lateinit var viewMoreView: TextView
    private lateinit var rootView: View
    private lateinit var context: Context
    /**
     * Index into the four lists built by bind and into levelLabelIds; it starts at 0, the All tab.
     */
    private var selectedTab = 0
    /**
     * Also subtracted from a tab's count to get the number in the link label, e.g. 7 schools gives
     * "4".
     */
    private val maxVisibleCount = 3
    /**
     * Kept as a field so the instance built in tabBarView is the same one that bind subscribes to
     * and fills with tabs.
     */
    private val tabBar = SchoolLevelTabsUI()
    /**
     * Must follow the same order as the lists built in bind, because a tab's position picks both
     * its label and its list of schools.
     */
    private val levelLabelIds = listOf(
        R.string.schools_all,
        R.string.schools_elementary,
        R.string.schools_middle,
        R.string.schools_high,
    )
    /**
     * One flag shared by all tabs rather than one per tab; the link's click listener sets it to
     * not collapsed.
     */
    private val viewMoreState = ViewMoreToggle()

    /**
     * bind relies on context, schoolRowLayout, viewMoreView and rootView, which are set
     * here. Calling it before createView() throws UninitializedPropertyAccessException.
     */
    override fun createView(ui: AnkoContext<Context>): View {
        context = ui.ctx
        val customViews = `$$Anko$Factories$CustomViews`
        val internals = AnkoInternals
        // The outer vertical layout that every section child is added to; it is added to ui only
        // at the end of this method.
        val root = customViews.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(ui), 0)) as View
        val layout = root as _LinearLayout

        // Children appear in the order they are added, so the header goes first, then the tabs,
        // rows, link, disclaimer and divider.
        layout.sectionHeaderView { }.layoutParams =
            LinearLayout.LayoutParams(matchParent, LinearLayout.LayoutParams.WRAP_CONTENT)

        // These layout params are applied to the outer vertical layout itself
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            width = matchParent
            bottomMargin = layout.context.dip(8)
        }

        layout.tabBarView { }.layoutParams =
            LinearLayout.LayoutParams(matchParent, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Starts empty; updateSchoolRows clears it and fills it again through schoolRowLayout.
        val rowLayout = customViews.VERTICAL_LAYOUT_FACTORY.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as View
        internals.addView(layout, rowLayout)
        rowLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            horizontalMargin = layout.context.dip(16)
            topMargin = layout.context.dip(16)
        }
        schoolRowLayout = rowLayout as LinearLayout

        // This is the only child themed with AppTheme instead of 0, and its height comes from a
        // dimension resource rather than wrap content.
        val textLink = CompassTextLink(internals.wrapContextIfNeeded(internals.getContext(layout), R.style.AppTheme))
        textLink.id = R.id.view_more_button
        internals.addView(layout, textLink)
        val linkHeight = layout.resources.getDimensionPixelSize(R.dimen.text_link_height)
        textLink.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            linkHeight
        ).apply {
            horizontalMargin = layout.context.dip(16)
        }
        viewMoreView = textLink

        // Contains the listing_time_updated TextView that bind later fills with the schools
        // disclaimer.
        layout.lastUpdatedTextView { }.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = layout.context.dip(8)
        }

        // A 1dp-high divider with 16dp above it closes the section.
        val separator = `$$Anko$Factories$Sdk25View`.VIEW.invoke(internals.wrapContextIfNeeded(internals.getContext(layout), 0)) as View
        separator.id = R.id.listing_section_view_bottom_separator
        separator.backgroundColor = ColorPalette.divider()
        internals.addView(layout, separator)
        separator.layoutParams = LinearLayout.LayoutParams(matchParent, layout.context.dip(1)).apply {
            topMargin = layout.context.dip(16)
        }

        internals.addView(ui, root)
        rootView = root as LinearLayout
        return rootView
    }

    /**
     * Each helper below wraps the parent's context, builds a sub-component, runs init on its view,
     * adds the view to the receiver and returns it.
     */
    fun ViewManager.lastUpdatedTextView(init: View.() -> Unit): View {
        val internals = AnkoInternals
        val themedContext = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = LastUpdatedTextView().createView(AnkoContext.create(themedContext))
        view.init()
        internals.addView(this, view)
        return view
    }

    fun ViewManager.sectionHeaderView(init: View.() -> Unit): View {
        val internals = AnkoInternals
        val themedContext = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        val view = ListingSectionHeader(R.string.school).createView(AnkoContext.create(themedContext))
        view.init()
        internals.addView(this, view)
        return view
    }

    fun ViewManager.tabBarView(init: View.() -> Unit): View {
        val internals = AnkoInternals
        val themedContext = internals.wrapContextIfNeeded(internals.getContext(this), 0)
        // Builds the view of the shared tabBar field, so tab events in bind come from this view.
        val view = tabBar.createView(AnkoContext.create(themedContext))
        view.init()
        internals.addView(this, view)
        return view
    }

    private fun trackShowSchoolsTapped() {
        // The event is sent only when there is a tracker; otherwise the tap goes untracked.
        AnalyticsHolder.tracker?.track("Listing Page - Show Schools Tapped")
    }

    /**
     * Reads list[0] to list[3] directly, so it needs at least four lists; bind always passes
     * exactly four. It rebuilds every row on each call.
     */
    private fun updateSchoolRows(list: List<List<SchoolInfo>>) {
        // Only display the view more button if the number of schools in the list is
        // more than maxVisibleCount; we do not want to display the view more button
        // even if it happens to be the case that the number of schools in the list is
        // exactly the same as maxVisibleCount
        if (list[0].size <= maxVisibleCount) {
            viewMoreView.visibility = View.GONE
        }

        if (list[1].size <= maxVisibleCount) {
            viewMoreView.visibility = View.GONE
        }

        if (list[2].size <= maxVisibleCount) {
            viewMoreView.visibility = View.GONE
        }

        if (list[3].size <= maxVisibleCount) {
            viewMoreView.visibility = View.GONE
        }

        schoolRowLayout.removeAllViews()

        // Loop through the selected tab's list; while viewMoreState is collapsed, stop after
        // `maxVisibleCount` schools and show the view more button.
        list.getOrNull(selectedTab)?.forEachIndexed { i, currentSchool ->
            if (viewMoreState.isCollapsed && i == maxVisibleCount) {
                viewMoreView.visibility = View.VISIBLE
                // forEachIndexed is inline, so this return leaves updateSchoolRows itself.
                // Example: with 5 schools and the state collapsed, rows 0 to 2 are added, and at i
                // == 3 the link is shown and the loop stops.
                return
            }

            SchoolRowUI(currentSchool, context)
                .createView(AnkoContext.create(context))
                .also { schoolRowLayout.addView(it) }
        }
    }

    /**
     * A null list leaves the view as createView built it, with no tabs, rows or listeners.
     */
    fun bind(list: List<SchoolInfo>?) {
        list ?: return

        // Position 0 holds the whole list, which matches the All label at levelLabelIds[0].
        val listOfSchools = listOf(
            list,
            list.filter {
                // A school whose levels are null appears only under All. A school listing several
                // levels appears in each matching tab.
                it.levels?.contains(SchoolLevel.ELEMENTARY) ?: false
            },
            list.filter {
                it.levels?.contains(SchoolLevel.MIDDLE) ?: false
            },
            list.filter {
                it.levels?.contains(SchoolLevel.HIGH) ?: false
            },
        )

        // On each tab selection, this stores the index, rebuilds the rows and relabels the link
        // with that tab's overflow, e.g. 5 middle schools gives "2".
        tabBar.selectedTab().subscribe(onNext = {
            selectedTab = it
            updateSchoolRows(listOfSchools)
            HeapInternal.suppress_android_widget_TextView_setText(
                viewMoreView,
                context.getString(R.string.view_more_schools, (listOfSchools[selectedTab].size - maxVisibleCount).toString())
            )
        })

        // The link is hidden after the rebuild because an expanded rebuild never sets it to
        // VISIBLE but can leave it as it was.
        viewMoreView.setOnClickListener {
            trackShowSchoolsTapped()
            viewMoreState.isCollapsed = false
            updateSchoolRows(listOfSchools)
            viewMoreView.visibility = View.GONE
        }

        // Labels are resolved from the resource ids in levelLabelIds, and the current selectedTab
        // is passed in as the selected tab.
        tabBar.setTabs(levelLabelIds.map { context.getString(it) }, selectedTab)

        // Renders the first rows before any tab event arrives; the label uses the All list's
        // count.
        updateSchoolRows(listOfSchools)
        HeapInternal.suppress_android_widget_TextView_setText(
            viewMoreView,
            context.getString(R.string.view_more_schools, (listOfSchools[0].size - maxVisibleCount).toString())
        )

        // The last-updated text view is reused for the disclaimer and allows up to 6 lines of
        // selectable text.
        rootView.findViewById<TextView>(R.id.listing_time_updated).apply {
            singleLine = false
            maxLines = 6
            setTextIsSelectable(true)
            HeapInternal.suppress_android_widget_TextView_setText(this, context.getString(R.string.schools_disclaimer))
        }
    }
}
