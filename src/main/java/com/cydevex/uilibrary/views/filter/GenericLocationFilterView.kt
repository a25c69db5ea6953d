/*
 * Renders one filter whose sub-filters become rows in a scrolling vertical layout, each row a
 * check box, a text box or a row that opens a shared bottom sheet, chosen by the shape of the
 * sub-filter. Calls are expected in the order initOptions, applySelections, createView, then
 * onPause. applySelections maps every row's display name to a (parent key, child key) pair, and
 * createView reads those pairs to build rows. Check box and sheet edits go into the nested
 * selection maps at once, and text boxes are read at pause time. At pause the flat sets are
 * rebuilt from the nested lists and the whole selection is emitted on getCleared(), while
 * emptyObservable reports each change between having and not having any selected value.
 */
package com.cydevex.uilibrary.views.filter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import apiv3.gen.filterv2.filterconfig.Filter
import apiv3.gen.filterv2.filterconfig.ValueType
import com.cydevex.designsystem.library.components.CompassCheckBox
import com.cydevex.uilibrary.R
import com.cydevex.uilibrary.views.FilterView
import com.cydevex.uilibrary.views.GenericBottomSheet
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.editText
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import snail.Observable
import unnamed.ColorPalette
import unnamed.FilterContract
import unnamed.FilterSelections
import unnamed.FontFactory
import unnamed.TimingTracker
import org.jetbrains.anko.AnkoContext
import unnamed.ViewStyler
import unnamed.ViewStyles
import org.jetbrains.anko.bottomPadding
import com.cydevex.designsystem.library.extensions.dpToPx
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding

/**
 * A FilterView implementation that...
 *
 * 1. shows "Display Text"s as header
 * 2. supports control type selection
 * 3. on NMS, shows a bottom sheet when tapped with a list of item(s)
 */
class GenericLocationFilterView : FilterView, FilterContract {

    /**
     * Chosen per sub-filter by controlTypeOf: NMS when it has children, CheckBox when it carries a
     * value, TextBox otherwise.
     */
    enum class ControlType {
        CheckBox, NMS, TextBox
    }

    /**
     * Set by initOptions; applySelections and createView read it, so initOptions must run first.
     */
    private lateinit var myFilter: Filter
    /**
     * Set only by applySelections; every other method that touches selections needs it to have
     * run.
     */
    private lateinit var mySelections: FilterSelections
    /**
     * Set by initFromFilter when the first sub-filter is display text; createView then shows it as
     * a header instead of a row.
     */
    private var headerText: String? = null
    lateinit var viewContext: Context
    /**
     * Ends up pointing at the last divider view added by createView.
     */
    lateinit var rootView: View
    /**
     * Emits the full selections at the end of onPause.
     */
    private val resultObservable = Observable<Any?>()
    /**
     * Summary text views of NMS rows keyed by display name; clear resets them and showNMS rewrites
     * them.
     */
    private val valueViews = mutableMapOf<String, TextView>()
    /**
     * Every check box built, so clear can uncheck them; emptied on pause and in applySelections.
     */
    private val checkBoxes = mutableListOf<CompassCheckBox>()
    /**
     * Text boxes keyed by display name; onPause parses their text into selections.
     */
    private val editTexts = mutableMapOf<String, EditText>()
    /**
     * One sheet instance shared by all NMS rows, reconfigured each time showNMS opens it.
     */
    private val sheet = FilterView.factory.createView()
    /**
     * Display name of each sub-filter to the (parent key, child key) location of its selections,
     * filled by initFromFilter.
     */
    private val keyPairs = mutableMapOf<String, Pair<String, String>>()
    override var noneSelected: Boolean = true
    private var title: String = ""
    override fun getTitle(): String = title
    override fun setQuery(query: String) {
        title = query
    }
    override fun isSearchable(): Boolean = false

    override fun attach(context: Context) {
        viewContext = context
    }

    override val enabled: Boolean = true
    override val emptyObservable: Observable<Boolean> = Observable()

    /**
     * True when no inner list of any nested selection has an element; it also refreshes
     * noneSelected, which storeSelection relies on.
     */
    fun hasNoSelection(): Boolean {
        noneSelected = mySelections.nestedSelections.values.firstOrNull { it.values.any { it.any() } } == null
        return noneSelected
    }

