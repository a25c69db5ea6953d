package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem

/**
 * Contacts as rows: the name, and under it the first e-mail address (which callers may use to
 * carry another line, e.g. a person's relation). listType is the list it shows; a tap gives
 * onClick the contact and its position.
 */
class ContactListAdapter(
    private val context: Context,
    private var contacts: List<Contact>,
    val listType: Int,
    private val onClick: ((Contact, Int) -> Unit)?
) : RecyclerView.Adapter<ContactListAdapter.Row>() {

    class Row(val item: DoubleLineListItem) : RecyclerView.ViewHolder(item)

    @SuppressLint("NotifyDataSetChanged")
    fun setContacts(contacts: List<Contact>) {
        this.contacts = contacts
        notifyDataSetChanged()
    }

    override fun getItemCount() = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(DoubleLineListItem(context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val contact = contacts[position]
        holder.item.title = ContactUtils.displayName(contact)
        holder.item.subTitle = contact.emailAddresses?.firstOrNull()?.address.orEmpty()
        holder.item.setOnClickListener { onClick?.invoke(contact, holder.bindingAdapterPosition) }
    }
}
