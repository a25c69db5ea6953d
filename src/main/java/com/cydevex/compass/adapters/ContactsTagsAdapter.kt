/*
 * Shows contact entries as checkbox rows in a RecyclerView, filters them by name and keeps a
 * LiveData count of checked entries. The full list lives in items, and visibleItems holds the rows
 * currently shown. The filter replaces visibleItems and redraws the list. bindItem fills each row
 * and attaches a listener that writes the checked state back to the entry and adjusts the count.
 */
package com.cydevex.compass.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.views.contacts.ContactsCheckBoxData
import com.cydevex.designsystem.library.components.listitem.CheckboxSingleLineListItem
import java.util.Locale
import androidx.lifecycle.MutableLiveData

class ContactsTagsAdapter (checkBoxData: MutableList<ContactsCheckBoxData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var cleared: Boolean = false
    /**
     * This keeps the caller's list itself, while visibleItems is a new list holding the same entry
     * objects, so a checked state set through either list shows in both.
     */
    private val items = checkBoxData
    private val checkedCount = MutableLiveData(0)
    var visibleItems: MutableList<ContactsCheckBoxData> = ArrayList(checkBoxData)

    /**
     * Seeds the count from entries already checked; with 3 of 5 checked it starts at 3.
     */
    init {
        var count = 0
        if (visibleItems.isNotEmpty()) {
            for (checkBox in visibleItems) {
                if (checkBox.isChecked()) {
                    count++
                }
            }
        }
        checkedCount.setValue(count)
    }
    override fun getFilter() = object : Filter() {
        override fun performFiltering(sequence: CharSequence?): FilterResults {
            val text = sequence.toString()
            // An empty query hands back items itself, so visibleItems then points at the full list
            // rather than a copy.
            val result: MutableList<ContactsCheckBoxData> = if (text.isEmpty()) {
                items
            } else {
                val filteredList = ArrayList<ContactsCheckBoxData>()
                for (item in items) {
                    // This is a case-insensitive substring match using the US locale; for example,
                    // "an" matches "Anna".
                    if (item.getName().lowercase(Locale.US).contains(text.lowercase(Locale.US))) {
                        filteredList.add(item)
                    }
                }
                filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            visibleItems = results?.values as MutableList<ContactsCheckBoxData>
            notifyDataSetChanged()
        }

    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder across different
     * positions.
     */
    override fun getItemViewType(position: Int) = position

    override fun getItemCount() = visibleItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ContactsTagsAdapter.CheckboxViewHolder, position)
    }

    /**
     * This unchecks every entry in the full list, hidden ones included, before redrawing and
     * resetting the count to zero.
     */
    fun uncheckAll() {
        for (item in items) {
            item.setChecked(false)
        }
        cleared = true
        notifyDataSetChanged()
        checkedCount.setValue(0)
    }

    fun getCheckedCount() = checkedCount

    fun bindItem(holder: ContactsTagsAdapter.CheckboxViewHolder, position: Int) {
        val item = visibleItems[position]
        val checkboxSingleLineItem = holder.itemView as CheckboxSingleLineListItem
        checkboxSingleLineItem.title = visibleItems[position].getName()
        checkboxSingleLineItem.isChecked = item.isChecked()

        // Only changes made by the user update the count, not those from rebinding.
        checkboxSingleLineItem.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed || holder.itemView.isPressed) {
                item.setChecked(isChecked)
                // Adds or subtracts one and treats a null count as 0; a count of 2 becomes 1 when
                // the user unchecks a row.
                getCheckedCount().setValue(if (isChecked) (getCheckedCount().getValue() ?: 0) + 1 else (getCheckedCount().getValue() ?: 0) - 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.checkbox_item_view, parent, false)
        return CheckboxViewHolder(view)
    }

    class CheckboxViewHolder(view: View): RecyclerView.ViewHolder(view)

}
