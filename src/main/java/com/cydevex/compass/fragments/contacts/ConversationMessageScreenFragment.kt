package com.cydevex.compass.fragments.contacts

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.fragments.collaboration.ConversationDao
import com.cydevex.compass.viewmodels.contacts.ContactsSmsViewModel
import com.cydevex.designsystem.library.enums.SnackBarType
import com.instabug.library.aj9
import com.instabug.library.cy0
import com.instabug.library.dg3
import com.instabug.library.hq1
import com.instabug.library.jq1
import com.instabug.library.kp1
import com.instabug.library.le8
import kotlinx.coroutines.Dispatchers
import com.instabug.library.nf4
import com.instabug.library.oi3
import com.instabug.library.ua
import unnamed.NavigationHost
import com.instabug.library.yc6
import unnamed.AppComponent
import unnamed.ViewModelFactory

class ConversationMessageScreenFragment : BaseFragment(), NavigationHost {

    private var conversationId: String = ""
    lateinit var conversationDao: ConversationDao
    private lateinit var binding: dg3
    private lateinit var conversationMessageAdapter: hq1
    private val viewModel: ContactsSmsViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory {
                AppComponent.from(requireContext()).contactsSmsViewModel()
            }
        )
            .get(ContactsSmsViewModel::class.java)
    }
    private val selectionCount = aj9(0)


    override fun shouldInterceptNavigation() = super.shouldInterceptNavigation()
    override fun onNavigateUpRequested() = super.onNavigateUpRequested()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = dg3.W(inflater, container, false)
        return binding.t()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The extra must hold a ConversationDao. If it is missing, casting null to this non-null
        // type throws, so the screen cannot open without one.
        conversationDao = (activity?.intent?.getSerializableExtra("conversation_dao") as ConversationDao)
        conversationId = conversationDao.conversationId.toString()
        viewModel.fetchFromPhoneNumberId()
        viewModel.fetchConversationMessageList(conversationId)
        viewModel.openConversation(conversationId)
        setupToolbar()
        setupBindings()
        setupMenu()
    }

    override fun onNavigateBack() = super.onNavigateBack()

    private fun setupBindings() {
        setUpMessageSendReceive()
        viewModel.getMessagesForConversation(conversationId)
            .h(oi3.h(this)) {
                val draft = it
                val currentText = binding.R.text
                // The draft is restored only into an empty field, so text typed before the draft
                // arrives is never overwritten. An empty draft changes nothing.
                if (currentText.isNullOrEmpty() && !draft.isNullOrEmpty()) {
                    binding.R.setText(draft)
                    binding.R.isEndIconActivated = true
                    val enabledColor = kp1.getColor(binding.R.context, R.color.blue_80)
                    binding.R.endIconDrawable?.setTint(enabledColor)
                }
            }

        viewModel.fromPhoneNumberData.h(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                context?.let {
                    binding.P.text = buildSpannedString {
                        color(kp1.getColor(it, R.color.grey_80)) {
                            append(
                                getString(
                                    R.string.bottom_message_text,
                                    viewModel.fromPhoneNumberData.e()
                                ),
                            )
                        }
                    }
                }
            }
        }
        viewModel.unreadMessageListLiveData.h(viewLifecycleOwner) { it ->
            if (it.isNotEmpty()) viewModel.readConvMessages(conversationId.toString())
        }
        selectionCount.a().subscribe(Dispatchers.Main, onNext = { selected: Int ->
            val toolbar = binding.S
            toolbar.setNavigationIcon(
                kp1.getDrawable(
                    requireContext(),
                    if (selected > 0) R.drawable.ic_blue_close else R.drawable.ic_back_arrow_blue
                )
            )
            toolbar.title = when {
                // For example, a count of 2 gives the title "2 selected". At zero the title falls
                // back to the conversation's user name.
                selected > 0 -> "$selected selected"
                else -> conversationDao.userName
            }
            toolbar.subtitle = ""
            toolbar.menu.findItem(R.id.overflow_menu).isVisible = selected < 1
            toolbar.menu.findItem(R.id.copy_icon).isVisible = selected > 0
            toolbar.setNavigationOnClickListener { handleBackOrClose() }
        })

    }

    private fun setupMenu() {
        binding.S.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.copy_icon -> {
                    // Text of the entries whose e() is true, separated by a blank line. "Hi" and
                    // "Bye" become "Hi\n\nBye".
                    val selectedTexts = viewModel.messagesBuffer.b()
                        .filter { it.e() }
                        .map { it.b() }
                        .joinToString("\n\n")

                    cy0.a(
                        oi3.f(this),
                        "Copied Text",
                        selectedTexts
                    )

                    requireActivity().let { activity ->
                        val rootView: ViewGroup? =
                            (activity as AppCompatActivity).findViewById<View>(android.R.id.content) as? ViewGroup
                        rootView?.getChildAt(0)?.let { rootView ->
                            le8.b(
                                rootView,
                                "Message copied",
                                duration = -1,
                                type = SnackBarType.INFO,
                                backgroundColor = ua.f(activity)
                            )
                        }
                    }
                    // Copying ends selection mode, which restores the back icon and the overflow
                    // item.
                    clearSelection()
                    true
                }

                R.id.overflow_menu -> {
                    true
                }

                else -> false
            }
        }
    }


    private fun setUpMessageSendReceive() {
        binding.R.i(EndIconTextWatcher(binding))
        binding.R.setEndIconOnClickListener(SendButtonClickListener(binding, this))
        viewModel.messagesLiveData.h(viewLifecycleOwner, yc6 { messages ->
            val uiMessages = mutableListOf<jq1>()
            // Every list starts with one type-3 entry with empty text ahead of the messages. For n
            // messages the list holds n + 1 entries and the last one sits at index n.
            uiMessages.add(
                jq1(
                    3,
                    ""
                )
            )
            messages.forEach { msg ->
                uiMessages.add(
                    jq1(
                        if (msg.d() == true) 0 else 1,
                        msg.j(),
                        false,
                        msg.e(),
                        msg.i()
                    )
                )
            }
            viewModel.messagesBuffer.c(uiMessages)
            // The adapter is built on the first emission only, and later emissions hand the new
            // list to u(). If context is null at that moment, the adapter stays unset and the next
            // emission tries again.
            if (!this::conversationMessageAdapter.isInitialized) {
                context?.let {
                    conversationMessageAdapter = hq1(
                        it,
                        uiMessages,
                        selectionCount,
                        conversationDao,
                        onResendClicked = ::onResendClicked
                    )
                    LinearLayoutManager(it).apply {
                        // With stackFromEnd the rows are laid out from the bottom, so a short
                        // conversation sits next to the input field rather than at the top.
                        this.stackFromEnd = true
                        binding.Q.layoutManager = this
                        binding.Q.adapter = conversationMessageAdapter
                    }
                }
            } else {
                conversationMessageAdapter.u(uiMessages)
            }
            binding.Q.scrollToPosition(nf4.a(messages.size))
        })
    }

    class SendButtonClickListener(
        private val binding: dg3,
        private val fragment: ConversationMessageScreenFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val message = binding.R.text.toString()
            if (message.isNotEmpty()) {
                fragment.sendMessage(message.trim())
                // The stored draft is emptied after sending, so a sent message is not restored as
                // a draft on reopening.
                fragment.viewModel.saveDraftMessage(fragment.conversationId, "")
                binding.R.setText("")
            }
        }
    }


    class EndIconTextWatcher(private val binding: dg3) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val hasText = s?.isNotEmpty()
            // A null Editable leaves the icon's activated state as it was, but the tint still
            // falls back to blue_50.
            if (hasText != null) {
                binding.R.isEndIconActivated = hasText
            }
            val enabledColor =
                kp1.getColor(binding.R.context, if (hasText == true) R.color.blue_80 else R.color.blue_50)
            binding.R.endIconDrawable?.setTint(enabledColor)
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.S
        toolbar.inflateMenu(R.menu.conversation_message_menu)
        // The copy item stays hidden until the selection count rises above zero.
        toolbar.menu.findItem(R.id.copy_icon).isVisible = false
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

    }

    private fun sendMessage(text: String) {
        viewModel.createMessage(
            conversationId,
            viewModel.selectedPhoneNumberId,
            text
        )
        conversationMessageAdapter.n()
        binding.Q.scrollToPosition(nf4.a(viewModel.messagesLiveData.e()?.size) - 1)
    }

    private fun onResendClicked(failedMessageText: String) {
        if (viewModel.selectedPhoneNumberId.isNullOrEmpty()) {
            viewModel.fetchPhoneNumberAndResend(failedMessageText)
        } else {
            viewModel.resendMessage(failedMessageText)
        }
    }

    private fun handleBackOrClose() {
        val resultIntent = Intent()
        // Close works in two steps: while anything is selected it only clears the selection. With
        // nothing selected it saves the draft and finishes with result code 78.
        if (selectionCount.b() > 0) {
            clearSelection()
        } else {
            // The current text is saved even when it is empty, which replaces any earlier stored
            // draft.
            val currentDraft = binding.R.text?.toString().orEmpty()
            viewModel.saveDraftMessage(conversationId, currentDraft)
            oi3.f(this).setResult(78, resultIntent)
            oi3.f(this).finish()
        }
    }


    private fun clearSelection() {
        // Every buffered entry is reset through f(false) before the count is zeroed, and then all
        // rows are redrawn.
        viewModel.messagesBuffer.b().forEach { it.f(false) }
        selectionCount.c(0)
        conversationMessageAdapter.notifyDataSetChanged()
    }

}
