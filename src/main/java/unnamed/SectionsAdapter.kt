package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a screen built from sections, one row per section: the layout that layouts gives for the
 * section's class, bound to the section through its viewModel variable. The carousel rows share
 * one pool of listing cards.
 */
class SectionsAdapter(private val layouts: Map<Class<*>, Int>) :
    ListAdapter<Any, DataBindingViewHolder>(SectionDiff) {

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        val section = getItem(position)
        return layouts[section.javaClass] ?: throw IllegalStateException("No layout for ${section.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return DataBindingViewHolder(binding).also { binding.lifecycleOwner = it }
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        holder.bind(getItem(position), recycledViewPool)
    }

    override fun onViewAttachedToWindow(holder: DataBindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.markAttach()
    }

    override fun onViewDetachedFromWindow(holder: DataBindingViewHolder) {
        holder.markDetach()
        super.onViewDetachedFromWindow(holder)
    }

    /** A section is the same row only as the same object; a new list brings new sections. */
    private object SectionDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
