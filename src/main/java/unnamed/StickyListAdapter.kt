package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The rows of a StickyHeaderRecyclerView, each in the data-binding layout that [objToLayout] gives
 * for its class and bound to it through its viewModel variable; [stickyHeaderProvider] tells which
 * rows are headers.
 */
class StickyListAdapter(
    private val objToLayout: Map<Class<*>, Int>,
    stickyHeaderProvider: StickyHeaderCallback,
    itemDiffCallback: DiffUtil.ItemCallback<ListItemModel>,
) : ListAdapter<ListItemModel, DataBindingViewHolder>(itemDiffCallback), StickyHeaderCallback by stickyHeaderProvider {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return objToLayout[item.javaClass] ?: throw IllegalStateException("No layout for ${item.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return DataBindingViewHolder(binding).also { binding.lifecycleOwner = it }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        holder.bind(getItem(position), null)
    }
}
