/*
 * Shows one filter as a single list row and forwards the FilterView calls to one of three
 * controls: a radio selector, a location view or a nested multi-select. attach or createView must
 * run before initOptions, and createView before anything that touches the row, because those
 * members are lateinit. initOptions picks the control with resolveControlType, sets up the row's
 * end item and subscribes to the control's cleared stream. Tapping the row calls showOptions,
 * which opens the chosen control. setSelection sends incoming values to the control that matches
 * controlType.
 */
package com.cydevex.uilibrary.views

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import apiv3.gen.filterv2.filterconfig.DisplayType
import apiv3.gen.filterv2.filterconfig.Filter
import com.cydevex.designsystem.library.components.listitem.EndItemType
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.cydevex.uilibrary.R
import com.cydevex.uilibrary.views.filter.GenericLocationFilterView
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import snail.Observable
import unnamed.ColorPalette
import unnamed.FilterSelections
import unnamed.FilterUtils
import unnamed.LocationKeywords
import unnamed.RadioSelector
import org.jetbrains.anko.AnkoContext
import java.util.Locale

class GenericEmbeddingParent : FilterView {
    lateinit var viewContext: Context
    /**
     * Assigned only in createView; setQuery, initOptions and setSelection throw if they run before
     * it.
     */
    private lateinit var containerView: SingleLineListItem
    lateinit var separator: View
    private lateinit var childView: View
    /**
     * Assigned only by initOptions; getFilterKey, getCleared and showOptions depend on it.
     */
    private lateinit var underlying: FilterView
    /**
     * Nothing in this class assigns it, so the row title starts empty until setQuery runs.
     */
    private var titleResId: Int? = null
    /**
     * All three controls are built up front, and underlying points at one of them, so a later
     * initOptions reuses the same instances.
     */
    private val nestedMultiSelect = FilterView.factory.createView()
    private val radioControl = RadioSelector()
    private val locationView = GenericLocationFilterView()

    private var title: String = ""
    override fun getTitle(): String = title

    override fun attach(context: Context) {
        viewContext = context
    }

    override fun setQuery(value: String) {
        title = value
        containerView.title = value
    }

    override fun getFilterKey(): String = underlying.filterKey

    override fun isSearchable() = true

    override fun getCleared(): Observable<Any?> = underlying.cleared as Observable<Any?>

    private var controlType = ControlType.NestedMultiSelect
    override fun initOptions(filter: Filter, isLocation: Boolean) {
        //determine how selection should be made based on filter properties.
        controlType = resolveControlType(filter)
        // Lowercasing with Locale.US keeps the substring checks below the same on any device
        // locale; a null key becomes "" and matches neither check.
        val filterTitle = filter.searchQueryKey?.lowercase(Locale.US) ?: ""
        underlying = when (controlType) {
            ControlType.Radio -> radioControl
            ControlType.Location -> locationView
            ControlType.NestedMultiSelect -> nestedMultiSelect
        }

        underlying.attach(viewContext)
        // Clearing first stops repeated initOptions calls from stacking listeners, because each
        // call adds one subscriber below.
        underlying.cleared.removeSubscribers()

        // Keys containing "mls" turn the end item into a highlighted button; every other key shows
        // the current filterKey as text.
        if (filterTitle.contains("mls")) {
            containerView.endItemType = EndItemType.BUTTON
            containerView.endItemText = viewContext.getText(R.string.mls_button).toString()
            containerView.backgroundColor = ColorPalette.ListItemHighlight
        } else {
            containerView.endItemType = EndItemType.TEXT
            containerView.backgroundResource = R.drawable.list_item_background
        }

        // Only keys containing market_watch_change_type pass true as the isLocation argument,
        // whatever the caller passed in.
        if (filterTitle.contains("market_watch_change_type")) {
            underlying.initOptions(filter, true)
        } else {
            underlying.initOptions(filter, false)
        }

        run {
            // The end text is refreshed only in TEXT mode, so the MLS button label is never
            // overwritten.
            underlying.cleared.subscribe(onNext = {
                if (containerView.endItemType == EndItemType.TEXT) {
                    containerView.endItemText = underlying.filterKey
                }
            })
        }
    }

    override fun createView(ui: AnkoContext<*>): View {
        // The same listener serves both the end item and the whole row.
        val onEnd = View.OnClickListener { showOptions(ui) }

        viewContext = ui.ctx
        return ui.verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, LinearLayout.LayoutParams.WRAP_CONTENT)

