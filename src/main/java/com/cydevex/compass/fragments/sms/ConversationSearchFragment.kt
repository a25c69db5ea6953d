/*
 * Lets the user search contacts and pick one phone number to open an SMS thread with it. Text
 * typed in the search field goes through a debounced subject, which writes the query into one of
 * two contact filters and asks the contact view model to apply it. The view model's contact stream
 * is split into one adapter row per phone number. Conversations from the SMS view model are cached
 * by contact id and phone, so a clicked row can reopen an existing thread. The back button and the
 * toolbar's navigation button both finish the host activity with a fixed result code.
 */
package com.cydevex.compass.fragments.sms

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.service.GetContactsFilter

import com.cydevex.compass.activities.contacts.ConversationMessageActivity
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.collaboration.ConversationDao
import com.cydevex.compass.viewmodels.contacts.ContactListViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsSmsViewModel
import com.cydevex.compass.dao.sms.SmsConversation
import kotlinx.coroutines.Dispatchers
import unnamed.ContactUtils
import unnamed.ConversationContactsAdapter
import unnamed.EndlessScrollListener
import unnamed.FragmentConversationSearchBinding
import unnamed.NavigationHost
import unnamed.contactsSmsViewModel
import unnamed.hideKeyboard
import unnamed.showKeyboard

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import snail.Observable
import unnamed.AppComponent
import unnamed.ViewModelFactory
import unnamed.contactListViewModel

class ConversationSearchFragment : BaseFragment(), NavigationHost {

    lateinit var binding: FragmentConversationSearchBinding
    lateinit var adapter: ConversationContactsAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    private val primaryFilter = GetContactsFilter()
    private val secondaryFilter = GetContactsFilter()
    private val searchSubject: Observable<String?> = Observable()
    private val conversationsByKey = mutableMapOf<String, SmsConversation>()

    /**
     * currentFilterValue uses primaryFilter only when this is 1, so with 17 queries go into
     * secondaryFilter. The value is also passed to the contact view model and the adapter when
     * they are first built.
     */
    private var searchMode: Int = 17
    private var subscriptionsStarted = false

    /**
     * Returns false only for a '+' followed by a digit other than '1'. For example "+44" is false,
     * while "+1", "555" and a lone "+" are true.
     */
    private fun isUsOrUnprefixed(input: String?): Boolean {
        if (input.isNullOrBlank()) return true
        val s = input!!
        if (s.length >= 2 && s[0] == '+') {
            return s[1] == '1'
        }
        return true
    }

    /**
     * Stricter than isUsOrUnprefixed: null, blank and unprefixed numbers give false, and only
     * "+1…" gives true.
     */
    private fun hasUsCountryCode(phoneNumber: String?): Boolean {
        if (phoneNumber.isNullOrBlank()) return false
        val s = phoneNumber!!
        if (s.length >= 2 && s[0] == '+') {
            return s[1] == '1'
        }
        return false
    }

    private val currentFilterValue: GetContactsFilter
        get() = if (searchMode == 1) primaryFilter else secondaryFilter

