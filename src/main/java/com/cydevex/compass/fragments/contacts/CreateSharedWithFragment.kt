/*
 * Shows the people a contact is shared with, and turns the toolbar's save item into a link to
 * contact settings. setupContactList maps each Person from the arguments into a Contact whose
 * single email-address entry holds a relation label instead of an address, so ContactListAdapter
 * can display it. setupToolbar is overridden so the item starts enabled and is retitled with the
 * settings string. Tapping it logs two analytics events and then opens ContactSettingsActivity.
 */
package com.cydevex.compass.fragments.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.shallowcontact.ContactEmailAddress
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.ContactSettingsActivity
import com.cydevex.designsystem.library.components.CompassToolbar
import unnamed.AnalyticsHolder
import org.jetbrains.anko.internals.AnkoInternals
import unnamed.ContactListAdapter
import unnamed.FragmentSharedWithBinding
import unnamed.TagEditViewModel

class CreateSharedWithFragment : CreateContactBaseFragment() {
    private lateinit var binding: FragmentSharedWithBinding

    /**
     * Holds the person list from the arguments; setupContactList reads it back as
     * ArrayList<Person>.
     */
    private val persons = TagEditViewModel()


    override fun getContentView(): View {
            binding = FragmentSharedWithBinding.inflate(LayoutInflater.from(requireContext()))
            return binding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContactList()
    }

    fun setupContactList() {
        val contacts: ArrayList<Contact> = arrayListOf()
        persons.items =
            arguments?.getSerializable("contact_generic_list") as ArrayList<Person>
        val personList = persons.items as ArrayList<Person>
        // IDs of the people marked as working with the contact; every other person in the list is
        // labelled as having access.
        val workingWithIds =
            arguments?.getSerializable("person_relation_map") as ArrayList<String>


        personList.forEach {
            val mappedContact = Contact()

            mappedContact.firstName = it.firstName
            mappedContact.lastName = it.lastName
            mappedContact.avatarURL = it.avatarURL

            val emailAddress: java.util.ArrayList<ContactEmailAddress> = java.util.ArrayList()

            val relationLabel = ContactEmailAddress()
            // For example, a person whose personID appears in workingWithIds shows "Working With",
            // while any other person shows "Has Access".
            relationLabel.address = if (workingWithIds.contains(it.personID)) "Working With" else "Has Access"

            emailAddress.add(relationLabel)
            mappedContact.emailAddresses = emailAddress
            contacts.add(mappedContact)
        }
        binding.contactsList.adapter = ContactListAdapter(
            requireContext(),
            contacts,
            3,
            null
        )
        binding.contactsList.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Unlike the base version, the save item is enabled at once and relabelled, and clicks go to
     * onSettingsMenuItemClicked instead of saveContact.
     */
    override fun setupToolbar() {
        val toolbar: CompassToolbar = root.findViewById(R.id.generic_toolbar)
        toolbar.title = getTitleArgument()

        toolbar.inflateMenu(R.menu.create_contacts_menu)

        toolbar.menu.findItem(R.id.save).apply {
            this.isEnabled = true
            this.title = getString(R.string.contact_settings)
        }
        toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
        toolbar.setOnMenuItemClickListener {
            onSettingsMenuItemClicked(toolbar, it)
        }
    }

    private fun onSettingsMenuItemClicked(toolbar: CompassToolbar, item: MenuItem) = when (item.itemId) {
        R.id.save -> {
            toolbar.isEnabled = true
            val props = mapOf(
                "product" to "contacts",
                "product_path" to "shared_with"
            )
            // When AnalyticsHolder.tracker is null, neither event is sent, but the settings
            // activity still opens.
            AnalyticsHolder.tracker?.track("contact_settings_accessed", props)

            AnalyticsHolder.tracker
                ?.track("product_settings_accessed", mapOf("product" to "contacts"))
            // The pair array is empty, so the intent carries no extras.
            startActivity(
                AnkoInternals.createIntent(
                    requireActivity(),
                    ContactSettingsActivity::class.java,
                    arrayOf<Pair<String, Any?>>()
                )
            )
            // Returns true to mark the click as handled; other item ids return false.
            true
        }

        else -> false
    }
}