            containerView = ankoView({ SingleLineListItem(it) }, theme = 0) {
                title = titleResId?.let { ui.ctx.getText(it).toString() } ?: ""
                setEndItemClickListener(onEnd)
            }.lparams(width = matchParent, height = resources.getDimensionPixelSize(R.dimen.list_item_height))
            // Hidden at first; it is public so the owner can show it between rows.
            separator = view {
                visibility = View.GONE
                backgroundColor = ColorPalette.EditTextHint

            }.lparams(
                width = matchParent,
                height = dip(1)
            )
            setOnClickListener(onEnd)
        }
    }


    fun showBottomSheet() {
        // Putting the title in the tag gives each filter's sheet its own tag.
        val tag = "genericBottomSheet_$title"
        GenericBottomSheet.show(underlying, tag, viewContext)
    }

    /**
     * childView must already hold the control's view; showOptions sets it just before calling
     * this.
     */
    fun showDialog(context: Context): DialogInterface =
        context.alert(Appcompat) {
            customView = childView
        }.show()

    override fun onPause() {

        super.onPause()
    }

    fun showOptions(ui: AnkoContext<*>) {

        // The location control never receives the row title.
        if (controlType != ControlType.Location) {
            underlying.setQuery(title)
        }

        if (controlType == ControlType.Radio) {
            // For example, a radio row titled "Price Filter" has its query replaced with "Filter
            // format" right after the title was set.
            if (title.lowercase(Locale.US).contains("filter")) {
                underlying.setQuery("Filter format")
            }
        }
        // displayOption is private and starts as BottomFlier, so rows open as a bottom sheet
        // unless it changes.
        when (displayOption) {
            DisplayOptions.Dialog -> {

                childView = underlying.createView(ui)
                showDialog(viewContext)

            }
            DisplayOptions.BottomFlier -> showBottomSheet()
            else -> {
            }
        }
    }

    override fun setSelection(selection: Any?) {

        // Any value that is not a List becomes an empty list, and each element is stringified:
        // listOf(1, 2) becomes ["1", "2"].
        val listSelections = (selection as? List<*>)?.map { "$it" } ?: emptyList()

        when (controlType) {
            ControlType.Radio -> radioControl.selectValues(listSelections)
            ControlType.Location -> {
                // Anything other than FilterSelections applies an empty selection to the location
                // view.
                val selections = selection as? FilterSelections ?: FilterSelections()
                locationView.applySelections(selections)
            }
            ControlType.NestedMultiSelect -> nestedMultiSelect.setSelection(listSelections)
        }
        if (containerView.endItemType == EndItemType.TEXT) {
            containerView.endItemText = underlying.filterKey
        }
    }


    private var displayOption = DisplayOptions.BottomFlier

    enum class ControlType { Radio, NestedMultiSelect, Location }

    companion object {
        private val locationKeywords = LocationKeywords.all()


        fun resolveControlType(filter: Filter): ControlType {
            val filterTitle = (filter.displayName?.lowercase(Locale.US) ?: "")
            val filterKey = (filter.searchQueryKey?.lowercase(Locale.US) ?: "")
            // More than 24 sub-filters counts as large; 25 rules out the location control.
            val largeSet = (filter.subFilters ?: emptyList()).size > 24
            val optionStyle = filter.displayType
            val queryKeys = FilterUtils.optionPairs(filter).map { it.first }.toSet()
            val subMapKeys = FilterUtils.optionPairs(filter).map { it.second }.toSet()
            // A FOLD filter with exactly one query key and at most one sub key also rules out the
            // location control.
            val isSingleKeyFold = optionStyle == DisplayType.FOLD && queryKeys.size == 1 && subMapKeys.size <= 1
            val rulesOutLocation = largeSet || isSingleKeyFold
            // Order matters: the key rules come first, so an mls key gets Radio even when its
            // display name has a location keyword. Location also needs depth above 1.
            return when {
                ("market_watch_time_frame" in filterKey) ->
                    ControlType.Radio
                ("mls" in filterKey) ->
                    ControlType.Radio
                locationKeywords.any { filterTitle.contains(it) } &&
                        FilterUtils.depth(filter) > 1 &&
                        !rulesOutLocation -> ControlType.Location
                else -> ControlType.NestedMultiSelect
            }
        }
    }
}
