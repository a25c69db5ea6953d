/*
 * Builds a settings row with Anko: a weighted text column on the left and a Spinner on the right.
 * The spinner's adapter shows the options, and the spinner starts at the index of initSelection.
 * Its listener emits the picked option through selectedOption only when the position differs from
 * the one last shown.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import snail.Observable

/**
 * A settings row: a title and a subtitle (as text, or as string resources when the text is null)
 * and a picker of [options], shown by their toString, that starts at [initSelection].
 * [selectedOption] sends each option the user picks (not the initial one).
 */
class SelectionListItem<T>(
    private val title: String?,
    private val titleResource: Int?,
    private val subTitle: String?,
    private val subtitleResource: Int?,
    private val options: List<T>,
    private val initSelection: T
) : AnkoComponent<Context> {

    val selectedOption = Observable<T>()

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            setPadding(dip(16), dip(8), dip(8), dip(8))
            verticalLayout {
                textView { textSize = 16f; textColor = Color.BLACK }.show(title, titleResource)
                textView { textSize = 14f; textColor = Color.GRAY; maxLines = 3 }.show(subTitle, subtitleResource)
            }.lparams(width = 0, height = wrapContent, weight = 1f)
            ankoView({ Spinner(it) }, theme = 0) {
                adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, options).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                val start = options.indexOf(initSelection)
                // When initSelection is absent, indexOf gives -1 and the spinner keeps its default
                // position; with duplicates, the first equal option wins.
                if (start >= 0) setSelection(start, false)
                // Remembers the position already on screen so the selection callback the spinner
                // fires for it is ignored. With options A, B, C and B first, shown is 1, so a
                // callback for 1 is dropped; a later pick of C sets shown to 2 and emits C.
                var shown = selectedItemPosition
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        if (position == shown) return
                        shown = position
                        selectedOption.next(options[position])
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }
        }
    }

    /**
     * Text wins over the resource; with both null, the view is hidden.
     */
    private fun TextView.show(text: String?, resource: Int?) {
        when {
            text != null -> this.text = text
            resource != null -> setText(resource)
            else -> visibility = View.GONE
        }
    }
}
