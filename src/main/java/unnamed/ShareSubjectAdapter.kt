package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.sharing.dto.ShareSubjectDto

/**
 * The share sheet's list: the owner, then the editors and the viewers, each group under its title.
 * A tap on a person other than the owner reports that person with the row's position; a title or
 * the owner reports null.
 */
class ShareSubjectAdapter(
    private val context: Context,
    split: SubjectSplit,
    private val filter: ShareSubjectFilter,
    private val onClick: (ShareSubjectDto?, Int) -> Unit
) : RecyclerView.Adapter<ShareSubjectAdapter.Holder>() {

    /** A row: a title (no subject) or a person, with the text shown at its end. */
    private data class Row(val title: String, val subject: ShareSubjectDto?, val label: String)

    private var rows: List<Row> = rowsOf(split)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.share_subject_name)
        val role: TextView = view.findViewById(R.id.share_subject_role)
    }

    fun update(split: SubjectSplit) {
        rows = rowsOf(split)
        notifyDataSetChanged()
    }

    private fun rowsOf(split: SubjectSplit): List<Row> {
        fun group(titleRes: Int, people: List<ShareSubjectDto>) =
            if (people.isEmpty()) emptyList()
            else listOf(Row(context.getString(titleRes), null, "")) + people.map { Row(it.name, it, it.role.name.lowercase().replaceFirstChar(Char::uppercaseChar)) }
        return group(R.string.share_sheet_owner, listOf(split.owner)).map { it.copy(subject = null) } +
            group(R.string.share_sheet_editors, split.editors) +
            group(R.string.share_sheet_viewers, split.viewers)
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.share_subject_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.name.text = row.title
        holder.role.text = row.label
        holder.itemView.setOnClickListener { onClick(row.subject, holder.bindingAdapterPosition) }
    }
}
