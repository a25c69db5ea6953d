package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages of a carousel that wraps around: with more than one item the pages repeat the items
 * [LOOPS] times, so the user can swipe past either end; page p shows item p % items.size.
 */
class CarouselAdapter<T>(
    private val items: List<T>,
    private val factory: ViewFactory<T>,
) : RecyclerView.Adapter<CarouselAdapter.Page>() {

    /** Makes a page's view and shows an item in it. */
    interface ViewFactory<T> {
        fun create(parent: ViewGroup): View
        fun bind(view: View, item: T)
    }

    class Page(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = if (items.size > 1) items.size * LOOPS else items.size

    /** The page of item [index] in the middle of the loops, so both directions can be swiped. */
    fun startPosition(index: Int): Int = if (items.size > 1) items.size * (LOOPS / 2) + index else index

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page =
        Page(factory.create(parent).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onBindViewHolder(holder: Page, position: Int) {
        factory.bind(holder.itemView, items[position % items.size])
    }

    companion object {
        private const val LOOPS = 1000
    }
}
