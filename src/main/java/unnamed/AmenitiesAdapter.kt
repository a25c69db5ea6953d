/*
 * Shows each amenity string as one row of a RecyclerView. Rows are CompassTextViews built in code
 * with no layout inflation, and the row count is the list's size.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.designsystem.library.components.CompassTextView

/** A listing's amenities, one text each. */
class AmenitiesAdapter(private val amenities: List<String>) : RecyclerView.Adapter<AmenitiesAdapter.Row>() {

    class Row(val text: CompassTextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = amenities.size

    /**
     * Full width with wrap-content height, so each row is as tall as its text.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(CompassTextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = amenities[position]
    }
}
