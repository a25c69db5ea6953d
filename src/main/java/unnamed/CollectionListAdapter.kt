/*
 * Backs a RecyclerView with a list of collection cards plus an optional loading row at the end for
 * paging. Items are diffed by id and then by equality, so submitList animates only the rows that
 * really changed. The showLoading flag adds one extra position after the collections, which gets
 * view type 1 and a LoadingViewHolder, while every other position gets type 0 and a
 * CollectionCardViewV2. A tap on a card reports its adapter position to onClickAction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.views.CollectionCardViewV2

internal class CollectionListAdapter(val onClickAction: (Int) -> Unit) :
    ListAdapter<CollectionListDataModel, RecyclerView.ViewHolder>(
        diffCallback
    ) {

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<CollectionListDataModel>() {
                override fun areItemsTheSame(
                    oldItem: CollectionListDataModel,
                    newItem: CollectionListDataModel
                ): Boolean {
                    // Two models with the same id count as the same row, so a change to any other
                    // field is shown as an update in place rather than as a remove and an insert.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: CollectionListDataModel,
                    newItem: CollectionListDataModel
                ): Boolean {
                    // Uses the model's equals, so any field that differs rebinds the card.
                    return oldItem == newItem
                }
            }
    }

    /**
     * clear and showLoadingItem change this together with the matching notify call, which keeps
     * RecyclerView's count in step with getItemCount.
     */
    var showLoading = false

    /** Drops the loading row (the list itself is replaced by the next submitList). */
    fun clear() {
        if (showLoading) {
            showLoading = false
            // The loading row always sits just past the last collection; with 10 collections it is
            // at index 10.
            notifyItemRemoved(currentList.size)
        }
    }

    /** Adds the loading row after the collections while the next page loads. */
    fun showLoadingItem() {
        if (!showLoading) {
            showLoading = true
            // The guard stops a second insert notification for a row that is already counted.
            notifyItemInserted(currentList.size)
        }
    }

    inner class ItemViewHolder(private val collectionCard: CollectionCardViewV2) :
        RecyclerView.ViewHolder(collectionCard) {

        init {
            collectionCard.setOnClickListener {
                // A holder that is being removed or is not yet laid out has no position, so the
                // tap is ignored.
                if (bindingAdapterPosition == NO_POSITION) return@setOnClickListener
                // Only the position is passed, so the caller looks up the item itself; the loading
                // row never takes this path.
                onClickAction.invoke(bindingAdapterPosition)
            }
        }

        fun bind(collectionData: CollectionListDataModel) {
            if (bindingAdapterPosition == NO_POSITION) return

            // Name, collaborators and the images of the first two listings
            collectionCard.setUpCollectionCard(collectionData)
        }
    }

    inner class LoadingViewHolder(loadingViewBinding: LoadMoreResultsBinding) :
        RecyclerView.ViewHolder(loadingViewBinding.root)

    /**
     * With 10 collections and loading on, this is 11.
     */
    override fun getItemCount() = currentList.size + (if (showLoading) 1 else 0)
    override fun getItemViewType(position: Int): Int {
        /**
         * Only the last position, and only while loading, is the loading row.
         */
        return if (position == itemCount - 1 && showLoading)
            1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (getItemViewType(position) == 0) (holder as? ItemViewHolder)?.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            LoadingViewHolder(
                LoadMoreResultsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemViewHolder(
                CollectionCardViewV2(parent.context).apply {
                    // Built in code without inflation, so the view gets full width and wraps its
                    // content.
                    layoutParams = MarginLayoutParams(MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            )
        }
    }
}
