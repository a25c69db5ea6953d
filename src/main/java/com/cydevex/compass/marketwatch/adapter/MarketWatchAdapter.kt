/*
 * Shows hot sheets as rows with their name and search summary, and reports a tapped row with its
 * HotSheet. Each submitted list is diffed with SAME_HOT_SHEET by the ListAdapter on a background
 * thread, so only changed rows rebind.
 */
package com.cydevex.compass.marketwatch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.hotsheets.hotsheetsapi.HotSheet
import com.cydevex.compass.R

/** The agent's market watches (hot sheets), one row each: name and search summary. */
class MarketWatchAdapter(
    private val clickedCallback: (HotSheet) -> Unit
) : ListAdapter<HotSheet, MarketWatchAdapter.HotSheetHolder>(SAME_HOT_SHEET) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSheetHolder =
        HotSheetHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_market_watch, parent, false))

    override fun onBindViewHolder(holder: HotSheetHolder, position: Int) {
        val hotSheet = getItem(position)
        holder.name.text = hotSheet.name
        holder.summary.text = hotSheet.searchSummary
        // The listener captures the item bound now, so a recycled row reports the hot sheet it
        // currently shows.
        holder.itemView.setOnClickListener { clickedCallback(hotSheet) }
    }

    class HotSheetHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.market_watch_name)
        val summary: TextView = view.findViewById(R.id.market_watch_summary)
    }

    private companion object {
        val SAME_HOT_SHEET = object : DiffUtil.ItemCallback<HotSheet>() {
            // Rows match by id, so a renamed sheet keeps its row and rebinds in place. Contents
            // compare only name and summary, so a change in any other field does not rebind the
            // row.
            override fun areItemsTheSame(oldItem: HotSheet, newItem: HotSheet) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: HotSheet, newItem: HotSheet) =
                oldItem.name == newItem.name && oldItem.searchSummary == newItem.searchSummary
        }
    }
}
