package com.cydevex.compass.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassCheckBox
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem
import unnamed.ContactSharingMember

/**
 * The team contact-sharing list (ContactsSharingFragment). Row 0 is the user's own "share my
 * contacts" switch (shown for the user as primary member); then, each under its header, the members
 * sharing with the team and the other members; in manage mode, no headers, and the members the user
 * may share with as check boxes. The selection is kept by adapter position.
 */
class ContactSharingAdapter(
    private val context: Context,
    private var contactsLoaded: Boolean,
    private var primaryMember: ContactSharingMember?,
    private var teamMembers: List<ContactSharingMember>,
    private var contacts: List<ContactSharingMember>,
    private var manageMode: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sharingSwitch = MutableLiveData<Boolean?>(null)
    private val selection = MutableLiveData<Map<Int, ContactSharingMember>?>(null)

    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    /** The user's taps on the "share my contacts" switch. */
    fun selectAllChanges(): LiveData<Boolean?> = sharingSwitch

    /** The members picked in manage mode, by position. */
    fun selectedMembers(): LiveData<Map<Int, ContactSharingMember>?> = selection

    fun bindSelection(
        primaryMember: ContactSharingMember?,
        teamMembers: List<ContactSharingMember>,
        contacts: List<ContactSharingMember>,
        contactsLoaded: Boolean,
        manageMode: Boolean,
        selected: Map<Int, ContactSharingMember>? = null,
    ) {
        this.primaryMember = primaryMember
        this.teamMembers = teamMembers
        // outside manage mode, a member sharing with the team is listed once, under that header
        this.contacts = if (manageMode) contacts else contacts.filter { c -> teamMembers.none { it.person?.personID == c.person?.personID } }
        this.contactsLoaded = contactsLoaded
        this.manageMode = manageMode
        if (selected != null && selected != selection.value) selection.value = selected
    }

    /** Picks every member the user may share with. */
    fun selectAll() {
        val offset = 1 + teamMembers.size
        selection.value = contacts.withIndex().associate { (i, member) -> offset + i to member.copy(selected = true) }
        notifyDataSetChanged()
    }

    /** Stops handing on changes (the screen is going away). */
    fun release() {
        sharingSwitch.value = null
    }

    /** The header rows: one before each list outside manage mode. */
    private val headers get() = if (manageMode) 0 else 1

    override fun getItemCount(): Int = 1 + teamMembers.size + contacts.size + 2 * headers

    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> SWITCH
        !manageMode && (position == 1 || position == 2 + teamMembers.size) -> HEADER
        position <= teamMembers.size + headers -> MEMBER
        manageMode -> PICK
        else -> MEMBER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            SWITCH -> SwitchListLineItem(context)
            PICK -> CompassCheckBox(context)
            HEADER -> TextView(context).apply { setPadding(48, 32, 48, 8) }
            else -> SingleLineListItem(context)
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val view = holder.itemView) {
            is SwitchListLineItem -> {
                val primary = primaryMember
                view.visibility = if (primary == null) android.view.View.GONE else android.view.View.VISIBLE
                view.title = context.getString(R.string.share_my_contacts)
                view.setSwitchChecked(primary?.optedIn == true)
                view.setOnSwitchClickListener { sharingSwitch.value = view.isChecked }
            }
            is CompassCheckBox -> {
                val member = member(position)
                view.setOnCheckedChangeListener(null)
                view.text = name(member)
                view.isChecked = selection.value?.get(position)?.selected == true
                view.setOnCheckedChangeListener { _, checked ->
                    selection.value = selection.value.orEmpty() + (position to member.copy(selected = checked))
                }
            }
            is SingleLineListItem -> view.title = name(member(position))
            is TextView -> view.text = if (position == 1) context.getString(R.string.members_sharing_contacts, teamMembers.size.toString())
                else context.getString(R.string.team_members, contacts.size.toString())
        }
    }

    private fun member(position: Int): ContactSharingMember =
        if (position <= teamMembers.size + headers) teamMembers[position - 1 - headers] else contacts[position - 1 - teamMembers.size - 2 * headers]

    private fun name(member: ContactSharingMember) =
        listOfNotNull(member.person?.firstName, member.person?.lastName).joinToString(" ")

    private companion object {
        const val SWITCH = 0
        const val MEMBER = 1
        const val PICK = 2
        const val HEADER = 3
    }
}
