/*
 * Builds a section's title row whose chevron shows and toggles the expanded state. The title is
 * kept in a field, so setTitle works before createView and updates titleView after it.
 * showExpanded rotates the chevron and shows or hides every sibling placed after the header in its
 * parent. The header must therefore be in a parent before folding has any effect.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydevex.compass.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * The title row of one section (a collection, a saved search) on a settings screen. An expandable
 * header ends in a chevron; tapping it folds away the views that follow it in its parent, and
 * tapping again shows them. setTitle may come before or after createView.
 */
class SectionHeaderComponent(
    private val isExpandable: Boolean,
    private var isExpanded: Boolean
) : AnkoComponent<Context> {

    private var title: String? = null
    private var titleView: TextView? = null
    private var chevron: ImageView? = null

    fun setTitle(title: String?) {
        this.title = title
        titleView?.text = title
    }

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            setPadding(dip(16), dip(16), dip(16), dip(8))
            titleView = textView(title) {
                textSize = 16f
                textColor = Color.BLACK
                typeface = FontFactory.typeface(ctx)
            }.lparams(width = 0, height = wrapContent, weight = 1f)
            if (isExpandable) {
                chevron = imageView {
                    setImageResource(R.drawable.ic_chevron_right)
                }
                // The whole row takes the tap, not only the chevron. Headers that are not
                // expandable get no listener.
                setOnClickListener { header ->
                    isExpanded = !isExpanded
                    showExpanded(header)
                }
            }
        }.also { header -> header.post { showExpanded(header) } }
    }

    private fun showExpanded(header: View) {
        chevron?.rotation = if (isExpanded) 90f else 0f
        val parent = header.parent as? ViewGroup ?: return
        // Runs to the parent's last child, so a later header in the same parent is hidden too. For
        // example, a header at index 2 of 6 children toggles children 3, 4 and 5.
        for (i in parent.indexOfChild(header) + 1 until parent.childCount) {
            parent.getChildAt(i).visibility = if (isExpanded) View.VISIBLE else View.GONE
        }
    }
}
