package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem

/**
 * Lists collections, with one trailing loading row while showLoading is true. onClickAction
 * receives the adapter position.
 */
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
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: CollectionListDataModel,
                    newItem: CollectionListDataModel
                ): Boolean {
                    return oldItem.id == newItem.id &&
                            oldItem.title == newItem.title
                }
            }
    }

    /**
     * Changing this changes itemCount, but nothing here notifies the adapter. Callers must do so.
     */
    var showLoading = false

    inner class ItemViewHolder(private val singleLineItem: SingleLineListItem) :
        RecyclerView.ViewHolder(singleLineItem) {

        init {
            singleLineItem.setOnClickListener {
                // Position is NO_POSITION while the holder is detached from adapter data, so such
                // clicks are dropped.
                if (bindingAdapterPosition == NO_POSITION) return@setOnClickListener
                onClickAction.invoke(bindingAdapterPosition)
            }
        }

        fun bind(collectionData: CollectionListDataModel) {
            if (bindingAdapterPosition == NO_POSITION) return

            // First image of the collection, if any
            val imageUrl = collectionData.imageUrls?.getOrNull(0)
            singleLineItem.setTitle(collectionData.title)
            ListItemImageLoader.applySquareImage(
                singleLineItem,
                if (imageUrl.isNullOrEmpty()) null else imageUrl,
                ContextCompat.getDrawable(
                    singleLineItem.context,
                    R.drawable.ic_collections
                )
            )
        }
    }

    inner class LoadingViewHolder(loadingViewBinding: LoadMoreResultsBinding) :
        RecyclerView.ViewHolder(loadingViewBinding.root)

    /**
     * For example, 20 collections with showLoading gives 21 rows, the last being the loading row.
     */
    override fun getItemCount() = currentList.size + (if (showLoading) 1 else 0)
    override fun getItemViewType(position: Int): Int {
        /**
         * Type 1 is the loading row and can only be the final position. Type 0 is a collection
         * item.
         */
        return if (position == itemCount - 1 && showLoading)
            1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind.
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
                SingleLineListItem(parent.context).apply {
                    // Built in code without inflation, so the view gets full width and the height
                    // from the dimension resource.
                    layoutParams = MarginLayoutParams(
                        MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.single_list_item_height)
                    )
                }
            )
        }
    }
}
