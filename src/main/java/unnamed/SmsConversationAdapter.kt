/*
 * Fills conversation rows from a fixed item list. Each bind writes the initials, name, last
 * message, relative time and unread badge, and sets a click handler carrying that row's item. The
 * list is held as given, and nothing here replaces it.
 */
package unnamed

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R

/**
 * The conversation list: per conversation the contact's initials, name, last message, its time
 * and the unread count (hidden at zero). A tap hands the row's item to onClick.
 */
class SmsConversationAdapter(
    private val items: List<SmsConversationItem>,
    private val onClick: (SmsConversationItem) -> Unit
) : RecyclerView.Adapter<SmsConversationAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val initials: TextView = view.findViewById(R.id.sms_conversation_initials)
        val name: TextView = view.findViewById(R.id.sms_conversation_name)
        val lastMessage: TextView = view.findViewById(R.id.sms_conversation_last_message)
        val time: TextView = view.findViewById(R.id.sms_conversation_time)
        val unread: TextView = view.findViewById(R.id.sms_conversation_unread)
    }

    /**
     * The row is not attached here; the RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sms_conversation, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.initials.text = item.avatarInitials
        holder.name.text = item.userName
        holder.lastMessage.text = item.lastMessage.orEmpty()
        // Shows the time relative to now, to the minute (e.g. "5 minutes ago"); a row with no
        // timestamp shows empty text.
        holder.time.text = item.lastMessageTimestamp?.let {
            DateUtils.getRelativeTimeSpanString(it, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        } ?: ""
        // A null count counts as zero, which hides the badge. Rows are recycled, so visibility is
        // set on every bind.
        val unread = item.unreadCount ?: 0
        holder.unread.text = unread.toString()
        holder.unread.visibility = if (unread > 0) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