    /**
     * Resolves the (parent key, child key) pair under which the filter's selections are stored
     */
    private fun keyPairOf(filter: Filter): Pair<String, String> {
        // A filter without children stores directly under its own search query key and sub-map
        // key.
        val elements = filter.subFilters ?: emptyList()
        if (elements.isEmpty()) {
            return Pair(filter.searchQueryKey ?: "", filter.subMapKey ?: "")
        }
        // The parent key comes from the first child that has a search query key; with no such
        // child it is the empty string.
        val element: Filter? = elements.firstOrNull { it.searchQueryKey != null }
        val parentKey = element?.searchQueryKey ?: ""
        // Always set a key-pair for the parent
        if (element == null || element.subMapKey == null) {
            // Without a child sub-map key the parent keeps a flat set; an existing set is kept
            // unless no child had a key, in which case the empty-key set is reset to empty.
            if (element == null || !mySelections.flatSelections.containsKey(parentKey)) {
                mySelections.flatSelections[parentKey] = mutableSetOf<String>()
            }
        }
        if (!mySelections.nestedSelections.containsKey(parentKey)) {
            mySelections.nestedSelections[parentKey] = mutableMapOf()
        }
        // The child key falls back to the display name, then to the empty string.
        return Pair(parentKey, element?.subMapKey ?: filter.displayName ?: "")
    }

    /**
     * Returns the selected values of the filter, keyed by the display text when its parent keeps a
     * flat set, otherwise by the child key of its key pair
     */
    private fun selectedValues(filter: Filter): List<String> {
        val key = filter.displayName ?: ""
        // Requires the display name to have been registered by initFromFilter, otherwise the !!
        // throws.
        val pair = keyPairs.get(key)!!
        if (mySelections.flatSelections.containsKey(pair.first)) {
            // For parents with a flat set, initFromFilter stored the list under the display name,
            // not under the child key.
            return mySelections.nestedSelections.get(pair.first)!!.get(key)!!
        }
        else if (mySelections.nestedSelections.containsKey(pair.first)) {
            val childSelections = mySelections.nestedSelections.get(pair.first)!!
            if (childSelections.containsKey(pair.second)) {
                val values = childSelections.get(pair.second)!!.toSet()
                if (controlTypeOf(filter) == ControlType.TextBox) {
                    // Text box values are free lines, so only blank ones are dropped.
                    return values.filter { it.isNotBlank() }
                }
                else {
                    val children = filter.subFilters ?: emptyList()
                    // Keeps only values that match a child, in child order; for example stored [x,
                    // q] with children x and y gives [x].
                    return children.filter { values.contains(it.value) }.map {it.value!!}
                }
            }
            return emptyList()
        }
        else {
            return emptyList()
        }
    }

    /**
     * Replaces, within one inner list, every value found in ofFilters with the selected ones and
     * keeps the rest; e.g. stored [A, B], ofFilters {A}, selected [] gives [B], and selected [A]
     * gives [B, A], so re-checking never duplicates.
     */
    private fun storeSelection(pair: Pair<String, String>, selected: List<String>,
                       ofFilters: Set<String> = emptySet()) {
        val selections = mySelections.nestedSelections
        if (selections.containsKey(pair.first)) {
            val values = selections.get(pair.first)!!
            var store = values.get(pair.second)?.minus(ofFilters)?.toMutableList() ?: mutableListOf()
            store.addAll(selected)
            values.put(pair.second, store)
        }
        else {
            selections.put(pair.first, mutableMapOf(Pair(pair.second, selected)))
        }
        // Emits only on a transition: the first non-empty store emits false, and an empty store
        // emits true only if nothing is left selected anywhere.
        if (noneSelected && selected.any()) {
            noneSelected = false
            emptyObservable.next(false)
        }
        else if (!noneSelected && !selected.any() && hasNoSelection()) {
            emptyObservable.next(true)
        }
    }

