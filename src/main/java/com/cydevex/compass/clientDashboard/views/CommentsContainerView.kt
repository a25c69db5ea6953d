/*
 * Vertical container that shows a comments header above a list. setupHeader titles the header and
 * stores the click action. setListingComment then sets the subtitle and fills the RecyclerView
 * with a fresh adapter built from that stored action, so setupHeader must be called first for item
 * clicks to be wired.
 */
package com.cydevex.compass.clientDashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.HeaderComponent
import unnamed.CommentClickAction
import unnamed.CommentItem
import unnamed.CommentsAdapter
import unnamed.CommentsContainerBinding

class CommentsContainerView @JvmOverloads constructor(viewContext: Context, attrs: AttributeSet? = null,
                            defStyleAttr: Int = 0) : LinearLayoutCompat(viewContext, attrs, defStyleAttr) {

    private val binding = CommentsContainerBinding.inflate(LayoutInflater.from(context), this)
    private var clickAction: CommentClickAction? = null

    var headerActionText: String = ""
        // setter for header action text
        set(newActionText) {
            // Equal text is ignored, so the header component is not updated again.
            if(field == newActionText) {
                return
            }
            field = newActionText
            binding.headerComponent.setActionText(field)
        }

    init {
        orientation = VERTICAL
    }

    val rvList: RecyclerView
        get() = binding.rvList

    fun setupHeader(onHeaderActionClick: (HeaderComponent) -> Unit, onClickAction: CommentClickAction) {
        this.clickAction = onClickAction
        with(binding.headerComponent) {
            setTitle(context.getString(R.string.comments))
            setActionClickListener {
                onHeaderActionClick.invoke(this)
            }
        }
    }

    fun setListingComment(listingTitle: String?, listingComments: List<CommentItem>) {
        binding.headerComponent.setSubTitle(listingTitle.orEmpty())
        // The layout manager is created only once, and repeated calls reuse it.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(
                binding.rvList.context
            )
        }
        binding.rvList.isNestedScrollingEnabled = false
        // Each call builds a new adapter and replaces the old one. A null clickAction is passed
        // through when setupHeader has not run.
        val commentsAdapter = CommentsAdapter(clickAction)
        commentsAdapter.submitList(listingComments)
        binding.rvList.adapter = commentsAdapter
    }
}
