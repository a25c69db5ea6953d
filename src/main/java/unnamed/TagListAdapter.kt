/*
 * Shows tags in a RecyclerView as double-line rows, each with the tag name and a formatted contact
 * count, and filters them by name. The filter builds its result from the full list into
 * visibleTags, which drives both item count and binding. A row click forwards the tag only when
 * its count is positive. The end icon opens a popup menu that forwards edit or delete.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Tag
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import java.text.NumberFormat
import java.util.Locale

class TagListAdapter(
  private val context: Context,
  tagList: List<Tag>,
  private val onEditClicked: (Tag) -> Unit,
  private val onDeleteClicked: (Tag) -> Unit,
  private val onTagClicked: (Tag) -> Unit
) : RecyclerView.Adapter<TagListAdapter.TagViewHolder>(), Filterable {
  /**
   * Full unfiltered list; filtering reads it but never changes it.
   */
  private var allTags: List<Tag> = tagList

  /**
   * The displayed subset, which starts as all tags and is replaced by each filter result.
   */
  var visibleTags: List<Tag> = emptyList()
  init {
    this.visibleTags = allTags
  }

  override fun getFilter(): Filter {
    return object : Filter() {
      override fun performFiltering(constraint: CharSequence?): FilterResults {
        val charString = constraint.toString()

        // An empty query yields the full list unfiltered.
        val result =
          if (charString.isEmpty()) {
            allTags
          } else {
            // Case-insensitive substring match in the US locale; tags with a null name never
            // match. For example, query "fa" matches "Family" and "Default" but not "Friends".
            val filteredList =
              allTags.filter {
                it.name?.lowercase(Locale.US)
                  ?.contains(charString.lowercase(Locale.US)) == true
              }
              .toList()
            filteredList
          }

        val filterResults = FilterResults()
        filterResults.values = result
        return filterResults
      }

      /**
       * Replaces the visible list wholesale and redraws every row, because no per-item change is
       * computed.
       */
      override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        visibleTags = results?.values as List<Tag>
        notifyDataSetChanged()
      }
    }
  }

  override fun getItemCount(): Int {
    return visibleTags.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
    // Rows are built in code at full width with a fixed height taken from resources.
    val v = DoubleLineListItem(parent.context)
    v.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      v.resources.getDimensionPixelSize(R.dimen.double_list_item_height)
    )
    return TagViewHolder(v)
  }

  override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
    // getOrNull skips binding when the position lies outside the current visible list.
    visibleTags
      .getOrNull(position)
      ?.let {
        holder.bind(it, onEditClicked, onDeleteClicked, onTagClicked, context)
      }
  }

  class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(
      tag: Tag,
      editClicked: (Tag) -> Unit,
      deleteClicked: (Tag) -> Unit,
      tagClicked: (Tag) -> Unit,
      context: Context
    ) {
      val tagItem = itemView as DoubleLineListItem
      tagItem.title = tag.name
      // A missing count is treated as zero, which also disables the row click below.
      val tagCount = tag.contactCount ?: 0
      // The count is grouped in the US format and then joined to the plural text, so 1500 gives
      // "1,500" followed by the plural string chosen for 1500.
      val tagCountWithFormat =
        "${NumberFormat.getInstance(Locale.US).format(tagCount)}${context.resources.getQuantityString(
          R.plurals.contacts_result_count,
          tagCount,
          tagCount
        )}"
      tagItem.subTitle = tagCountWithFormat
      tagItem.endIconResource = R.drawable.ic_more
      tagItem.endIconColor =
        ContextCompat.getColor(
          context,
          R.color.colorPrimary
        )

      // The popup is anchored to the clicked icon view, and a null view shows nothing.
      tagItem.setEndIconClickListener {
        it?.let { anchorView ->
          showPopup(tag, editClicked, deleteClicked, anchorView)
        }
      }

      tagItem.setOnClickListener {
        if (tagCount > 0) {
          tagClicked(tag)
        }
      }
    }

    fun showPopup(
      tag: Tag,
      editClicked: (Tag) -> Unit,
      deleteClicked: (Tag) -> Unit,
      anchorView: View
    ) {
      val ctx = itemView.context
      AnchoredPopupWindow(ctx, anchorView).run {
        getMenuInflater().inflate(R.menu.edit_tag_popup_menu, getMenu())
        setOnMenuItemClickListener {
          when (it.itemId) {
            R.id.edit_tag_poup_edit -> {
              editClicked(tag)
            }
            R.id.edit_tag_poup_delete -> {
              deleteClicked(tag)
            }
          }
          // Returning true marks every menu click as handled, including ids that match neither
          // case.
          true
        }
        show()
      }
    }
  }
}
