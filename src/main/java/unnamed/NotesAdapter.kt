/*
 * Binds a deal's notes to ShareNoteLineItem rows and reports taps and menu choices through the
 * four callbacks given at construction. setItems replaces the whole list and redraws every row.
 * The click handlers read shareMode and dealStageName when a click happens, not when the row was
 * bound. So setShareMode and setDealStageName take effect at the next click, and setShareMode also
 * redraws the rows.
 */
package unnamed

import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.foldernotesaggregator.model.FolderNote
import com.cydevex.compass.R
import com.cydevex.compass.fragments.contacts.ShareNoteLineItem
import com.cydevex.compass.viewmodels.contacts.InfoType

/**
 * A deal's note rows: the note's text, when it was written and by whom. A tap opens the note; the
 * row's menu (on the notes the signed-in person may edit, outside share mode) edits or deletes it.
 */
class NotesAdapter(
    private val dealId: String,
    private val onEdit: (List<NoteItem>, Int, Boolean, InfoType, Boolean, String?) -> Unit,
    private val onDelete: (FolderNote, String?) -> Unit,
    private val onItemClick: (List<NoteItem>, Int, Boolean, String?) -> Unit
) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>() {

    class NoteViewHolder(val row: ShareNoteLineItem) : RecyclerView.ViewHolder(row)

    private var items: List<NoteItem> = emptyList()
    private var shareMode = false
    private var dealStageName: String? = null

    fun setShareMode(isShareMode: Boolean) {
        shareMode = isShareMode
        notifyDataSetChanged()
    }

    fun setDealStageName(stageName: String?) {
        dealStageName = stageName
    }

    fun setItems(notes: List<NoteItem>) {
        items = notes
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NoteViewHolder(ShareNoteLineItem(parent.context))

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val item = items[position]
        val note = item.accountsNote
        with(holder.row) {
            title.text = note.body
            subTitle.text = note.updatedAt?.let { DateUtils.formatWithYear(it) }
            // Joins only the author names present: a note with a first name and no last name shows
            // just the first name, and a note with no author shows empty text.
            userName.text = listOfNotNull(note.author?.firstName, note.author?.lastName).joinToString(" ")
            endIcon.setVisible(item.isEditable)
            // Each bind sets new listeners, replacing the ones left by the note the recycled row
            // showed before.
            endIcon.setOnClickListener { anchor ->
                PopupMenu(context, anchor).apply {
                    // Orders 0 and 1 put Edit above Delete; the ids 1 and 2 only tell the two
                    // entries apart in the listener below.
                    menu.add(0, EDIT, 0, R.string.edit)
                    menu.add(0, DELETE, 1, R.string.delete)
                    setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            // The position is read at click time, so it follows the row if the
                            // list has moved since binding.
                            EDIT -> onEdit(items, holder.bindingAdapterPosition, false, InfoType.NOTES, shareMode, dealStageName)
                            DELETE -> onDelete(note, dealStageName)
                        }
                        true
                    }
                }.show()
            }
            setOnClickListener { onItemClick(items, holder.bindingAdapterPosition, shareMode, dealStageName) }
        }
    }

    private companion object {
        const val EDIT = 1
        const val DELETE = 2
    }
}
