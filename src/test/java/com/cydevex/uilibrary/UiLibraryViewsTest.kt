/*
 * Robolectric tests of several uilibrary and design-system views. Each view is built directly with
 * the application context, or with a Robolectric-built Activity where the view is attached or
 * inflated into one. The tests cover the stepper's bounds and label, the min/max price cell moving
 * its max, FilterTree depths and parents, and NhmsTreeAdapter rows under a search. They also cover
 * ListSectionView and UserAvatar taking their inputs, and GenericLocationFilterView publishing its
 * selection on pause. Some steps idle the main looper so that posted work runs before the
 * assertions.
 */
package com.cydevex.uilibrary

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import apiv3.gen.filterv2.filterconfig.Filter
import com.cydevex.compass.testing.all
import com.cydevex.designsystem.library.components.CompassCheckBox
import com.cydevex.designsystem.library.components.UserAvatar
import com.cydevex.uilibrary.views.filter.GenericLocationFilterView
import com.cydevex.uilibrary.views.filter.tree.FilterTree
import com.cydevex.uilibrary.views.filter.tree.NhmsTreeAdapter
import com.cydevex.uilibrary.views.recycler.ListSectionView
import com.cydevex.corelibrary.models.search.SearchMinMax
import com.cydevex.uilibrary.views.search.MinMaxCellView
import com.cydevex.uilibrary.views.search.StepperCellView
import org.jetbrains.anko.AnkoContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import snail.Observable
import unnamed.FilterSelections

@RunWith(RobolectricTestRunner::class)
class UiLibraryViewsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun stepperEnablesPlusBelowTheLastStepAndMinusAboveTheFirst() {
        // The stepper starts at 1.0 of the steps 1.0, 2.0 and 3.0, with the suffix "+". At the
        // first step minus is off and plus is on.
        val stepper = StepperCellView(context, FrameLayout(context), 1.0, listOf(1.0, 2.0, 3.0), "+")
        assertTrue(stepper.plus.isEnabled)
        assertFalse(stepper.minus.isEnabled)

        stepper.plus.performClick()
        assertEquals("2+", stepper.label.text.toString())
        // The label changes at once, but stepperState is checked only after the main looper has
        // run its pending work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2.0, stepper.stepperState.value!!, 0.0)
        assertTrue(stepper.plus.isEnabled)
        assertTrue(stepper.minus.isEnabled)

        // Setting value directly also refreshes the label and buttons; at the last step, 3.0, plus
        // turns off.
        stepper.value = 3.0
        assertEquals("3+", stepper.label.text.toString())
        assertFalse(stepper.plus.isEnabled)
        assertTrue(stepper.minus.isEnabled)

