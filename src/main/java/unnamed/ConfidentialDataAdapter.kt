package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import apiv3.gen.listingtranslation.processedlisting.ActionType
import com.cydevex.designsystem.library.components.listitem.KeyValueListItem

/**
 * The sections of a listing's confidential data, one row per section: its title, then a key and
 * value row per item. A phone, e-mail or link item taps through [linkClick], any other through
 * [rowClick].
 */
class ConfidentialDataAdapter(
    private val viewHolder: (ViewGroup) -> SectionViewHolder,
    private val rowClick: (View, SectionModel.Row) -> Unit,
    private val linkClick: (View, SectionModel.Row) -> Unit
) : ListAdapter<SectionModel, SectionViewHolder>(SectionDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolder(parent)

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = getItem(position)
        holder.title.text = section.title
        holder.rows.removeAllViews()
        section.rows.forEach { row ->
            val item = KeyValueListItem(holder.rows.context)
            item.setKeyValue(row.label, row.value)
            val click = if (row.type == ActionType.PHONE || row.type == ActionType.EMAIL || row.type == ActionType.LINK) linkClick else rowClick
            item.setOnClickListener { click(it, row) }
            holder.rows.addView(item)
        }
    }

    private object SectionDiff : DiffUtil.ItemCallback<SectionModel>() {
        override fun areItemsTheSame(oldItem: SectionModel, newItem: SectionModel) = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: SectionModel, newItem: SectionModel) = oldItem == newItem
    }
}
