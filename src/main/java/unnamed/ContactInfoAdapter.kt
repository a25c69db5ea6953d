/*
 * Binds each contact to a row, showing its name and the company that the formatter writes out, and
 * passes button taps to the callback the owner supplied. A null contacts list counts as empty.
 * Visibility and listeners are set again on every bind, because recycled rows would otherwise keep
 * the previous contact's state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contactinfo.ContactInfo
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem

/**
 * The rows of a contacts section: each contact's name and company, and a call, e-mail and text
 * button for the ways the contact can be reached. A button gives [onContactClick] the contact and
 * the way (0 call, 1 e-mail, 2 text: the contact sheet's modes).
 */
class ContactInfoAdapter(
    private val contacts: List<ContactInfo>?,
    private val formatter: ContactFormatter,
    private val onContactClick: (ContactInfo, Int) -> Unit
) : RecyclerView.Adapter<ContactInfoAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val item: DoubleLineListItem = view.findViewById(R.id.contact_info_item)
        val call: CompassMaterialButton = view.findViewById(R.id.contact_call_button)
        val email: CompassMaterialButton = view.findViewById(R.id.contact_email_button)
        val text: CompassMaterialButton = view.findViewById(R.id.contact_text_button)
    }

    override fun getItemCount() = contacts?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_info, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val contact = contacts?.get(position) ?: return
        val context = holder.itemView.context
        holder.item.title = contact.contactName
        holder.item.subTitle = formatter.getCompanyName(contact, context)
        // Call and text share one test: either a mobile or a phone number shows both buttons, e.g.
        // a contact with only a phone still gets a text button, while the e-mail button depends
        // only on the address.
        val hasNumber = contact.mobile != null || contact.phone != null
        holder.call.visibility = if (hasNumber) View.VISIBLE else View.GONE
        holder.text.visibility = if (hasNumber) View.VISIBLE else View.GONE
        holder.email.visibility = if (contact.email != null) View.VISIBLE else View.GONE
        // The listeners are replaced on each bind and capture this position's contact, so a
        // recycled row reports the contact it now shows.
        holder.call.setOnClickListener { onContactClick(contact, 0) }
        holder.email.setOnClickListener { onContactClick(contact, 1) }
        holder.text.setOnClickListener { onContactClick(contact, 2) }
    }
}