    override fun getFilterKey(): String {
        if (mySelections.flatSelections.isEmpty() && mySelections.nestedSelections.isEmpty()) {
            return viewContext.getString(R.string.any)
        }
        // Counts every value in every inner list; e.g. {p: {a: [x, y], b: [z]}} gives "3 item(s)".
        // Flat sets are not counted.
        val count = mySelections.nestedSelections.values.map { it.values }.flatten().sumOf { it.size }
        if (count == 0) {
            return viewContext.getString(R.string.any)
        }
        return "$count item(s)"
    }

    private fun splitLines(string: String): List<String> {
        // For example "a\n  \n b " becomes [a, b]; this reverses valueSummary's newline join for
        // text boxes.
        return string.split("\n").filter{!it.isBlank()}.map { it.trim() }
    }

    override fun clear() {
        // Empties every flat set and inner list in place, keeping their keys, resets all cached
        // views and emits true even when nothing was selected.
        val anyText = viewContext.getString(R.string.any)
        mySelections.flatSelections.values.forEach {
            it.clear()
        }
        checkBoxes.forEach {
            it.isChecked = false
        }
        mySelections.nestedSelections.values.forEach {
            it.entries.forEach { entry ->
                entry.setValue(emptyList())
            }
        }
        editTexts.values.forEach {
            it.setText("")
        }
        valueViews.values.forEach {
            it.text = anyText
        }
        noneSelected = true
        emptyObservable.next(true)
    }

    override fun initOptions(filter: Filter, refresh: Boolean) {
        // Only stores the filter and its title; the refresh flag is not used here.
        this.myFilter = filter
        val displayText = myFilter.displayName ?: ""
        title = displayText
    }

