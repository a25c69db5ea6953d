package com.cydevex.compass.activities.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.viewmodels.contacts.CreateContactsViewModel
import unnamed.AppComponent
import unnamed.CreateContactsBinding
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.createContactsViewModel

/**
 * The create-contact form (activity_create_contact, CreateContactsBinding on
 * CreateContactsViewModel). The "contact" extra fills the form in (an agent's details to save);
 * "hide_import" hides the import row, which otherwise opens the device-contacts import; contacts
 * picked there close this screen with the import's result (70) for its opener to import. Once the
 * server has made the contact the screen closes with RESULT_OK, the new contact's "contact_id" and
 * a "snack_bar_message".
 */
class CreateContactsActivity : BaseActivity(), NavigationHost {

    private lateinit var binding: CreateContactsBinding

    private val viewModel: CreateContactsViewModel by lazy {
        val contact = intent.getSerializableExtra("contact") as? Contact ?: Contact()
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(application).createContactsViewModel(contact) })
            .get(CreateContactsViewModel::class.java)
    }

    private val importContacts = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_IMPORT_CONTACTS) {
            setResult(result.resultCode, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateContactsBinding.inflate(layoutInflater, null, false) as CreateContactsBinding
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.contactTitleBar.setTitle(R.string.contact_create)
        binding.contactTitleBar.setNavigationOnClickListener { finish() }
        if (intent.getBooleanExtra("hide_import", false)) {
            binding.importContactView.visibility = View.GONE
        }
        binding.importContactView.title = getString(R.string.import_contacts)
        binding.importContactView.setOnClickListener {
            importContacts.launch(Intent(this, ImportContactActivity::class.java))
        }
        viewModel.created.observe(this) { contact ->
            setResult(
                RESULT_OK,
                Intent()
                    .putExtra("contact_id", contact.id)
                    .putExtra("snack_bar_message", getString(R.string.contact_create_successfully)),
            )
            finish()
        }
    }

    companion object {
        /** The import screen's result when device contacts were picked (ImportContactActivity's RESULT_ADD_CONTACT). */
        const val RESULT_IMPORT_CONTACTS = 70
    }
}