    private val itemClickObservable by lazy {
        adapter.itemClicks()
    }
    /**
     * Created on first access with the searchMode in effect at that time, and never rebuilt
     * afterwards.
     */
    private val contactViewModel: ContactListViewModel by lazy {
        AppComponent.from(requireContext()).contactListViewModel(searchMode)
    }
    private val smsViewModel: ContactsSmsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            AppComponent.from(requireContext()).contactsSmsViewModel()
        }).get(ContactsSmsViewModel::class.java)
    }

    /**
     * Asks for the next page only while a search is active, and expects searchActive to already
     * hold a value.
     */
    private val scrollListener: EndlessScrollListener by lazy {
        object : EndlessScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, view: RecyclerView) {
                if (contactViewModel.searchActive().value!!) {
                    contactViewModel.loadNextPage()
                }
            }
        }
    }

    private fun finishWithResult() {
        activity?.setResult(79)
        activity?.finish()
    }

    private fun openConversation(pair: Pair<Contact, *>) {
        // Clears the selection first so the opened thread has exactly this one contact selected.
        contactViewModel.selectedContacts().clear()
        val addedContact = pair.first
        contactViewModel.selectedContacts().add(addedContact)
        hideKeyboard()

        val intent = Intent(context, ConversationMessageActivity::class.java)

        // Keeps only digits and '+', so "(555) 123-4567" becomes "5551234567" and then
        // "+15551234567"; "+44 20 7946" stays "+44207946".
        val rawPhone = addedContact.phoneNumbers?.firstOrNull()?.number
            ?.filter { it.isDigit() || it == '+' }

        val phone = if (hasUsCountryCode(rawPhone) || rawPhone?.startsWith('+') == true) rawPhone else "+1$rawPhone"

        // The key has the same id_phone form that the unreadMessages observer uses, so the cached
        // conversation is found only if its stored number matches this normalised number exactly.
        val existingConversation = conversationsByKey["${addedContact.id}_$phone"]

        // With no matching conversation only the contact's name is known.
        val conversationDao = ConversationDao(
            existingConversation?.id,
            existingConversation?.avatarUrl,
            existingConversation?.initials,
            existingConversation?.fullName ?: ContactUtils.displayName(addedContact)
        )
        intent.putExtra("conversation_dao", conversationDao)
        // Without a conversation, the thread's first message starts one with this contact and number.
        intent.putExtra("contact_id", addedContact.id).putExtra("phone_number", phone)

        startActivityForResult(intent, 78)
    }

    private fun setupBindings() {
        // Entries are added or overwritten by key and never removed, so the map keeps
        // conversations from earlier emissions.
        smsViewModel.unreadMessages.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                for (conv in list) {
                    conversationsByKey["${conv.contactId}_${conv.phoneNumber}"] = conv
                }
            }
        }

        setUpRecyclerView()

        requireActivity().showKeyboard(binding.searchInput)

        binding.toolbar.setNavigationOnClickListener { finishWithResult() }

        setupSearch()

        // Runs on every onViewCreated, but the fragment's fields survive view recreation. The flag
        // keeps the contact and click streams from being subscribed a second time.
        val firstBinding = !subscriptionsStarted
        subscriptionsStarted = true
        // One entry per phone number, so each number can be picked on its own
        if (firstBinding) contactViewModel.contacts().subscribe(Dispatchers.Main, onNext = { contacts ->
            adapter.setContacts(contacts.flatMap { contact ->
                contact.phoneNumbers?.map { number ->
                    Contact().apply {
                        id = contact.id
                        firstName = contact.firstName
                        lastName = contact.lastName
                        addresses = contact.addresses
                        phoneNumbers = listOf(number)
                        emailAddresses = contact.emailAddresses
                    }
                }
                    ?: listOf()
            })
        })

        // Clearing the text fires onTextChanged with empty text, which sends a null query through
        // the search subject.
        binding.clearSearch.setOnClickListener { binding.searchInput.text.clear().also { binding.usNumbersOnly.visibility = View.GONE } }

        if (firstBinding) itemClickObservable.subscribe(Dispatchers.Main, onNext = ::openConversation)

    }

    private fun setupSearch() {
        // Drops subscribers from any earlier view, so one keystroke does not apply the filter more
        // than once.
        searchSubject.removeSubscribers()
        // Fires 350 ms after the last change. An empty query clears the filter's query without
        // resetting paging, and a non-empty one resets paging before the filter is applied. Search
        // is then marked active in both cases.
        searchSubject.debounce(Dispatchers.Main, 350L).subscribe(Dispatchers.Main, onNext = {
            if (it.isNullOrEmpty()) {
                currentFilterValue.query = null
            } else {
                currentFilterValue.query = it.toString()
                contactViewModel.resetPaging()
            }
            contactViewModel.applyFilter(currentFilterValue)

            setSearchEnabled(true)
        })


        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The US-only warning shows only for a non-US '+' prefix, e.g. "+44 20" shows it and "+1
                // 555" hides it.
                if (!isUsOrUnprefixed(editable.toString().trim())) {
                    binding.usNumbersOnly.visibility = View.VISIBLE
                } else {
                    binding.usNumbersOnly.visibility = View.GONE
                }
                lifecycleScope.launch {
                    delay(350)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text is sent as null, so the debounced handler treats it as a cleared
                // search.
                searchSubject.next(if (s.isNullOrEmpty()) null else s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? ComponentActivity)?.onBackPressedDispatcher
            ?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithResult()
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentConversationSearchBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before setupBindings, so the first filter that gets applied already carries these
        // flags.
        primaryFilter.teamSearch = true
        secondaryFilter.teamSearch = false
        setupBindings()
    }

    private fun hideKeyboard() {
        binding.searchInput.clearFocus()
        activity?.let { it.hideKeyboard() }
    }

    /**
     * Called only with true, from the debounced search handler.
     */
    private fun setSearchEnabled(enabled: Boolean) {
        contactViewModel.setSearchActive(enabled)
    }

    override fun onNavigateBack() = super.onNavigateBack()
    override fun shouldInterceptNavigation() = super.shouldInterceptNavigation()
    override fun onNavigateUpRequested() = super.onNavigateUpRequested()

    fun setUpRecyclerView() {
        // The adapter survives view recreation, so rows loaded earlier stay in it.
        if (!::adapter.isInitialized) {
            adapter = ConversationContactsAdapter(requireContext(), emptyList(), searchMode)
        }

        with(binding.results) {
            if (!::linearLayoutManager.isInitialized) {
                linearLayoutManager = LinearLayoutManager(context)
            }

            linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            // Must run before the adapter is set on the list; it is the first access to
            // scrollListener, which captures linearLayoutManager at that time.
            addOnScrollListener(scrollListener)

            adapter = this@ConversationSearchFragment.adapter
        }
    }

}
