package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.fragments.collaboration.ConversationDao

/**
 * A conversation's thread: the contact's messages (viewType 0) on the left, the agent's (1) on the
 * right, each with its state (sending, not delivered). A long press selects or unselects a message
 * and selectionCount follows the number selected; while any is selected a tap does the same. A tap
 * on a message that failed (status -1) asks for it to be sent again through onResendClicked, with
 * the message's id.
 */
class ConversationMessageAdapter(
    private val context: Context,
    private var items: List<ConversationMessageItem>,
    private val selectionCount: MutableLiveData<Int>,
    private val conversation: ConversationDao,
    private val onResendClicked: (String) -> Unit
) : RecyclerView.Adapter<ConversationMessageAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.conversation_message_text)
        val state: TextView = view.findViewById(R.id.conversation_message_state)
    }

    fun updateMessages(items: List<ConversationMessageItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_conversation_message, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val row = holder.itemView as LinearLayout
        if (item.viewType == 3) {
            holder.text.text = ""
            holder.state.visibility = View.GONE
            holder.itemView.setOnClickListener(null)
            holder.itemView.setOnLongClickListener(null)
            return
        }
        row.gravity = if (item.viewType == 0) Gravity.START else Gravity.END
        holder.text.text = item.text.orEmpty()
        holder.text.contentDescription = if (item.viewType == 0) conversation.userName else null
        holder.itemView.isActivated = item.isSelected
        val unsent = item.status == -1 || item.status == -2
        holder.state.visibility = if (unsent) View.VISIBLE else View.GONE
        holder.state.text = if (!unsent) "" else context.getString(
            if (item.status == -1) R.string.sms_message_not_delivered else R.string.sms_message_sending
        )
        holder.itemView.setOnLongClickListener {
            toggle(item, position)
            true
        }
        holder.itemView.setOnClickListener {
            when {
                (selectionCount.value ?: 0) > 0 -> toggle(item, position)
                item.status == -1 && item.messageId != null -> onResendClicked(item.messageId)
            }
        }
    }

    private fun toggle(item: ConversationMessageItem, position: Int) {
        item.isSelected = !item.isSelected
        selectionCount.value = items.count { it.isSelected }
        notifyItemChanged(position)
    }
}
