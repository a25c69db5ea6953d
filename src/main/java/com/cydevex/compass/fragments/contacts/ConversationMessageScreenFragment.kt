/*
 * Shows one SMS conversation thread, where the user can send, resend, keep a draft and copy
 * selected messages. onViewCreated reads the conversation from the hosting activity's intent and
 * asks the view model to load numbers and messages. It then wires the toolbar, the LiveData
 * observers and the menu. Incoming message lists become adapter items and are mirrored into the
 * view model's messagesBuffer, which copy and clearSelection read. The selectionCount LiveData is
 * shared with the adapter and switches the toolbar between normal and selection mode. Back either
 * ends selection or saves the draft and finishes the activity.
 */
package com.cydevex.compass.fragments.contacts

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.contactssms.api.ParticipantType
import apiv3.gen.contactssms.service.ConversationParticipantInput
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.dao.sms.SmsMessage
import com.cydevex.compass.fragments.collaboration.ConversationDao
import com.cydevex.compass.viewmodels.contacts.ContactsSmsViewModel
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import unnamed.NavigationHost
import unnamed.AppComponent
import unnamed.ConversationMessageAdapter
import unnamed.ConversationMessageItem
import unnamed.FragmentConversationMessageBinding
import unnamed.SnackBarBuilder
import unnamed.ViewModelFactory
import unnamed.contactsSmsViewModel
import unnamed.copyToClipboard
import unnamed.orZero

class ConversationMessageScreenFragment : BaseFragment(), NavigationHost {

