package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem

/**
 * The contacts a task may be related to, one row each (the contact's name, the part that matches
 * the search in bold); a tap hands the contact to [onClick].
 */
class TaskContactsAdapter(
    private var contacts: List<Contact>,
    private val onClick: (Contact) -> Unit,
    private var query: String?
) : RecyclerView.Adapter<TaskContactsAdapter.Row>() {

    class Row(val item: SingleLineListItem) : RecyclerView.ViewHolder(item)

    fun update(list: List<Contact>) {
        contacts = list
        notifyDataSetChanged()
    }

    fun updateSearch(search: String?) {
        query = search
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(SingleLineListItem(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val contact = contacts[position]
        holder.item.title = boldMatch(ContactUtils.displayName(contact), query)
        holder.item.setOnClickListener { onClick(contact) }
    }

    override fun getItemCount(): Int = contacts.size
}

/** [text] with the first match of [query] (ignoring case) in bold; as it is without one. */
internal fun boldMatch(text: String, query: String?): CharSequence {
    val start = if (query.isNullOrBlank()) -1 else text.indexOf(query.trim(), ignoreCase = true)
    if (start < 0) return text
    return SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + query!!.trim().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
