/*
 * Shows a submitted list of radio rows, letting DiffUtil match old and new rows and redraw a row
 * whose checked state or text changed. A click reports the row's current position to whichever
 * listener was last set.
 */
package unnamed

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The rows of a radio selection sheet, one radio button each; a tapped row goes to the listener. */
class RadioSheetAdapter : ListAdapter<RadioSheetItem, RadioSheetAdapter.Row>(object : DiffUtil.ItemCallback<RadioSheetItem>() {
    /**
     * A row's identity is its text alone, so a row whose checked state flips counts as the same
     * row and is only rebound.
     */
    override fun areItemsTheSame(oldItem: RadioSheetItem, newItem: RadioSheetItem) = oldItem.item == newItem.item
    override fun areContentsTheSame(oldItem: RadioSheetItem, newItem: RadioSheetItem) = oldItem == newItem
}) {
    private var listener: OnRadioItemClickListener? = null

    class Row(val button: RadioButton) : RecyclerView.ViewHolder(button)

    fun setOnItemClickListener(listener: OnRadioItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(RadioButton(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val row = getItem(position)
        holder.button.text = row.item
        holder.button.isChecked = row.isChecked
        // The position is read when the click happens, so it stays correct after rows move. It can
        // be RecyclerView.NO_POSITION (-1) while the row is being removed. With no listener set,
        // the click does nothing.
        holder.button.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }
}
