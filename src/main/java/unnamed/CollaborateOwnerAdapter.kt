/*
 * Lists team members as selectable rows, each with an avatar and a display name. The current
 * user's row, matched by personID against meId, gets a "(you)" suffix. A tap flips the selected
 * flag on the shared Item object in place and redraws only the avatar state. The selection
 * therefore lives in the contacts list, not in the view, and survives view recycling.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.deals.dealsmodel.TeamMember
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.fragments.CollaborateOwnerFilterFragment
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem

class CollaborateOwnerAdapter(
        private val meId: String,
        private val contacts: List<CollaborateOwnerFilterFragment.Item>
) : RecyclerView.Adapter<CollaborateOwnerFilterFragment.Holder>() {

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollaborateOwnerFilterFragment.Holder {
        return CollaborateOwnerFilterFragment.Holder(SingleLineListItem(parent.context).apply {
            val height = resources.getDimensionPixelSize(R.dimen.double_list_item_height)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        })
    }

    override fun onBindViewHolder(holder: CollaborateOwnerFilterFragment.Holder, position: Int) {
        val item = contacts[position]
        (holder.itemView as SingleLineListItem).apply {
            // The comparison uses personID, so two members with the same display name are still
            // told apart correctly.
            setTitle(if (item.member.personID == meId) "${item.member.getDisplayName()} (you)" else item.member.getDisplayName())
            bindMember(this, item.selected, item.member)
            setOnClickListener {
                // Toggling mutates the Item itself, so the new state is seen again when this row
                // is rebound after scrolling.
                item.selected = !item.selected
                bindMember(this, item.selected, item.member)
            }
        }
    }

    fun bindMember(holder: SingleLineListItem, selected: Boolean, member: TeamMember) {
        // A null display name gives empty initials instead of skipping the avatar.
        holder.applyAvatar(member.avatarURL, member.getDisplayName()?.toInitials() ?: "")
        holder.avatarContainer?.setSelected(selected)
    }
}