        // Two minus clicks go 3 → 2 → 1, back to the first step.
        stepper.minus.performClick()
        stepper.minus.performClick()
        assertEquals("1+", stepper.label.text.toString())
        assertTrue(stepper.plus.isEnabled)
        assertFalse(stepper.minus.isEnabled)
    }

    @Test
    fun minMaxCellMovesTheMaxAboveAMinChosenAboveIt() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val cell = MinMaxCellView(activity, parent, SearchMinMax.BUY_PRICE)
        parent.addView(cell.rootView)
        // The cell is attached to the activity's content and the looper idled before any selection
        // is made.
        shadowOf(Looper.getMainLooper()).idle()
        val reported = mutableListOf<Pair<Double?, Double?>>()
        cell.selectionObservable.subscribe(onNext = { reported.add(it) })
        cell.maxIndex = 2
        cell.minIndex = 5
        cell.notifySelectionChanged(MinMaxCellView.SelectionType.MIN)
        // The first report is the pair as chosen: min 500000 above max 300000 (indices 5 and 2).
        // The assertions after it check that maxIndex was then moved to a value above the min and
        // that the max spinner follows it.
        assertEquals(Pair(500_000.0, 300_000.0), reported.first())
        assertEquals(cell.maxIndex, cell.maxSpinner.selectedItemPosition)
        assertTrue(SearchMinMax.BUY_PRICE.maxValues[cell.maxIndex] > 500_000.0)
    }

    @Test
    fun filterTreeGivesEachNodeItsDepth() {
        val eastHarlem = Filter(displayName = "East Harlem", value = "east-harlem")
        val harlem = Filter(displayName = "Harlem", value = "harlem", subFilters = listOf(eastHarlem))
        val manhattanFilter = Filter(displayName = "Manhattan", value = "mn", subFilters = listOf(harlem))
        // The root filter has no name; its subFilters, Manhattan and Brooklyn, become the tree's
        // roots at depth 0.
        val filter = Filter(subFilters = listOf(manhattanFilter, Filter(displayName = "Brooklyn", value = "bk")))
        val tree = FilterTree.build(filter)
        val manhattan = tree.roots[0]
        assertEquals(listOf(0, 0), tree.roots.map { it.depth })
        assertEquals(1, manhattan.children[0].depth)
        assertEquals(2, manhattan.children[0].children[0].depth)
        // Each child keeps a reference to the node it hangs under.
        assertSame(manhattan, manhattan.children[0].parent)
    }

    @Test
    fun listSectionViewHoldsItsLayoutWithTheConstructorTexts() {
        val section = ListSectionView(context, title = "Open houses", subtitle = "This weekend")
        // The section inflates its layout as a single child, and the title and subtitle views
        // inside it get the constructor's texts.
        assertEquals(1, section.childCount)
        val subtitle = section.findViewById<android.widget.TextView>(R.id.list_section_view_subtitle_tv)
        assertEquals("This weekend", subtitle.text.toString())
        assertEquals(android.view.View.VISIBLE, subtitle.visibility)
        assertEquals("Open houses",
            section.findViewById<android.widget.TextView>(R.id.list_section_view_title_tv).text.toString())
    }

    @Test
    fun anAvatarColorFromTheLayoutTintsTheAvatar() {
        val attrs = org.robolectric.Robolectric.buildAttributeSet()
            .addAttribute(com.cydevex.designsystem.R.attr.userAvatarColor, "#FF0000FF").build()
        val avatar = UserAvatar(context, attrs, userInitials = "AB")
        val background = avatar.findViewById<android.widget.ImageView>(com.cydevex.designsystem.R.id.user_avatar)
        // 0xFF0000FF is a Long literal in Kotlin, so toInt() gives the same negative Int that
        // Android uses for this colour.
        assertEquals(0xFF0000FF.toInt(), background.imageTintList?.defaultColor)
    }

    @Test
    fun stepperButtonsStepBeforeTheirPropertiesAreRead() {
        val stepper = StepperCellView(context, FrameLayout(context), 1.0, listOf(1.0, 2.0, 3.0), "+")
        // The button is found by id and clicked without first reading stepper.plus, so the click
        // handler must already be attached when the view is built.
        stepper.rootView.findViewById<View>(R.id.plus).performClick()
        assertEquals("2+", stepper.label.text.toString())
    }

    @Test
    fun collapsingANodeUnderASearchHidesEveryRowBelowIt() {
        val uptown = Filter(displayName = "Uptown", value = "up", subFilters = listOf(Filter(displayName = "Harlem", value = "harlem")))
        val manhattanFilter = Filter(displayName = "Manhattan", value = "mn",
            subFilters = listOf(uptown, Filter(displayName = "Harlem River", value = "hr")))
        val tree = FilterTree.build(Filter(subFilters = listOf(manhattanFilter)))
        // The search field holds the same text as the query applied below.
        val search = EditText(context).apply { setText("harlem") }
        val adapter = NhmsTreeAdapter(context, search, tree, Observable<Any?>())
        adapter.applyFilter("harlem")
        // "harlem" matches Harlem under Uptown and Harlem River, and with their ancestors all four
        // nodes under the root are rows.
        assertEquals(4, adapter.itemCount)

        val manhattan = tree.roots[0]
        manhattan.expanded = false
        // expanded is cleared first, then toggleChildren at row 0 removes every row below
        // Manhattan, including the grandchild Harlem, leaving only Manhattan.
        adapter.toggleChildren(manhattan, 0)
        assertEquals(listOf(manhattan), adapter.visibleNodes)
    }

    @Test
    fun locationFilterRowsWithoutANameAreShownAndThePausePublishes() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val filterView = GenericLocationFilterView()
        // Neither child has a displayName: one has the key neighborhoods and the value "ues", the
        // other only the key zip.
        filterView.initOptions(Filter(displayName = "Location", subFilters = listOf(
            Filter(searchQueryKey = "neighborhoods", value = "ues"),
            Filter(searchQueryKey = "zip"))), false)
        filterView.setSelection(FilterSelections())
        val root = filterView.createView(AnkoContext.create(activity))
        // single() fails the test unless exactly one CompassCheckBox was built; clicking it
        // selects that row.
        root.all<CompassCheckBox>().single().performClick()

        filterView.onPause()
        val published = filterView.getCleared().value as FilterSelections
        // After onPause, getCleared() holds the selection, with "ues" listed for neighborhoods
        // under the empty key.
        assertEquals(listOf("ues"), published.nestedSelections["neighborhoods"]?.get(""))
    }
}
