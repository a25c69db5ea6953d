/*
 * Builds, in code, the view holder for a section row: a bold title above a vertical LinearLayout
 * that receives the section's rows, both inside a full-width vertical column.
 */
package unnamed

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.designsystem.library.components.CompassTextView

/** A section's row of a sheet: its title over the list of its rows. */
class SectionViewHolder(val view: LinearLayout, val title: TextView, val rows: LinearLayout) : RecyclerView.ViewHolder(view)

/** Makes the section rows of a sectioned sheet (ConfidentialDataAdapter). */
object SectionViewHolderFactory {
    /**
     * Returns a factory; every call of it makes a fresh holder for the given parent, whose context
     * supplies the screen density.
     */
    fun create(): (ViewGroup) -> SectionViewHolder = { parent ->
        val context = parent.context
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val title = CompassTextView(context).apply {
            setTypeface(typeface, Typeface.BOLD)
            // 16 dp on three sides and half of that below; at density 2 this is 32 px and 16 px,
            // truncated by toInt.
            setPadding(padding, padding, padding, padding / 2)
        }
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(rows)
        }
        SectionViewHolder(view, title, rows)
    }
}
