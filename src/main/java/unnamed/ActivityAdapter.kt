/*
 * Builds the rows of a RecyclerView in code from a list of ActivityListItem. getItemViewType takes
 * each item's spacer value. Type 1 yields a bold, header-only row, and any other type yields a row
 * with title, time, body and menu views. onBindViewHolder writes every field through nullable
 * holder references, so each row kind fills only the views it has. A menu click reads the row's
 * current position and builds an ActivityItem for the listener.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.fragments.contacts.AboutContactActionListener
import com.cydevex.designsystem.library.components.CompassMaterialButton

/**
 * The rows of a contact's activity timeline: a date header (spacer 1) over the activities of that
 * day, each with its title, time and text, and, when the activity can be edited, a menu button that
 * hands the activity to the listener (edit, delete).
 */
class ActivityAdapter(
    private val listener: AboutContactActionListener?,
    items: List<ActivityListItem>,
    private val context: Context,
) : RecyclerView.Adapter<ActivityAdapter.RowHolder>() {

    /**
     * A copy of the constructor list, so later changes to the caller's list do not reach the rows.
     */
    private val items: MutableList<ActivityListItem> = items.toMutableList()

    /**
     * Returns the adapter's own list, not a copy; changes made through it are not followed by any
     * notify call here.
     */
    fun getItems(): MutableList<ActivityListItem> = items

    fun updateItems(list: List<ActivityListItem>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound after a replacement, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getSpacer()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(PADDING, PADDING, PADDING, PADDING)
        }
        // Only the header row adds the header view. Other rows leave header null, and header rows
        // leave the other four views null.
        return if (viewType == HEADER) RowHolder(row, header = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }.also(row::addView))
        else RowHolder(
            row,
            title = TextView(context).also(row::addView),
            time = TextView(context).also(row::addView),
            body = TextView(context).also(row::addView),
            menu = CompassMaterialButton(context).apply {
                id = R.id.activity_menu_button
                text = context.getString(R.string.contact_activity_menu)
            }.also(row::addView),
        )
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.header?.text = item.dateTitle
        holder.title?.text = item.title
        holder.time?.text = item.time
        holder.body?.apply {
            text = item.body
            // A null or empty body hides the view, so the row shows only title and time.
            visibility = if (item.body.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.menu?.apply {
            // Only editable == true shows the menu; false and null both hide it.
            visibility = if (item.editable == true) View.VISIBLE else View.GONE
            setOnClickListener {
                // The position is read at click time rather than captured at bind time, so a moved
                // row reports its current index; NO_POSITION is ignored.
                val index = holder.bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val row = items[index]
                listener?.onActivityMenuClicked(
                    this,
                    index,
                    ActivityItem(row.getActivityId(), row.interactionType, row.getCreatedAt() ?: 0L, row.body)
                )
            }
        }
    }

    class RowHolder(
        view: View,
        val header: TextView? = null,
        val title: TextView? = null,
        val time: TextView? = null,
        val body: TextView? = null,
        val menu: CompassMaterialButton? = null,
    ) : RecyclerView.ViewHolder(view)

    private companion object {
        const val HEADER = 1
        /**
         * setPadding takes pixels, so rows get 24 pixels on each side whatever the screen density.
         */
        const val PADDING = 24
    }
}
