/*
 * Shows a list of MarketWatchItem entries in a RecyclerView, with one tappable row per item.
 * setMetrics swaps in a new list and redraws every row. onCreateViewHolder only makes an empty
 * horizontal LinearLayout, and each bind fills it with a fresh SingleLineListItem. A row's title
 * comes from the item's statusOrChange and its end text is the item's count. Taps pass the item to
 * the constructor's click listener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.hotsheets.hotsheetsapi.StatusOrChange
import com.cydevex.compass.R
import com.cydevex.compass.extensions.withDrawable
import com.cydevex.compass.models.marketwatch.MarketWatchInfo
import com.cydevex.designsystem.library.components.listitem.EndItemType
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem

internal class MetricListAdapter(private val clickListener: (MarketWatchItem) -> Unit) : RecyclerView.Adapter<MetricListAdapter.MetricViewHolder>() {
  private var metrics = listOf<MarketWatchItem>()

  override fun getItemCount(): Int {
    return metrics.size
  }

  override fun onBindViewHolder(holder: MetricViewHolder, position: Int) {
    // A position past the end of the list leaves the holder as it was instead of throwing.
    metrics.getOrNull(position)?.let { metric ->
      holder.bind(holder, metric)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MetricViewHolder {
    val linearLayout = LinearLayout(parent.context).apply {
      layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      orientation = LinearLayout.HORIZONTAL
    }

    return MetricViewHolder(linearLayout, clickListener, parent.context)
  }

  fun setMetrics(metrics: List<MarketWatchItem>?) {
    // Null is treated as an empty list, so the adapter then reports zero items.
    this.metrics = metrics ?: emptyList()
    notifyDataSetChanged()
  }

  internal class MetricViewHolder(
    itemView: View,
    private val clickListener: (MarketWatchItem) -> Unit,
    private val context: Context
  ) : RecyclerView.ViewHolder(itemView) {

    fun bind(holder: MetricViewHolder, metric: MarketWatchItem) {
      (holder.itemView as LinearLayout).apply {
        // Holders are reused, so the previous row and its listener are dropped first. Without
        // this, rows would pile up inside one container.
        removeAllViews()
        setOnClickListener(null)
      }

      val listItem = SingleLineListItem(context).apply {
        val title = metric.statusOrChange.formatTitle()
        this.title = title
        endItemType = EndItemType.TEXT
        endItemText = metric.count?.toString()
        layoutParams = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          resources.getDimensionPixelSize(R.dimen.single_list_item_height)
        )
        endItemTextColor = ContextCompat.getColor(this.context, R.color.dark_grey)
        setOnClickListener { clickListener(metric) }
        // The title view gets the same listener, so a tap on the text also reports the item.
        titleTextView.setOnClickListener { clickListener(metric) }
      }
      (holder.itemView as LinearLayout).addView(listItem)
    }

    // Prefixes the label with blank space for the badge drawable when one exists
    fun StatusOrChange?.formatTitle(): CharSequence {
      val label = MarketWatchInfo.getChangeLabel(context, this)
      return MarketWatchInfo.getBadgeDrawable(context, this)
        ?.let { drawable ->
          context.withDrawable("         $label", drawable)
        } ?: label
    }
  }
}
