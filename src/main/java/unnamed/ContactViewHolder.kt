/*
 * Binds a contact to a single-line list item. The title shows only the first character of the
 * trimmed display name, uppercased when it is a letter and "#" otherwise, tinted with the grey_80
 * color.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import apiv3.gen.contacts.api.contact.Contact

import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem

class ContactViewHolder(itemView: SingleLineListItem) : RecyclerView.ViewHolder(itemView) {
    private val listItem = itemView

    fun bind(contact: Contact) {
        // For a name of " anna" the title is "A", and for "1st" it is "#". A blank or empty name
        // makes the index 0 lookup throw.
        listItem.title = ContactUtils.displayName(contact).trim()[0].let {
            val character = if (it.isLetter()) it.toString().uppercase() else "#"
            SpannableString(character).apply {
                val color = ContextCompat.getColor(listItem.context, R.color.grey_80)
                setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
