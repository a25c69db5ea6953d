/*
 * Shows collection items as rows of CollectionVerticalListItemView. onCreateViewHolder wraps each
 * new view in a CollectionItemHolder, and ItemViewHolder.bind forwards each ItemConfig to it. That
 * holder fills the image, title and subtitle, and sends row clicks to the listener's onItemClick
 * with the row position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.cydevex.compass.R
import com.cydevex.compass.views.collaboration.CollectionVerticalListItemView
import com.cydevex.designsystem.library.components.CompassTextView
import com.cydevex.uilibrary.extensions.loadImage

class CollectionVerticalListAdapter : BaseListAdapter() {

    var listener: CollectionItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val context = parent.context
        val customView = CollectionVerticalListItemView(context)
        // The listener is captured here, so assigning listener later only reaches holders created
        // after that.
        return ItemViewHolder(CollectionItemHolder(customView, listener))
    }

    inner class ItemViewHolder(private val itemHolder: CollectionItemHolder) :
        BaseItemViewHolder(itemHolder.view) {
        override fun bind(itemConfig: ItemConfig, position: Int) {
            // Every item must be a CollectionItem; any other ItemConfig makes this cast throw
            // ClassCastException.
            itemHolder.bind(itemConfig as CollectionItem, position)
        }
    }

    inner class CollectionItemHolder(
        val view: CollectionVerticalListItemView,
        private val listener: CollectionItemListener?
    ) {

        private val titleView = view.findViewById<CompassTextView>(R.id.aciv_collection_title)
        private val subtitleView = view.findViewById<CompassTextView>(R.id.aciv_collection_subtitle)
        private val imageView = view.findViewById<AppCompatImageView>(R.id.aciv_collection_image)

        fun bind(config: CollectionItem, position: Int) {
            imageView.loadImage(imageUrl = config.imageUrl ?: "", placeholder = R.drawable.ic_collections)

            titleView.text = config.title

            subtitleView.text = config.subtitle

            // Replaced on every bind, and it reports the position captured at bind time.
            view.setOnClickListener {
                onItemClick(position, it)
            }
        }

        private fun onItemClick(position: Int, view: View) {
            listener?.onItemClick(position)
        }
    }
}
