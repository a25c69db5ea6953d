/*
 * Shows a person's linked contacts as two-line rows with an avatar and an overflow icon. Tapping a
 * row opens that contact's detail screen. The overflow menu offers edit, which hands the
 * relationship-picker intent to the shared view model. It also offers delete, which asks for
 * confirmation and then deletes through the linked-contacts view model, removing the row only when
 * that model's deletion stream emits.
 */
package com.cydevex.compass.adapters

import android.content.Context
import android.content.Intent
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.AboutContactActivity
import com.cydevex.compass.activities.contacts.SelectRelationshipActivity
import com.cydevex.compass.viewmodels.contacts.LinkedContactsViewModel
import com.cydevex.compass.viewmodels.contacts.RelatedViewItem
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.designsystem.library.extensions.showAlertDialog
import unnamed.AnchoredPopupWindow
import unnamed.AppComponent
import unnamed.TagEditViewModel
import unnamed.ViewItem
import unnamed.linkedContactsViewModel

class RelatedContactsAdapter(
    viewItemList: ArrayList<ViewItem>,
    context: Context,
    viewModel: TagEditViewModel
) : ViewItemAdapter(viewItemList, context, viewModel) {
    /**
     * The cast does not copy, so this is the base adapter's own itemList. Removing from it changes
     * what the base adapter holds. The generic cast is unchecked, so a non-RelatedViewItem element
     * fails only when it is read.
     */
    var viewItems = itemList as ArrayList<RelatedViewItem>

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemView = holder.itemView as DoubleLineListItem
        itemView.title = viewItems[position].title
        itemView.subTitle = viewItems[position].subtitle

        itemView.showAvatar(viewItems[position].avatarUrl, viewItems[position].initials, null, null)

        itemView.endIconResource = R.drawable.ic_more
        itemView.endIconColor = ContextCompat.getColor(context, R.color.colorPrimary)

        // Both listeners capture the position passed to this bind call, not a value looked up when
        // the click happens.
        itemView.setEndIconClickListener {
            showPopupMenu(position, it)
        }

        itemView.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val item = DoubleLineListItem(parent.context)
        val height = item.resources.getDimensionPixelSize(R.dimen.double_list_item_height)
        item.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return ItemViewHolder(item)
    }

    /**
     * Edit does not launch anything here. It stores the intent on the shared view model and sets
     * startActivity to true, so whatever observes that flag starts the screen. The extras carry
     * the edit flag, the linked contact and its current relationship label.
     */
    override fun showDetail(position: Int, isViewMode: Boolean): Boolean {
        val editContact = viewItems[position].linkedContact
        val intent = Intent(context, SelectRelationshipActivity::class.java)

        intent.putExtra("contact_operation_edit", true)
        intent.putExtra("edit_contact", editContact)
        intent.putExtra(
            "contact_existing_relationship",
            viewItems[position].linkedContact.label
        )
        viewModel.intent = intent
        viewModel.startActivity.value = true
        return true
    }

    private fun onItemClick(position: Int, view: View) {
        openContactDetails(position)
    }

    /**
     * Unlike showDetail, this starts the activity directly from the adapter's context, passing
     * only the contact id.
     */
    fun openContactDetails(position: Int) {
        val contactId = viewItems[position].linkedContact.contactId
        val intent = Intent(context, AboutContactActivity::class.java)
        intent.putExtra("contact_id", contactId)
        context.startActivity(intent)
    }

    private fun showPopupMenu(position: Int, view: View) {
        val popup = AnchoredPopupWindow(context, view)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.linked_contact_popup_menu, popup.menu)
        popup.show()
        popup.setOnMenuItemClickListener {
            onPopupItemSelected(position, it)
        }
    }

    /**
     * Any item id other than edit or delete returns false, so the menu treats that click as
     * unhandled.
     */
    private fun onPopupItemSelected(position: Int, item: MenuItem): Boolean {
        var result = false
        when (item.itemId) {
            R.id.contact_linked_pop_edit -> result = showDetail(position)
            R.id.contact_linked_pop_delete -> result = confirmDelete(position)
        }
        return result
    }

    /**
     * Returns true at once, before the user answers. Only the lambda handed to the dialog goes on
     * to call removeAt.
     */
    private fun confirmDelete(position: Int): Boolean {
        val message = context.getString(R.string.related_contact_confirm_delete_message)
        context.showAlertDialog(
            message,
            R.string.contact_confirm_delete_title,
            R.string.delete,
            R.string.cancel,
            { removeAt(position) }
        ).show()
        return true
    }

    /**
     * viewModel.subtitle serves as the owning contact's id. If it is null, every call below is
     * skipped through the null-safe chain, so nothing is deleted and the row stays.
     */
    private fun removeAt(position: Int) {
        val contactId = viewModel.subtitle
        var linkedContactsViewModel: LinkedContactsViewModel? = null
        if (contactId != null) {
            // The context must be an AppCompatActivity here, or this cast throws.
            val app = (context as AppCompatActivity).application
            linkedContactsViewModel = AppComponent.from(app).linkedContactsViewModel(contactId)
        }

        linkedContactsViewModel?.deletedContacts?.removeSubscribers()
        // The row is removed only inside this callback, after the deletion stream emits. For
        // example, deleting row 2 of 5 removes index 2, then rebinds from 2 onward over the
        // remaining 4 items.
        linkedContactsViewModel?.deletedContacts?.subscribe(onNext = {
            viewItems.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, viewItems.size)
            notifyDataSetChanged()
        })
        // The subscription is registered before this call, so an emission caused by the delete
        // reaches the row-removal callback.
        linkedContactsViewModel?.deleteLinkedContact(viewItems[position].linkedContact)
    }


}