    override fun createView(ui: AnkoContext<*>): View {
        // Building inside measureAggregate times the whole view construction.
        return TimingTracker.measureAggregate {
            viewContext = ui.ctx
            ui.nestedScrollView {
                verticalLayout {
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    this.leftPadding = context.dpToPx(16)
                    this.rightPadding = context.dpToPx(16)
                    ViewStyler.setStyle(this, ViewStyles.CONTAINER)
                    headerText?.let {
                        textView {
                            setText(it)
                            textSize = 16F
                            typeface = FontFactory.typeface(ui.ctx)
                            this.topPadding = context.dpToPx(12)
                            this.bottomPadding = context.dpToPx(12)
                            this.leftPadding = context.dpToPx(16)
                        }
                    }
                    // The header is sub-filter 0, so it is not built again as a row.
                    val firstRowIndex = if (headerText == null) 0 else 1
                    val elements = myFilter.subFilters ?: emptyList()
                    for (index in firstRowIndex until elements.size) {
                        val element = elements[index]
                        when (controlTypeOf(element)) {
                            ControlType.TextBox -> {
                                createTextBoxRow(this, ui, element)
                            }
                            ControlType.NMS -> {
                                createNmsRow(this, ui, element)
                            }
                            ControlType.CheckBox -> {
                                createCheckBoxRow(this, element)
                            }
                        }
                        // A 1 dp divider follows every row, including the last.
                        view {
                            ViewStyler.setBackgroundColor(this, ColorPalette.divider())
                            this.layoutParams = android.widget.LinearLayout.LayoutParams(matchParent, context.dpToPx(1))
                            this@GenericLocationFilterView.rootView = this
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        // process textbox responses, and put results into selections
        editTexts.forEach {
            // Text boxes whose name has no key pair are skipped.
            val pair = keyPairs.get(it.key) ?: return@forEach
            // The inner list is reset first so the parsed text replaces the stored lines instead
            // of being appended to them.
            if (mySelections.nestedSelections.get(pair.first)?.containsKey(pair.second) ?: false) {
                // empty the structure for inner keys
                mySelections.nestedSelections.get(pair.first)!!.put(pair.second, emptyList())
            }
            storeSelection(pair, splitLines(it.value.text.toString()))
        }
        // The views are dropped on pause, so their cached references and the sheet's callback are
        // removed.
        checkBoxes.clear()
        editTexts.clear()
        valueViews.clear()
        sheet.getCleared().removeSubscribers()
        // finally, update for NMS set updates
        mySelections.flatSelections.forEach { entry ->
            entry.value.clear()
            // Each flat set is rebuilt as the union of all inner lists under the same parent key,
            // so flat sets pick up check box and sheet edits.
            val children = mySelections.nestedSelections.get(entry.key)
            entry.value.addAll(children?.values?.flatten() ?: emptyList())
        }
        // Emits the held selections object itself.
        getCleared().next(mySelections)
    }

    override fun getCleared(): Observable<Any?> {
        return resultObservable
    }

    override fun setSelection(selection: Any?) {
        // Throws ClassCastException for anything other than FilterSelections.
        applySelections(selection as FilterSelections)
    }

    override fun applySelections(selections: FilterSelections) {
        // Wraps the given maps in a new FilterSelections, then resets all view caches and key
        // pairs before rebuilding them from myFilter.
        this.mySelections = FilterSelections(selections.flatSelections, selections.nestedSelections)
        checkBoxes.clear()
        keyPairs.clear()
        editTexts.clear()
        valueViews.clear()
        initFromFilter()
        hasNoSelection()
    }

    /**
     * For example a sub-filter with children is NMS even when it also has a value.
     */
    private fun controlTypeOf(filter: Filter): ControlType {
        return if ((filter.subFilters ?: emptyList()).any()) {
            ControlType.NMS
        } else if (filter.value != null) {
            ControlType.CheckBox
        } else {
            ControlType.TextBox
        }
    }

    private fun valueSummary(filter: Filter): String {
        val key = filter.displayName ?: ""
        if (key.isEmpty()) return ""
        val values = selectedValues(filter)
        // A text box summary is its lines, one per line, which createTextBoxRow shows as the
        // initial text.
        return if (controlTypeOf(filter) == ControlType.TextBox) {
            values.joinToString("\n")
        } else {
            // For example two selected children give "2 Item(s)".
            if (values.isEmpty()) "Any" else "${values.size} Item(s)"
        }
    }

    private fun initFromFilter() {
        val elements = myFilter.subFilters ?: emptyList()
        for (element in elements) {
            val key = element.displayName ?: ""
            // Sub-filters without a display name get no key pair, so later lookups by name find
            // nothing for them.
            if (key.isEmpty()) continue
            val pair = keyPairOf(element)
            keyPairs.put(key, pair)
            val children = element.subFilters ?: emptyList()
            // Seeds nested selections from a flat set: children whose value appears in the set are
            // recorded under the display name. A check box has no children, so it gets an empty
            // list.
            if (mySelections.flatSelections.containsKey(pair.first)) {
                val values: Collection<String?> = if (mySelections.flatSelections.containsKey(pair.first)) {
                     mySelections.flatSelections.get(pair.first)!!
                }
                else {
                    emptyList()
                }
                val selected = children.filter { values.contains(it.value) }.map{ it.value ?: "" }
                if (!mySelections.nestedSelections.containsKey(pair.first)) {
                    mySelections.nestedSelections.put(pair.first, mutableMapOf())
                }
                mySelections.nestedSelections.get(pair.first)!!.put(key, selected)
            }
        }
        // determine if the first element is a Display Text
        if (elements.any() && elements[0].valueType == ValueType.DISPLAY_TEXT) {
            // Treat as a "header"
            val display = elements[0].displayName ?: ""
            // The header's key pair is dropped, but keyPairOf has already run for it, so any keys
            // it added to the selection maps remain.
            keyPairs.remove(display)
            headerText = display
        }
    }

    private fun createCheckBoxRow(layout: _LinearLayout,
                                  filter: Filter): RelativeLayout {
        val displayText = filter.displayName ?: ""
        // Falls back to computing a pair without caching it.
        val keyPair = keyPairs[displayText] ?: keyPairOf(filter)
        val selectedElements = mySelections.nestedSelections.get(keyPair.first)?.get(keyPair.second) ?: emptyList()
        val checked =  selectedElements.contains(filter.value)
        // controlTypeOf returns CheckBox only when value is non-null, so this cast needs value to
        // be a String.
        val myItems: List<String> = listOf(filter.value as String)
        val myUniversalSet: Set<String> = myItems.toSet()
        return layout.relativeLayout {
            val cb = CompassCheckBox(context).apply {
                checkBoxes.add(this)
                text = displayText
                leftPadding = 100
                topPadding = context.dpToPx(12)
                bottomPadding = context.dpToPx(12)
                isChecked = checked
                // Passing the value also as ofFilters removes any earlier copy before adding it,
                // so toggling leaves at most one.
                setOnCheckedChangeListener { _, _ ->
                    if (isChecked) {
                        storeSelection(keyPair, myItems, myUniversalSet)
                    }
                    else {
                        storeSelection(keyPair, emptyList(), myUniversalSet)
                    }
                }
            }
            addView(cb)
            cb.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                width = matchParent
            }
        }
    }

    /**
     * returns a row that details the displayText on the left
     * summarizes the selected values on the right
     * selecting a row would open up a bottom sheet
     */
    private fun createNmsRow(layout: _LinearLayout, ui: AnkoContext<*>,
                             filter: Filter): LinearLayout {
        val filterName = filter.displayName ?: ""
        return layout.linearLayout {
            this.gravity = Gravity.CENTER
            textView {
                ViewStyler.setTextColor(this, Color.BLACK)
                text = filterName
                textSize = 16F
                typeface = FontFactory.typeface(ui.ctx)
                ViewStyler.setMaxLines(this, 1)
                ellipsize = TextUtils.TruncateAt.END
            }
            textView {
                // Registered so clear and showNMS can rewrite this summary.
                valueViews.put(filterName, this)
                text = valueSummary(filter)
                ViewStyler.setTextColor(this, ColorPalette.valueText())
                textSize = 12F
                typeface = FontFactory.typeface(ui.ctx)
                ViewStyler.setMaxLines(this, 1)
                gravity = Gravity.END
                ellipsize = TextUtils.TruncateAt.END
            }.lparams {
                width = matchParent
                weight = 1F
                this.marginStart = context.dpToPx(16)
            }
            this.setOnClickListener {
                // Prevents opening a second sheet for the same row.
                if (!GenericBottomSheet.isShowing(filterName)) {
                    showNMS(filter)
                }
            }
        }.apply {
            layoutParams = LinearLayout.LayoutParams(matchParent, layout.context.dpToPx(48))
        }
    }

    private fun showNMS(filter: Filter) {
        val displayText = filter.displayName ?: ""
        // The shared sheet is reconfigured for this filter every time it opens.
        sheet.attach(viewContext)
        sheet.initOptions(filter)
        sheet.setQuery(displayText)
        val pair = keyPairs.get(displayText)!!
        val selected = selectedValues(filter)
        sheet.setSelection(selected)
        // Drops the callback of whichever row opened the sheet before, so results go only to this
        // row.
        sheet.getCleared().removeSubscribers()
        val names = (filter.subFilters ?: emptyList()).map { it.value ?: "" }.toSet()
        // On each result, every child value of this filter is replaced by the sheet's list and the
        // row summary is set to the sheet's own key text.
        sheet.getCleared().subscribe(onNext = {
            storeSelection(pair, it as List<String>, names)
            valueViews.get(displayText)!!.text = sheet.getFilterKey()
        })
        GenericBottomSheet.show(sheet, displayText, viewContext)
    }

    private fun createTextBoxRow(
        layout: _LinearLayout,
        ui: AnkoContext<*>,
        filter: Filter
    ): RelativeLayout {
        val displayText = filter.displayName ?: ""
        return layout.relativeLayout {
            this.topPadding = context.dpToPx(16)
            editText {
                // Registered under the display name so onPause can parse the text into selections.
                editTexts.put(displayText, this)
                ViewStyler.setStyle(this, ViewStyles.EDIT_TEXT)
                hint = displayText
                textSize = 16F
                ViewStyler.setTextColor(this, Color.BLACK)
                ViewStyler.setSingleLine(this, false)
                imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                typeface = FontFactory.typeface(ui.ctx)
                // Up to five lines inside a fixed 56 dp field, scrolling vertically.
                minLines = 1
                maxLines = 5
                leftPadding = context.dpToPx(16)
                rightPadding = context.dpToPx(16)
                setVerticalScrollBarEnabled(true)
                // Prefills one value per line, which onPause reads back through splitLines.
                setText(valueSummary(filter))
                ellipsize = TextUtils.TruncateAt.END
            }.lparams {
                width = matchParent
                height = context.dpToPx(56)
            }
        }.apply {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }
    }
}
