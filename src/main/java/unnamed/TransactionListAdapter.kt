/*
 * Lists transactions in a RecyclerView with single selection. Each row is a ClientTransactionView
 * built in code and bound from the deal's type name, its owner and the model's isSelected flag. A
 * tap clears the previously selected row and marks the tapped model. Both rows are then rebound
 * through notifyItemChanged so that setHighlighted follows the flag, and the tapped model is
 * passed to onTransactionSelected. Selection is held both in selectedPosition and on the models,
 * so the two are changed together.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.views.ClientTransactionView

class TransactionListAdapter(
    val onTransactionSelected: (TransactionModel) -> Unit
) : ListAdapter<TransactionModel, TransactionListAdapter.TransactionViewHolder>(DIFF_CALLBACK) {

    /**
     * Adapter index of the highlighted row, or NO_POSITION when no row is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder(ClientTransactionView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                // Every row gets a 16dp gap above it.
                it.topMargin = parent.context.resources.getDimensionPixelSize(R.dimen.dimen_16dp)
            }
        })
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Clears both the index and the model flag, then rebinds that row so it loses its highlight.
     */
    private fun deselectItem(position: Int) {
        selectedPosition = RecyclerView.NO_POSITION
        getItem(position)?.isSelected = false
        notifyItemChanged(position)
    }

    inner class TransactionViewHolder(private val transactionView: ClientTransactionView) : RecyclerView.ViewHolder(transactionView) {
        init {
            transactionView.setOnClickListener {
                // A holder that is not bound has no position, so the tap is ignored rather than
                // calling getItem(-1).
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Only a different row is cleared. For example, if row 2 is selected and row 5 is
                // tapped, row 2 is cleared and selectedPosition becomes 5. Tapping row 2 again
                // keeps it selected.
                if (selectedPosition != RecyclerView.NO_POSITION && bindingAdapterPosition != selectedPosition) {
                    deselectItem(selectedPosition)
                }
                selectedPosition = bindingAdapterPosition
                getItem(bindingAdapterPosition)?.isSelected = true
                notifyItemChanged(bindingAdapterPosition)
                onTransactionSelected.invoke(getItem(bindingAdapterPosition))
            }
        }

        fun bind(transaction: TransactionModel) {
            transactionView.apply {
                val transactionType = transaction.deal.type.transactionNameRes.let {
                    context.getString(it)
                }
                setTransactionType(transactionType)
                setAgentNameAndAvatar(transaction.deal.owner)
                // Highlighting comes only from the model flag, so recycled views show the right
                // state.
                setHighlighted(transaction.isSelected)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransactionModel>() {
            // Identity is full equality; contents compare only the deal id.
            override fun areItemsTheSame(oldItem: TransactionModel, newItem: TransactionModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TransactionModel, newItem: TransactionModel): Boolean {
                return oldItem.deal.id == newItem.deal.id
            }
        }
    }
}
