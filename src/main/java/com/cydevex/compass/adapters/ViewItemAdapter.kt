/*
 * Lists ViewItem rows as DoubleLineListItem views with an overflow icon that opens an edit/remove
 * popup, and for note rows a tap opens the detail in view mode. Edit and view both go through
 * showDetail, which adds an InfoDetailFragment inside a GenericActivity or launches a new
 * GenericActivity with the list in its extras. Removal runs confirmAndDelete, then deleteItem,
 * then removeItem. Deleting a note asks first, calls NotesViewModel.deleteNote, and sets
 * pendingNotesAction so showDetail does nothing until the callback arrives.
 */
package com.cydevex.compass.adapters

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.foldernotesaggregator.model.FolderNote
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.GenericActivity
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.compass.viewmodels.contacts.NotesViewModel
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import snail.Observable
import unnamed.AppComponent
import unnamed.AnchoredPopupWindow
import unnamed.ConfirmationDialog
import unnamed.InfoDetailFragment
import unnamed.TagEditViewModel
import unnamed.ViewItem
import com.cydevex.compass.factories.notesViewModel
import unnamed.notesViewModel

open class ViewItemAdapter(
    viewItemList: ArrayList<ViewItem>,
    val context: Context,
    val viewModel: TagEditViewModel,
    val dealStageName: String? = null
) : RecyclerView.Adapter<ViewItemAdapter.ItemViewHolder>() {

    /**
     * Emits true each time deleteNote reports success, so subscribers can react to a finished note
     * deletion.
     */
    val observable = Observable<Boolean>()
    /**
     * True while a deleteNote callback is outstanding; showDetail returns early while it is set.
     */
    private var pendingNotesAction = false
    /**
     * Starts as the same list as the constructor argument; removeItem removes entries from it.
     */
    var itemList: ArrayList<ViewItem> = viewItemList

    /**
     * The menu listener captures the bind-time position and routes clicks to onItemMenuClick.
     */
    private fun showItemMenu(position: Int, anchor: View) {
        val popup = AnchoredPopupWindow(context, anchor)
        popup.menuInflater.inflate(R.menu.address_item_menu, popup.menu)
        popup.show()
        popup.setOnMenuItemClickListener { item -> onItemMenuClick(position, item) }

    }

    /**
     * Edit opens the detail in edit mode (isViewMode false), and remove goes through confirmation.
     * Other ids return false, so the menu treats them as unhandled.
     */
    private fun onItemMenuClick(position: Int, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit -> showDetail(position)
            R.id.remove -> confirmAndDelete(position)
            else -> false
        }
    }

    /**
     * Created once, on first access, using viewModel.subtitle as the id and "deal" or "contact"
     * depending on viewModel.note. It is null when subtitle is null. The cast requires context to
     * be an AppCompatActivity.
     */
    private val notesModel: NotesViewModel? by lazy {
        if (viewModel.note == "deal") {
            viewModel.subtitle?.let { AppComponent.from((context as AppCompatActivity).application).viewModelFactory().notesViewModel(it, "deal", dealStageName) }
        } else {
            viewModel.subtitle?.let {
                AppComponent.from((context as AppCompatActivity).application).viewModelFactory().notesViewModel(it, "contact")
            }
        }
    }

    /**
     * Only notes ask for confirmation, and the cancel action does nothing. Returns true at once,
     * before the user answers, so the menu click counts as handled.
     */
    private fun confirmAndDelete(position: Int): Boolean {
        if (viewModel.infoType == InfoType.NOTES) {
            ConfirmationDialog(
                context,
                context.getString(R.string.contact_confirm_delete_note_title),
                context.getString(R.string.contact_confirm_delete_note_message),
                context.getString(R.string.delete),
                context.getString(R.string.cancel),
                { deleteItem(position) },
                {}
            ).create().show()
        } else {
            deleteItem(position)
        }
        return true
    }

    /**
     * viewModel.removeItemAt supplies the original note. A note row with a non-null original is
     * sent to deleteNote; every other case is only removed from this list.
     */
    private fun deleteItem(position: Int) {
        val removeItem = itemList[position]
        val originalNote = viewModel.removeItemAt(position)
        if (removeItem.infoType == InfoType.NOTES && originalNote != null) {
            // Set only when a notesModel exists, because only its callback clears the flag again.
            pendingNotesAction = notesModel != null
            if (notesModel == null) (viewModel.items as ArrayList<Any?>).add(position, originalNote)
            notesModel?.deleteNote(originalNote as FolderNote) { callSuccess ->
                val currentIndex = itemList.indexOfFirst { it === removeItem }
                // On success the row is found again by identity, since rows can shift while the
                // call runs. For example, a row bound at 3 is found at 2 if an earlier row was
                // removed meanwhile. On failure the note goes back into viewModel.items at that
                // index and the row stays.
                if (callSuccess) {
                    observable.next(true)
                    if (currentIndex >= 0) removeItem(currentIndex)
                } else if (currentIndex >= 0) {
                    (viewModel.items as ArrayList<Any?>).add(currentIndex, originalNote)
                }
                // Cleared however the call ends, so showDetail works again.
                pendingNotesAction = false
            }
        } else {
            removeItem(position)
        }
    }

    /**
     * The range-changed call rebinds the later rows, so their click listeners, which capture the
     * position at bind time, get the shifted indexes.
     */
    private fun removeItem(position: Int) {
        itemList.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemList.size)
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, anchor: View) {
        showDetail(position, true)
    }

    /**
     * Always returns true, so it can serve directly as a menu-click result.
     */
    open fun showDetail(position: Int, isViewMode: Boolean = false): Boolean {
        if (pendingNotesAction) {
            return true //don't navigate while a note deletion is pending
        }

        val nextElement = InfoDetailFragment.newInstance(viewModel, position, isViewMode, dealStageName)
        if (context is GenericActivity) {
            if (viewModel.infoType == InfoType.NOTES) {
                if (nextElement != null) {
                    // These arguments are added for note details only, passing the origin flag,
                    // share mode, source and deal stage name to the fragment.
                    nextElement.arguments?.putBoolean("from_view_generic", true)
                }
                nextElement?.arguments?.putBoolean("contact_share_mode", viewModel.enabled)
                nextElement?.arguments?.putSerializable("source", viewModel.note)
                nextElement?.arguments?.putSerializable("extra_deal_stage_name", dealStageName)
            }

            // The fragment currently in the container is looked up before the add, so for notes it
            // becomes the new fragment's target with request code 48.
            val fragment = context.supportFragmentManager.findFragmentById(R.id.main_container_generic)
            val manager = context.supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.add(R.id.main_container_generic, nextElement!!)
            // Only note details go on the back stack; other details are added without a back-stack
            // entry.
            if (viewModel.infoType == InfoType.NOTES) {
                nextElement.setTargetFragment(fragment, 48)
                transaction.addToBackStack(null)
            }
            transaction.commit()
        } else {
            startGenericActivity(position, isViewMode)
        }
        // Rebinds every row after navigation starts.
        notifyDataSetChanged()
        return true
    }

    fun startGenericActivity(position: Int, isViewMode: Boolean) {
        val intent = Intent(context, GenericActivity::class.java)
        // Copies viewModel.items into an ArrayList so it can travel as a Serializable extra.
        var infoList = ArrayList<Any?>()
        viewModel.items?.let {
            infoList.addAll(viewModel.items)
        }

        val extras = viewModel.extras
        intent.putExtra("title", viewModel.title)
        intent.putExtra("contact_generic_list", infoList)
        // Collects only the keys whose value is exactly true; for example, {a=true, b=false,
        // c=null} gives [a].
        val relationsList = ArrayList<String>()
        for (key in extras.keys) {
            if (extras[key] == true) relationsList.add(key)
        }
        intent.putExtra("source", viewModel.note)
        intent.putExtra("person_relation_map", relationsList)
        intent.putExtra("contact_address_position", position)
        intent.putExtra("contact_is_view_mode", isViewMode)
        intent.putExtra("contact_share_mode", viewModel.enabled)
        // Deals send subtitle as "dealId", and contacts send it as "contact_id".
        if (viewModel.note == "deal") {
            intent.putExtra("dealId", viewModel.subtitle)
            intent.putExtra("extra_deal_stage_name", dealStageName)
        } else {
            intent.putExtra("contact_id", viewModel.subtitle)
        }
        intent.putExtra("extra_deal_stage_name", dealStageName)

        (context as AppCompatActivity).startActivityForResult(intent, 1)
    }


    /**
     * A plain holder with no cached child views; CollectionListAdapter uses it too.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = itemList.size


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * The listeners capture the bind-time position. Only note rows get a row click; other rows
     * respond only through the end icon.
     */
    private fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.itemView.apply {
            (this as DoubleLineListItem).apply {
                title = itemList[position].title
                subTitle = itemList[position].subtitle
            }
            endIconResource = R.drawable.ic_more
            endIconColor = ContextCompat.getColor(this@ViewItemAdapter.context, R.color.colorPrimary)
            setEndIconClickListener { showItemMenu(position, it) }
            if (viewModel.infoType == InfoType.NOTES) {
                setOnClickListener { onItemClick(position, it) }
            }
        }
    }

    /**
     * Each row is full width with the fixed height double_list_item_height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val item = DoubleLineListItem(parent.context)
        item.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            item.resources.getDimensionPixelSize(R.dimen.double_list_item_height)
        )
        return ItemViewHolder(item)
    }


}
