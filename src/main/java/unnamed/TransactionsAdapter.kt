/*
 * A ListAdapter that compares submitted deal lists through DIFF, so submitList updates only the
 * rows that changed. Each bind fills a TransactionView built in code from the deal at that
 * position. It also sets a click listener that reads the deal again when the tap happens.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal
import com.cydevex.compass.clientDashboard.views.TransactionView

/**
 * The client's other deals in the deal switcher (TransactionSwitcherBottomSheet): one
 * TransactionView per deal (its agent, its type, whether the invitation is still unanswered). A
 * tap hands the deal to [onItemSelected].
 */
class TransactionsAdapter(
    private val onItemSelected: (ClientDeal) -> Unit
) : ListAdapter<ClientDeal, TransactionsAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val view: TransactionView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        TransactionView(parent.context).apply {
            /**
             * Without these params, a view built in code would have none; they give full width and
             * content height.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val deal = getItem(position)
        with(holder.view) {
            setAgentNameAndAvatar(deal.owner.fullName, deal.owner.avatarURL)
            setTransactionTypeText(context.getString(deal.type.transactionNameRes))
            // Only an inviteState of 0 passes true; every other value passes false. Since the
            // value is set on every bind, a reused view does not keep the previous deal's pending
            // mark.
            setIsInvitationPending(deal.inviteState == 0)
            setOnClickListener {
                // The position is read at tap time because rows can move after a diff without
                // rebinding. NO_POSITION, which means the row is leaving or the adapter changed,
                // makes the tap do nothing.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemSelected(getItem(pos))
            }
        }
    }

    private companion object {
        /**
         * Deals with the same id count as the same row, so a changed deal updates in place instead
         * of being removed and inserted.
         */
        val DIFF = object : DiffUtil.ItemCallback<ClientDeal>() {
            override fun areItemsTheSame(oldItem: ClientDeal, newItem: ClientDeal) = oldItem.id == newItem.id
            // A row is rebound when the deals differ by equals or by inviteState, so a change in
            // invite state always redraws the row.
            override fun areContentsTheSame(oldItem: ClientDeal, newItem: ClientDeal) =
                oldItem == newItem && oldItem.inviteState == newItem.inviteState
        }
    }
}
