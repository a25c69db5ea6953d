package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding

/**
 * The saved buildings as cards (item_saved_building): name and address line of each. A tap
 * passes the row's position to onClick.
 */
class SavedBuildingsAdapter(
    private val items: List<Buildings>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<SavedBuildingsAdapter.ViewHolder>() {

    class ViewHolder(val binding: BaseHomeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(BaseHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindBuilding(holder.binding, items[position].building)
        // The last card has no divider under it.
        holder.binding.vDivider.visibility =
            if (position == items.size - 1) android.view.View.GONE else android.view.View.VISIBLE
        holder.binding.root.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick)
        }
    }
}

/** Fills a saved building row (name and address line); a missing building leaves the texts empty. */
internal fun bindBuilding(binding: BaseHomeItemBinding, building: ProcessedBuilding?) {
    binding.ctvName.text = building?.let(BuildingTextFormatter::title).orEmpty()
    binding.ctvAddress.text = building?.let(BuildingTextFormatter::subtitle).orEmpty()
}
