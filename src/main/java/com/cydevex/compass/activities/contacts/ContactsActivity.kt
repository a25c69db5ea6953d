package com.cydevex.compass.activities.contacts

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.LinkedContact
import apiv3.gen.contacts.api.contact.LinkedContactLabel
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.viewmodels.contacts.ContactListViewModel
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import kotlinx.coroutines.Dispatchers
import unnamed.AppComponent
import unnamed.Disposable
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.contactListViewModel
import unnamed.linkedContactsViewModel

/**
 * The signed-in person's contacts to pick from (extra "mode", 6 for whom to e-mail): the contacts
 * that have an e-mail address (less the ids under "existing_contacts"), by name and e-mail. A tap gives RESULT_OK with the picked contact as
 * a Person (name and e-mail) under "person". In mode 2 (from SelectRelationshipActivity) it lists every contact but
 * the one under "contact", and a tap links the picked one to it with the "contact_relationship" label, then gives RESULT_OK.
 */
class ContactsActivity : BaseActivity(), NavigationHost {

    private val viewModel: ContactListViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(this).contactListViewModel(intent.getIntExtra("mode", 0)) })
            .get(ContactListViewModel::class.java)
    }
    private val adapter = PickAdapter(::pick)
    private var subscription: Disposable? = null
    /** The contacts not to offer (extra "existing_contacts": e.g. a deal's present clients). */
    private val existing: List<String> by lazy { intent.getStringArrayListExtra("existing_contacts").orEmpty() }
    /** The contact to link the picked one to (mode 2). */
    private val relatedTo: Contact? by lazy { (intent.getSerializableExtra("contact") as? Contact)?.takeIf { intent.getIntExtra("mode", 0) == 2 } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ContactsActivity)
            adapter = this@ContactsActivity.adapter
        }
        setContentView(list)
        subscription = viewModel.contacts().subscribe(Dispatchers.Main, onNext = { contacts ->
            adapter.submit(contacts.filter { (relatedTo != null || emailOf(it) != null) && it.id !in existing && it.id != relatedTo?.id })
        })
        viewModel.applyFilter(null)
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    private fun pick(contact: Contact) {
        relatedTo?.let { return link(it, contact) }
        val person = Person(email = emailOf(contact), firstName = contact.firstName, lastName = contact.lastName)
        setResult(Activity.RESULT_OK, Intent().putExtra("person", person))
        finish()
    }

    private fun link(to: Contact, picked: Contact) {
        val links = AppComponent.from(this).linkedContactsViewModel(to.id)
        subscription?.dispose()
        subscription = links.createdContacts.subscribe(Dispatchers.Main, onNext = {
            setResult(Activity.RESULT_OK)
            finish()
        })
        val label = LinkedContactLabel.Lookup.byValue[intent.getIntExtra("contact_relationship", LinkedContactLabel.OTHER.value)]
        links.createLinkedContact(to, LinkedContact(contactId = picked.id, label = label), "contact_relation_added")
    }

    private class PickAdapter(private val onClick: (Contact) -> Unit) : RecyclerView.Adapter<PickAdapter.Row>() {
        private var contacts: List<Contact> = emptyList()

        class Row(val item: DoubleLineListItem) : RecyclerView.ViewHolder(item)

        @SuppressLint("NotifyDataSetChanged")
        fun submit(list: List<Contact>) {
            contacts = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = contacts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(DoubleLineListItem(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val contact = contacts[position]
            holder.item.title = contact.name ?: listOfNotNull(contact.firstName, contact.lastName).joinToString(" ")
            holder.item.subTitle = emailOf(contact)
            holder.item.setOnClickListener { onClick(contact) }
        }
    }

    companion object {
        /** The contact's primary e-mail address, else its first one. */
        private fun emailOf(contact: Contact): String? {
            val addresses = contact.emailAddresses.orEmpty()
            return (addresses.firstOrNull { it.id == contact.primaryEmailAddressID } ?: addresses.firstOrNull())?.address
        }
    }
}
