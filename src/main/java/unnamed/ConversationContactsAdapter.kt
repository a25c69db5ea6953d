/*
 * Shows contacts as rows of a name and the first phone number, and publishes taps on an Observable
 * that callers reach through itemClicks. setContacts replaces the whole list and redraws every
 * row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.R
import snail.Observable

/**
 * The contacts found by the conversation search, one row per contact phone number: name and
 * number. A tap sends the contact and its position on itemClicks. listType is the search's list
 * (ContactListViewModel.related).
 */
class ConversationContactsAdapter(
    private val context: Context,
    private var contacts: List<Contact>,
    val listType: Int
) : RecyclerView.Adapter<ConversationContactsAdapter.Holder>() {

    /**
     * One stream lasts as long as the adapter, so subscribers keep getting clicks across
     * setContacts calls.
     */
    private val itemClicks = Observable<Pair<Contact, Int>>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.conversation_contact_name)
        val phone: TextView = view.findViewById(R.id.conversation_contact_phone)
    }

    fun itemClicks(): Observable<Pair<Contact, Int>> = itemClicks

    fun setContacts(contacts: List<Contact>) {
        this.contacts = contacts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_conversation_contact, parent, false))

    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contact = contacts[position]
        holder.name.text = ContactUtils.displayName(contact)
        // Only the first phone number shows, and a contact with a null or empty phoneNumbers list
        // gets an empty line.
        holder.phone.text = contact.phoneNumbers?.firstOrNull()?.number.orEmpty()
        // bindingAdapterPosition is read at tap time, so the position sent reflects moves since
        // binding, and it is NO_POSITION once the row is no longer bound.
        holder.itemView.setOnClickListener { itemClicks.next(contact to holder.bindingAdapterPosition) }
    }
}