    /**
     * Stays empty for a thread with no conversation yet, until the startedConversation observer
     * fills it once.
     */
    private var conversationId: String = ""
    lateinit var conversationDao: ConversationDao
    private lateinit var messagesObserver: Observer<List<SmsMessage>>
    private lateinit var binding: FragmentConversationMessageBinding
    private lateinit var conversationMessageAdapter: ConversationMessageAdapter
    /**
     * Created on first access, scoped to this fragment, through a factory that pulls the instance
     * from AppComponent.
     */
    private val viewModel: ContactsSmsViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory {
                AppComponent.from(requireContext()).contactsSmsViewModel()
            }
        )
            .get(ContactsSmsViewModel::class.java)
    }
    /**
     * Handed to the adapter, which updates it as rows are selected; its observer redraws the
     * toolbar, and handleBackOrClose reads it to choose between clearing and leaving.
     */
    private val selectionCount = MutableLiveData(0)


    override fun shouldInterceptNavigation() = super.shouldInterceptNavigation()
    override fun onNavigateUpRequested() = super.onNavigateUpRequested()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's intent must carry a ConversationDao under "conversation_dao"; otherwise
        // the non-null cast throws.
        conversationDao = (activity?.intent?.getSerializableExtra("conversation_dao") as ConversationDao)
        conversationId = conversationDao.conversationId.orEmpty()
        viewModel.getFromPhoneNumberId()
        viewModel.fetchConversationMessageList(conversationId)
        viewModel.openConversation(conversationId)
        // The toolbar menu has to be inflated before setupBindings, because the selectionCount
        // observer looks up copy_icon and overflow_menu in that menu as soon as it receives the
        // initial value 0.
        setupToolbar()
        setupBindings()
        setupMenu()
    }

    override fun onNavigateBack() = super.onNavigateBack()

    private fun setupBindings() {
        setUpMessageSendReceive()
        viewModel.getMessagesForConversation(conversationId)
            .observe(viewLifecycleOwner) { draft ->
                val currentText = binding.messageInput.text
                // The draft fills the field only while it is empty, so text the user has already
                // typed is never replaced.
                if (currentText.isNullOrEmpty() && !draft.isNullOrEmpty()) {
                    binding.messageInput.setText(draft)
                    binding.messageInput.setEndIconActivated(true)
                    val enabledColor = ContextCompat.getColor(binding.messageInput.context, R.color.blue_80)
                    binding.messageInput.endIconDrawable?.setTint(enabledColor)
                }
            }

        viewModel.fromPhoneNumberData.observe(viewLifecycleOwner) {
            // The text is rebuilt from the LiveData's current value, shown in grey, only when a
            // non-empty number has arrived.
            if (!it.isNullOrEmpty()) {
                context?.let {
                    binding.bottomMessage.text = buildSpannedString {
                        color(ContextCompat.getColor(it, R.color.grey_80)) {
                            append(
                                getString(
                                    R.string.bottom_message_text,
                                    viewModel.fromPhoneNumberData.value
                                ),
                            )
                        }
                    }
                }
            }
        }
        // A thread with no conversation yet shows the one that its first message starts.
        viewModel.startedConversation.observe(viewLifecycleOwner) { id ->
            if (id == null || conversationId.isNotEmpty()) return@observe
            conversationId = id
            // The observer is detached and reattached so that, as a new LiveData observer, it is
            // handed the list fetched for the new id.
            viewModel.messagesList.removeObserver(messagesObserver)
            viewModel.fetchConversationMessageList(id)
            viewModel.messagesList.observe(viewLifecycleOwner, messagesObserver)
        }
        // Any unread messages in the open conversation are marked as read at once.
        viewModel.unReadMessageList.observe(viewLifecycleOwner) { it ->
            if (it.isNotEmpty()) viewModel.readConvMessages(conversationId.toString())
        }
        selectionCount.observe(viewLifecycleOwner) { selected: Int ->
            val toolbar = binding.toolbar
            toolbar.setNavigationIcon(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (selected > 0) R.drawable.ic_blue_close else R.drawable.ic_back_arrow_blue
                )
            )
            // For example, 2 selected rows give the title "2 selected", a close icon, a visible
            // copy item and a hidden overflow item; 0 restores the back arrow and the contact's
            // user name.
            toolbar.title = when {
                selected > 0 -> "$selected selected"
                else -> conversationDao.userName
            }
            toolbar.subtitle = ""
            toolbar.menu.findItem(R.id.overflow_menu).isVisible = selected < 1
            toolbar.menu.findItem(R.id.copy_icon).isVisible = selected > 0
            // Replaces the listener set in setupToolbar, so from the first emission on, the
            // toolbar arrow also goes through handleBackOrClose.
            toolbar.setNavigationOnClickListener { handleBackOrClose() }
        }

    }

    private fun setupMenu() {
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.copy_icon -> {
                    // Text of the selected entries, separated by a blank line. "Hi" and
                    // "Bye" become "Hi\n\nBye".
                    val selectedTexts = viewModel.messagesBuffer.value.orEmpty()
                        .filter { it.isSelected }
                        .map { it.text }
                        .joinToString("\n\n")

                    requireActivity().copyToClipboard(
                        "Copied Text",
                        selectedTexts
                    )

                    requireActivity().let { activity ->
                        val rootView: ViewGroup? =
                            (activity as AppCompatActivity).findViewById<View>(android.R.id.content) as? ViewGroup
                        // The snackbar is anchored on the first child of the activity's content
                        // view; if there is none, nothing is shown.
                        rootView?.getChildAt(0)?.let { rootView ->
                            SnackBarBuilder.make(rootView, "Message copied", Snackbar.LENGTH_SHORT)
                                .setType(SnackBarType.INFO)
                                .show()
                        }
                    }
                    // Copying also ends selection mode, which resets the toolbar through
                    // selectionCount.
                    clearSelection()
                    true
                }

                // The click is consumed without any action.
                R.id.overflow_menu -> {
                    true
                }

                else -> false
            }
        }
    }


    private fun setUpMessageSendReceive() {
        // The watcher colours the send icon as the user types, and the click listener sends the
        // text.
        binding.messageInput.inputEditTextView.addTextChangedListener(EndIconTextWatcher(binding))
        binding.messageInput.setEndIconOnClickListener(SendButtonClickListener(binding, this))
        viewModel.messagesList.observe(viewLifecycleOwner, Observer<List<SmsMessage>> { messages ->
            val uiMessages = mutableListOf<ConversationMessageItem>()
            // Every list starts with an item of type 3 and empty text, placed before the messages.
            uiMessages.add(
                ConversationMessageItem(
                    3,
                    ""
                )
            )
            messages.forEach { msg ->
                uiMessages.add(
                    ConversationMessageItem(
                        if (msg.incoming == true) 0 else 1,
                        msg.text,
                        false,
                        msg.id,
                        msg.status
                    )
                )
            }
            // The view model keeps these items so that copy and clearSelection can work on the
            // same entries the screen shows.
            viewModel.messagesBuffer.value = uiMessages
            // The adapter is built on the first emission only, and later emissions hand the new
            // list to updateMessages(). If context is null at that moment, the adapter stays unset and the next
            // emission tries again.
            if (!this::conversationMessageAdapter.isInitialized) {
                context?.let {
                    conversationMessageAdapter = ConversationMessageAdapter(
                        it,
                        uiMessages,
                        selectionCount,
                        conversationDao,
                        onResendClicked = ::onResendClicked
                    )
                    LinearLayoutManager(it).apply {
                        // Stacking from the end keeps a short thread against the input field and
                        // starts the view at the newest message.
                        this.stackFromEnd = true
                        binding.messages.layoutManager = this
                        binding.messages.adapter = conversationMessageAdapter
                    }
                }
            } else {
                conversationMessageAdapter.updateMessages(uiMessages)
            }
            // Because of the leading item, messages.size is the last adapter index: 5 messages
            // give 6 items, and position 5 is the newest.
            binding.messages.scrollToPosition(messages.size.orZero())
        }.also { messagesObserver = it })
    }

    class SendButtonClickListener(
        private val binding: FragmentConversationMessageBinding,
        private val fragment: ConversationMessageScreenFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Whitespace-only input is ignored.
            val message = binding.messageInput.text.toString().trim()
            if (message.isNotEmpty()) {
                fragment.sendMessage(message.trim())
                // After a send, the stored draft is cleared and the field is emptied, which makes
                // the watcher grey out the icon.
                fragment.viewModel.saveDraftMessage(fragment.conversationId, "")
                binding.messageInput.setText("")
            }
        }
    }


    class EndIconTextWatcher(private val binding: FragmentConversationMessageBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // hasText is null only when the Editable is null; activation is then left unchanged,
            // while the tint still falls back to blue_50.
            val hasText = s?.isNotEmpty()
            if (hasText != null) {
                binding.messageInput.setEndIconActivated(hasText)
            }
            val enabledColor =
                ContextCompat.getColor(binding.messageInput.context, if (hasText == true) R.color.blue_80 else R.color.blue_50)
            binding.messageInput.endIconDrawable?.setTint(enabledColor)
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.conversation_message_menu)
        toolbar.menu.findItem(R.id.copy_icon).isVisible = false
        // This listener applies only until the selectionCount observer installs handleBackOrClose.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // The system back goes through the same handler as the toolbar's arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBackOrClose() }

    }

    private fun sendMessage(text: String) {
        // The message goes to the current conversationId (possibly empty) and the selected sending
        // number.
        viewModel.createMessage(
            conversationId,
            viewModel.selectedPhoneNumberId,
            text,
            participants = activity?.intent?.let {
                // The contact that a thread with no conversation yet writes to (the search's extras).
                listOf(ConversationParticipantInput(contactId = it.getStringExtra("contact_id"), phoneNumber = it.getStringExtra("phone_number"), participantType = ParticipantType.CONTACT))
            }
        )
        // Afterwards all rows are redrawn and the list scrolls to the index that the view model's
        // current list size gives, minus one.
        conversationMessageAdapter.notifyDataSetChanged()
        binding.messages.scrollToPosition(viewModel.messagesList.value?.size.orZero() - 1)
    }

    private fun onResendClicked(failedMessageText: String) {
        // Without a selected sending number, the view model first looks one up and then resends;
        // otherwise it resends right away.
        if (viewModel.selectedPhoneNumberId.isNullOrEmpty()) {
            viewModel.fetchPhoneNumberAndResend(failedMessageText)
        } else {
            viewModel.resendMessage(failedMessageText)
        }
    }

    private fun handleBackOrClose() {
        val resultIntent = Intent()
        // While rows are selected, back only clears the selection and keeps the screen open.
        if (selectionCount.value.orZero() > 0) {
            clearSelection()
        } else {
            val currentDraft = binding.messageInput.text?.toString().orEmpty()
            // The text that is in the field when leaving is stored as the draft, and the observer
            // in setupBindings restores it the next time the thread opens with an empty field.
            viewModel.saveDraftMessage(conversationId, currentDraft)
            requireActivity().setResult(78, resultIntent)
            requireActivity().finish()
        }
    }


    private fun clearSelection() {
        // Every buffered entry is unselected before the count is zeroed, and then all rows are
        // redrawn.
        viewModel.messagesBuffer.value.orEmpty().forEach { it.isSelected = false }
        selectionCount.value = 0
        conversationMessageAdapter.notifyDataSetChanged()
    }

}
