package com.cydevex.compass.activities.contacts

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.contacts.AboutContactActionListener
import com.cydevex.compass.fragments.contacts.AboutContactActionListenerImpl
import com.cydevex.compass.fragments.contacts.AboutContactActivityFragment
import com.cydevex.compass.viewmodels.contacts.AboutContactsViewModel
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import kotlinx.coroutines.Dispatchers
import unnamed.AboutContactBinding
import unnamed.AppComponent
import unnamed.ContactAddressFormatter
import unnamed.ContactUtils
import unnamed.Disposable
import unnamed.NavigationHost
import unnamed.ViewModelFactory
import unnamed.aboutContactActivityViewModel
import unnamed.aboutContactsViewModel

/**
 * A contact's profile, opened with the "contact_id" extra (from the contact list, a linked contact,
 * an agent's saved contact): the contact's name in the toolbar, its phone numbers, e-mail and
 * postal addresses, company, title, tags and groups in the content rows, and its activity timeline
 * (AboutContactActivityFragment) in the pager. Without a contact id it closes at once. The call, text
 * and e-mail rows and a tap on a number or an address go to an AboutContactActionListener on the
 * contact these rows show (the timeline reads the contact on its own, later).
 */
class AboutContactActivity : BaseActivity(), NavigationHost {

    private lateinit var binding: AboutContactBinding
    private var subscriptions = listOf<Disposable>()

    private val viewModel: AboutContactsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(application).aboutContactsViewModel() })
            .get(AboutContactsViewModel::class.java)
    }

    /** The handler of the profile's taps, on the contact these rows show; what it opens answers to the timeline (the pager's page "f0"). */
    private val actions: AboutContactActionListener?
        get() = (supportFragmentManager.findFragmentByTag("f0") as? AboutContactActivityFragment)?.let {
            AboutContactActionListenerImpl(it, this, this, viewModel, AppComponent.from(application).aboutContactActivityViewModel())
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contactId = intent.getStringExtra("contact_id").orEmpty()
        if (contactId.isEmpty()) {
            finish()
            return
        }
        binding = AboutContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment = AboutContactActivityFragment.newInstance(contactId)
        }
        subscriptions = listOf(
            viewModel.contactObservable.subscribe(Dispatchers.Main, onNext = ::showContact),
            viewModel.contactErrorObservable.subscribe(Dispatchers.Main, onNext = { binding.progressBar.visibility = View.GONE }),
        )
        binding.progressBar.visibility = View.VISIBLE
        viewModel.fetchContactDetail(contactId)
    }

    override fun onDestroy() {
        subscriptions.forEach { it.dispose() }
        super.onDestroy()
    }

    /** Names the contact and lists one row per phone number, e-mail address, address, company, title, tags and groups. */
    private fun showContact(contact: Contact) {
        binding.progressBar.visibility = View.GONE
        binding.toolbar.title = ContactUtils.displayName(contact)
        val rows = binding.contentLayout
        rows.removeAllViews()
        addAction(rows, R.string.contact_call) { it.onCallNumberClicked("") }
        addAction(rows, R.string.contact_text) { it.onTextNumberClicked("") }
        addAction(rows, R.string.contact_email) { it.onEmailClicked("") }
        contact.phoneNumbers?.forEach { phone -> addRow(rows, phone.number, phone.label ?: getString(R.string.contact_call)) { it.onTextClicked(phone.number.orEmpty()) } }
        contact.emailAddresses?.forEach { email -> addRow(rows, email.address, email.label ?: getString(R.string.contact_email)) { it.onEmailClicked(email.address.orEmpty()) } }
        contact.addresses?.forEach { address -> addRow(rows, ContactAddressFormatter.formatAddress(address).toString(), address.label ?: InfoType.ADDRESSES.title) }
        addRow(rows, contact.company, getString(R.string.contact_company))
        addRow(rows, contact.title, getString(R.string.contact_job_title))
        addRow(rows, viewModel.joinTags(contact), InfoType.TAGS.title)
        addRow(rows, viewModel.joinGroupNames(contact), InfoType.GROUPS.title)
    }

    private fun addRow(rows: LinearLayout, value: String?, label: String, onTap: ((AboutContactActionListener) -> Unit)? = null) {
        if (value.isNullOrBlank()) return
        rows.addView(DoubleLineListItem(this).apply {
            title = value
            subTitle = label
            if (onTap != null) setOnClickListener { actions?.let(onTap) }
        })
    }

    private fun addAction(rows: LinearLayout, label: Int, onTap: (AboutContactActionListener) -> Unit) {
        rows.addView(SingleLineListItem(this).apply {
            title = getString(label)
            setOnClickListener { actions?.let(onTap) }
        })
    }
}
