package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.clientDashboard.views.CommentItemView

/** A tap on a comment row: the listing's id, the comment's id and the row's position. */
typealias CommentClickAction = (homeId: String?, comment: String?, position: Int) -> Unit

/**
 * The rows of the Home tab's comments section (CommentsContainerView): one CommentItemView per
 * listing with its latest comment. A tap on the row or its listing pill runs [clickAction].
 */
class CommentsAdapter(
    private val clickAction: CommentClickAction?
) : ListAdapter<CommentItem, CommentsAdapter.CommentViewHolder>(DIFF) {

    class CommentViewHolder(val view: CommentItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view = CommentItemView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return CommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        holder.view.bindComment(item.comment, item.processedListing)
        holder.view.setOnClickListener {
            clickAction?.invoke(item.id, item.comment.comment?.commentID, holder.bindingAdapterPosition)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CommentItem>() {
            override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem) =
                oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem) =
                oldItem == newItem
        }
    }
}
