package com.cydevex.compass.activities.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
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
 * "hide_import" hides the import row. Once the server has made the contact the screen closes
 * with RESULT_OK, the new contact's "contact_id" and a "snack_bar_message".
 */
class CreateContactsActivity : BaseActivity(), NavigationHost {

    private lateinit var binding: CreateContactsBinding

    private val viewModel: CreateContactsViewModel by lazy {
        val contact = intent.getSerializableExtra("contact") as? Contact ?: Contact()
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(application).createContactsViewModel(contact) })
            .get(CreateContactsViewModel::class.java)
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
}
