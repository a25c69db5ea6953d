package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a notification feed tab: each item's text and how long ago it came, with a dot and
 * bold text while it is unseen. A tap reports the row's position to [onItemClick].
 */
class NotificationsAdapter(
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    private var items: List<NotificationListItem> = emptyList()

    class ViewHolder(val binding: ItemNotificationFeedBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<NotificationListItem>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemNotificationFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.notificationTitle.text = item.itemData.title
        holder.binding.notificationTitle.visibility = if (item.itemData.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.notificationBody.text = item.body
        holder.binding.notificationBody.setTypeface(null, if (item.isSeen) Typeface.NORMAL else Typeface.BOLD)
        holder.binding.notificationTime.text = item.relativeTime
        holder.binding.unseenIndicator.visibility = if (item.isSeen) View.INVISIBLE else View.VISIBLE
        holder.binding.root.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClick(at)
        }
    }
}
