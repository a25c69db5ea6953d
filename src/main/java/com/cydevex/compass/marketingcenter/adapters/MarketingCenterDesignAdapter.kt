/*
 * Feeds a RecyclerView with design items and diffs them by model id. Each bind optionally resizes
 * the image to the model's cell size, sets the title and author (blank when null), and attaches
 * click handlers for the bound model. Because the handlers are set again on every bind, a recycled
 * holder always reports the design it currently shows.
 */
package com.cydevex.compass.marketingcenter.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import unnamed.DesignDataItem
import unnamed.DesignDataModel

/**
 * The designs of the marketing center (templates or the user's documents): each cell sized to the
 * design's proportions when [sized], with its title and author. A tap and a long press report the
 * design.
 */
class MarketingCenterDesignAdapter(
    private val sized: Boolean,
    private val onClick: (DesignDataModel) -> Unit,
    private val onLongClick: ((DesignDataModel) -> Unit)? = null
) : ListAdapter<DesignDataItem, MarketingCenterDesignAdapter.ViewHolder>(DIFF) {

    /**
     * Holds the three views found once per inflated cell, so binding does not look them up again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: View = view.findViewById(R.id.marketing_center_design_image)
        val title: TextView = view.findViewById(R.id.marketing_center_design_title)
        val author: TextView = view.findViewById(R.id.marketing_center_design_author)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_marketing_center_design, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getItem(position).model
        // The size is set only when sized is true; since sized is fixed per adapter, every cell is
        // treated the same way.
        if (sized) {
            holder.image.layoutParams = holder.image.layoutParams.apply {
                width = model.cellWidth
                height = model.cellHeight
            }
        }
        holder.title.text = model.title.orEmpty()
        holder.author.text = model.author.orEmpty()
        holder.itemView.setOnClickListener { onClick(model) }
        // Returns true, consuming the press, only when a long-press handler exists; otherwise
        // false, so the press is not consumed.
        holder.itemView.setOnLongClickListener {
            onLongClick?.invoke(model)
            onLongClick != null
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DesignDataItem>() {
            // Rows count as the same design when the model ids match; contents count as unchanged
            // only when the items are equal.
            override fun areItemsTheSame(oldItem: DesignDataItem, newItem: DesignDataItem) = oldItem.model.id == newItem.model.id
            override fun areContentsTheSame(oldItem: DesignDataItem, newItem: DesignDataItem) = oldItem == newItem
        }
    }
}
