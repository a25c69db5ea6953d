package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.corelibrary.models.SearchToken
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import snail.Observable

/**
 * The recent searches of the "view more" screen, one row each (title and subtitle, as the
 * suggestion list shows them); a tapped row's token goes out on [tokenClicks].
 */
class RecentSearchTokenAdapter(private val tokens: List<SearchToken>) :
    RecyclerView.Adapter<RecentSearchTokenAdapter.RowViewHolder>() {

    val tokenClicks = Observable<SearchToken>()

    class RowViewHolder(val item: DoubleLineListItem) : RecyclerView.ViewHolder(item)

    override fun getItemCount(): Int = tokens.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val item = DoubleLineListItem(parent.context)
        item.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowViewHolder(item)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val token = tokens[position]
        holder.item.title = token.title ?: token.query
        holder.item.subTitle = token.subtitle
        holder.item.setOnClickListener { tokenClicks.next(token) }
    }
}
