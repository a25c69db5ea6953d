package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The saved buildings as a plain list of rows (item_saved_building without the image). It lists
 * at most maxItems rows, or all of them when maxItems is 0. setItems replaces the rows; a tap
 * passes the row's position to onClick.
 */
class BuildingsListAdapter(
    private val maxItems: Int,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<BuildingsListAdapter.ViewHolder>() {

    private var items: List<Buildings> = emptyList()

    class ViewHolder(val binding: BaseHomeItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(buildings: List<Buildings>) {
        items = if (maxItems > 0) buildings.take(maxItems) else buildings
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(BaseHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindBuilding(holder.binding, items[position].building)
        holder.binding.ivImage.visibility = View.GONE
        holder.binding.root.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick)
        }
    }
}
