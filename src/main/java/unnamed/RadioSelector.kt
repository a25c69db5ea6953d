/*
 * A filter view that offers a single choice among a filter's options as radio buttons. initOptions
 * loads the options, setSelection or selectValues picks one, and createView builds the buttons
 * from that state. A checked button writes its value back to selectedValue, and onPause sends the
 * choice through the cleared observable. A context is needed before getFilterKey can fall back to
 * the "Any" string, so attach or createView must run first.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import apiv3.gen.filterv2.filterconfig.Filter
import com.cydevex.uilibrary.R
import com.cydevex.uilibrary.views.FilterView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import snail.Observable

/**
 * Single choice among a filter's options, shown as radio buttons. On pause it sends the chosen
 * option's value (as a one-item list, or an empty list) through getCleared().
 */
class RadioSelector : FilterView {
    /**
     * Set by attach, which createView also calls. If getFilterKey needs its fallback before then,
     * it throws.
     */
    private lateinit var context: Context
    private var title = ""
    private var options: List<Filter> = emptyList()
    /**
     * Null means nothing is chosen; it always holds one of the options' values or null.
     */
    private var selectedValue: String? = null
    private val cleared = Observable<Any?>()

    override fun attach(context: Context) {
        this.context = context
    }

    override fun getCleared(): Observable<Any?> = cleared

    /** The chosen option's name, or "Any". */
    override fun getFilterKey(): String =
        options.firstOrNull { it.value != null && it.value == selectedValue }?.displayName
            ?: context.getString(R.string.any)

    override fun getTitle(): String = title

    override fun setQuery(str: String) {
        title = str
    }

    override fun isSearchable(): Boolean = false

    override fun initOptions(filter: Filter, isAndLogic: Boolean) {
        // Replaces the options without clearing selectedValue, so an earlier choice can outlive
        // the options it came from.
        options = filter.subFilters.orEmpty()
    }

    override fun setSelection(obj: Any?) {
        // Anything other than a List clears the choice. Items are turned into text, so 2 becomes
        // "2" and can match an option value of "2".
        selectValues((obj as? List<*>)?.map { "$it" } ?: emptyList())
    }

    /** Chooses the first of the values that is one of the options; none when no value matches. */
    fun selectValues(values: List<String>) {
        // With options valued "1" and "2", values ["x", "2"] choose "2" and ["x"] choose nothing.
        selectedValue = values.firstOrNull { value -> options.any { it.value == value } }
    }

    override fun onPause() {
        // Sends [value] when something is chosen, else an empty list.
        cleared.next(listOfNotNull(selectedValue))
    }

    override fun createView(ui: AnkoContext<*>): View {
        // Keeps the context for getFilterKey when the view is built without a separate attach
        // call.
        attach(ui.ctx)
        return ui.verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            ankoView({ RadioGroup(it) }, theme = 0) {
                orientation = RadioGroup.VERTICAL
                // Buttons reflect the options and the choice as they stand now; later calls to
                // initOptions or setSelection do not update views already built.
                options.forEach { option ->
                    val button = RadioButton(context).apply {
                        // A unique id per button lets the RadioGroup track which button is
                        // checked.
                        id = View.generateViewId()
                        text = option.displayName
                        // An option with a null value never starts out checked.
                        isChecked = option.value != null && option.value == selectedValue
                        // Only a check writes the value; when another button is checked, the group
                        // unchecks this one and the new button's listener overwrites the choice.
                        setOnCheckedChangeListener { _, checked ->
                            if (checked) selectedValue = option.value
                        }
                    }
                    addView(button, RadioGroup.LayoutParams(matchParent, wrapContent))
                }
            }.lparams(width = matchParent, height = wrapContent) {
                // dip converts 16 dp to pixels for the screen density.
                leftMargin = dip(16)
                rightMargin = dip(16)
            }
        }
    }
}
