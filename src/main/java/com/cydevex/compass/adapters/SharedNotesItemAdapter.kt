/*
 * Shows shared notes as rows, reading the note data from viewModel.items by position, while row
 * removal works on itemList. A note counts as the user's own when its author id equals
 * viewModel.description. Own notes get an edit/remove overflow menu and open the editor on tap,
 * while other notes open a read-only view. Deleting takes the note out of viewModel first, then
 * asks a lazily built notes view model to delete it. The row is dropped on success, and on
 * failure, or when no model exists, the note is put back.
 */
package com.cydevex.compass.adapters

import android.content.Context
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apiv3.gen.foldernotesaggregator.model.FolderNote
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.GenericActivity
import com.cydevex.compass.fragments.contacts.ShareNoteLineItem
import com.cydevex.compass.viewmodels.contacts.InfoType
import unnamed.AnchoredPopupWindow
import unnamed.AppComponent
import unnamed.ConfirmationDialog
import unnamed.DateUtils
import unnamed.TagEditViewModel
import unnamed.ViewItem
import unnamed.initials
import unnamed.notesViewModel

class SharedNotesItemAdapter(
    viewItemList: ArrayList<ViewItem>,
    context: Context,
    viewModel: TagEditViewModel,
    dealId: String? = null
) : ViewItemAdapter(viewItemList, context, viewModel, dealId) {

    /**
     * Set to true from the moment a delete request is sent until its callback finishes, whether
     * the delete succeeded or failed.
     */
    private var noteActionPending = false
    /**
     * Built on the first access, which is the first note removal, and reused after that. When
     * viewModel.note is "deal" it is keyed as a deal and passes dealId; otherwise it is keyed as a
     * contact. It is null when viewModel.subtitle is null.
     */
    private val notesModel by lazy {
        if (viewModel.note == "deal") {
            val entityId = viewModel.subtitle
            if (entityId != null) {
                val app = (context as AppCompatActivity).application
                AppComponent.from(app).notesViewModel(entityId, "deal", dealId)
            } else {
                null
            }
        } else {
            val contactId = viewModel.subtitle
            if (contactId != null) {
                val app = (context as AppCompatActivity).application
                AppComponent.from(app).notesViewModel(contactId, "contact")
            } else {
                null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewItemAdapter.ItemViewHolder {
        val item = ShareNoteLineItem(parent.context)
        item.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewItemAdapter.ItemViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewItemAdapter.ItemViewHolder, position: Int) {
        val itemView = holder.itemView as ShareNoteLineItem
        // Notes are indexed by the adapter position, so viewModel.items must stay aligned with
        // itemList for each row to show its own note.
        val notes = viewModel.items as ArrayList<FolderNote>

        itemView.title.text = notes[position].body
        itemView.subTitle.text = String.format(context.getString(R.string.shared_note_updated_at),
            notes[position].updatedAt?.let { DateUtils.formatWithYear(it) })
        itemView.userName.text = String.format(context.getString(R.string.shared_note_user_name),
            notes[position].author?.firstName ?: "",
            notes[position].author?.lastName ?: "")

        // The same ownership test decides the overflow icon, the self-authored subtitle and which
        // click handler is attached.
        itemView.endIcon.visibility =
            if (notes[position].author?.id == viewModel.description)
                View.VISIBLE else View.GONE
        // Inside GenericActivity the full note body is shown; everywhere else it is clipped to two
        // lines.
        if (context is GenericActivity) {
            itemView.title.maxLines = Integer.MAX_VALUE
        } else {
            itemView.title.maxLines = 2
        }
        // Uses the author's avatar image when it is present. Otherwise it shows initials built
        // from the first and last name, each treated as empty when null, with the initials text
        // set to 12 (scaled pixels, the default unit of setTextSize).
        if (!notes[position].author?.avatar.isNullOrEmpty()) {
            itemView.avatarView.setImage(notes[position].author?.avatar ?: "")
        } else {
            itemView.avatarView.setInitials(notes[position].author?.let { initials("${it.firstName.orEmpty()} ${it.lastName.orEmpty()}") } ?: "")
            (itemView.avatarView.findViewById(R.id.user_initials) as TextView).
                setTextSize(12f)
        }

        // For the user's own notes the author name is blanked and the subtitle is rewritten with
        // the self-updated string, overriding the values set above.
        if (notes[position].author?.id == viewModel.description) {
            itemView.userName.text = ""
            itemView.subTitle.text = String.format(context.getString(R.string.shared_note_self_updated_at),
                notes[position].updatedAt?.let { DateUtils.formatWithYear(it) })
            itemView.endIcon.setOnClickListener {
                showPopupMenu(position, it)
            }
        }

        if (notes[position].author?.id == viewModel.description) {
            itemView.setOnClickListener {
                onEditNoteClick(position, it)
            }
        } else {
            itemView.setOnClickListener {
                onViewNoteClick(position, it)
            }
        }
    }

    /**
     * The row's ViewItem is captured before anything changes, so the asynchronous callback can
     * find the row again by identity. For example, if the row was at 3 and an earlier row has
     * since been removed, indexOfFirst returns 2. If the row is already gone, it returns -1 and
     * nothing is removed.
     */
    private fun removeAt(position: Int) {
        val viewItem = itemList[position] as ViewItem
        val removed = viewModel.removeItemAt(position)

        if (viewItem.infoType == InfoType.NOTES && removed != null) {
            val model = notesModel
            // With no notes model (subtitle was null), the note is reinserted at its old index
            // right away and the row is kept.
            if (model == null) {
                (viewModel.items as ArrayList<FolderNote>).add(position, removed as FolderNote)
            } else {
                noteActionPending = true
                model.deleteNote(removed as FolderNote) { deleted ->
                    if (deleted) {
                        // Listeners on observable are signalled before the row is removed.
                        observable.next(true)
                        val currentIndex = itemList.indexOfFirst { it === viewItem }
                        if (currentIndex >= 0) removeItem(currentIndex)
                    } else {
                        (viewModel.items as ArrayList<FolderNote>).add(position, removed)
                    }
                    noteActionPending = false
                }
            }
        } else {
            // Rows that are not notes, or whose removal returned null from the view model, are
            // dropped from itemList with no deletion request.
            removeItem(position)
        }
    }

    /**
     * Removing position 1 of 4 items notifies that row's removal, then a change for the 3
     * positions starting at 1.
     */
    private fun removeItem(position: Int) {
        itemList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemList.size)
        notifyDataSetChanged()
    }

    /**
     * The edit and view paths differ in the title set on the view model and in whether showDetail
     * or startGenericActivity opens the screen.
     */
    private fun onEditNoteClick(position: Int, view: View) {
        viewModel.title = InfoType.NOTES.title
        showDetail(position, true)
    }

    private fun onViewNoteClick(position: Int, view: View) {
        viewModel.title = InfoType.VIEW_NOTE.title
        startGenericActivity(position, true)
    }

    private fun showPopupMenu(position: Int, view: View) {
        val popup = AnchoredPopupWindow(context, view)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.address_item_menu, popup.menu)
        popup.show()
        popup.setOnMenuItemClickListener {
            onPopupItemSelected(position, it)
        }
    }

    /**
     * Any other item id returns false, so the menu treats that click as unhandled.
     */
    private fun onPopupItemSelected(position: Int, item: MenuItem): Boolean {
        var result = false
        when (item.itemId) {
            R.id.edit -> {
                viewModel.title = InfoType.NOTES.title
                showDetail(position, true)
                result = true
            }
            R.id.remove -> result = confirmDelete(position)
        }
        return result
    }

    /**
     * A confirmation dialog appears only when viewModel.infoType is NOTES; any other type is
     * removed at once. True is returned either way, before the user answers.
     */
    private fun confirmDelete(position: Int): Boolean {

        if (viewModel.infoType == InfoType.NOTES) {
            ConfirmationDialog(
                context,
                context.getString(R.string.contact_confirm_delete_note_title),
                context.getString(R.string.contact_confirm_delete_note_message),
                context.getString(R.string.delete),
                context.getString(R.string.cancel),
                { removeAt(position) },
                {}
            ).create().show()
        } else {
            removeAt(position)
        }
        return true
    }
}
