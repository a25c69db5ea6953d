package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a comment thread (CommentsThreadFragment), one comments_thread_right_text row per
 * comment: the day over the first comment of a day, the text, and under the last comment of a run
 * its author and time. The user's own comments sit on the right; a long press on one asks
 * [onDeleteRequested] to delete it, with the row's position.
 */
class CommentsThreadAdapter(
    private val onDeleteRequested: (Int) -> Unit
) : ListAdapter<CommentThreadModel, CommentsThreadAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: CommentThreadRightTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CommentThreadRightTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            root.setGravity(if (item.isOwner) Gravity.END else Gravity.START)
            dateHeader.visibility = if (item.shouldShowDateView) View.VISIBLE else View.GONE
            dateHeader.text = formatDate(item.createdAt)
            commentBody.text = item.comment
            commentTimestamp.visibility = if (item.shouldShowTimeView || item.shouldShowAvatarView) View.VISIBLE else View.GONE
            val time = DateUtils.formatTime(DateUtils.toDate(item.createdAt))
            commentTimestamp.text = if (item.isOwner) time else "${item.fullName}, $time"
            root.setOnLongClickListener(
                if (item.isOwner) View.OnLongClickListener {
                    holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onDeleteRequested)
                    true
                } else null
            )
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<CommentThreadModel>() {
            override fun areItemsTheSame(oldItem: CommentThreadModel, newItem: CommentThreadModel) =
                oldItem.commentId == newItem.commentId
            override fun areContentsTheSame(oldItem: CommentThreadModel, newItem: CommentThreadModel) =
                oldItem == newItem
        }
    }
}
