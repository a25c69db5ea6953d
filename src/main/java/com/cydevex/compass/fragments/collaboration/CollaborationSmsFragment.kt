/*
 * Shows the user's SMS conversation list and keeps it refreshed while the fragment is resumed. The
 * view model's conversation data feeds updateConversationList, which rebuilds the adapter and
 * switches between the list and the empty state. On resume, a self-reposting runnable on the main
 * looper subscribes to updates and schedules the next run. Search terms from the shared view model
 * replace the list with search results. Opening a conversation or the search screen starts an
 * activity for a result, and the list is fetched again when either returns.
 */
package com.cydevex.compass.fragments.collaboration

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cydevex.compass.activities.contacts.ConversationMessageActivity
import com.cydevex.compass.activities.sms.ConversationSearchActivity
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.dao.sms.SmsConversation
import com.cydevex.compass.viewmodels.contacts.ContactsSmsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.FragmentCollaborationSmsBinding
import unnamed.SmsConversationAdapter
import unnamed.SmsConversationItem
import unnamed.SmsSharedViewModel
import unnamed.ViewModelFactory
import unnamed.contactsSmsViewModel
import unnamed.smsSharedViewModel

class CollaborationSmsFragment : BaseFragment() {

    private lateinit var binding: FragmentCollaborationSmsBinding
    private var handler: Handler? = null
    var refreshRunnable: Runnable? = null
    /**
     * Main-thread scope with a SupervisorJob, so one failed child coroutine does not cancel the
     * others; it is cancelled only in onDestroy.
     */
    val coroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))

    /**
     * Lazy and scoped to this fragment; requireContext means the first access must come after the
     * fragment is attached.
     */
    private val viewModel: ContactsSmsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).contactsSmsViewModel() })
            .get(
                ContactsSmsViewModel::class.java,
            )
    }
    private val smsSharedViewModel: SmsSharedViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).smsSharedViewModel() })
            .get(
                SmsSharedViewModel::class.java,
            )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these two result codes trigger a refetch; any other result leaves the current list
        // as it is.
        if (resultCode == 78 || resultCode == 79)
            viewModel.fetchConversationList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCollaborationSmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // A new Handler is made on each resume; the identity check below compares against this
        // local one, so a runnable left over after onPause nulled the field stops re-posting.
        val loopHandler = Looper.getMainLooper()?.let { Handler(it) }
        handler = loopHandler
        // The runnable re-posts itself with the delay supplied by the view model.
        handler?.post(
            Runnable {
                coroutineScope.launch {
                    // canLoadMore is set true only when a message batch arrives, so
                    // subscribeUpdates runs at most once per batch received.
                    if (viewModel.canLoadMore) {
                        viewModel.subscribeUpdates()
                        viewModel.canLoadMore = false
                    }
                    // refreshRunnable is assigned through also before post runs, so it is non-null
                    // here.
                    refreshRunnable?.let {
                        val latestUpdateId: Long? = viewModel.latestUpdateId
                        // A null latestUpdateId ends the loop until the next resume.
                        if (latestUpdateId != null && handler === loopHandler) {
                            handler?.postDelayed(
                                it,
                                latestUpdateId,
                            )
                        }
                    }
                }
            }.also { refreshRunnable = it },
        )

        super.onResume()
    }

    override fun onPause() {
        // Dropping every pending post and nulling the field stops the refresh loop even if a
        // launched coroutine is still running.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onPause()
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so returning to a recreated view refetches.
        viewModel.fetchConversationList()
        setupBindings()
    }

    private fun onConversationClicked(item: SmsConversationItem) {
        // The conversation fields travel as one Serializable extra under this key.
        val intent = Intent(context, ConversationMessageActivity::class.java)
        intent.putExtra(
            "conversation_dao",
            ConversationDao(
                item.conversationId,
                item.avatarUrl,
                item.avatarInitials,
                item.userName,
            ),
        )
        startActivityForResult(
            intent,
            78,
        )
    }

    private fun updateConversationList(list: List<SmsConversation>) {
        // The loading bar is hidden here but never made visible again in this fragment.
        if (!viewModel.updatesSubscribed || list.isEmpty()) binding.loading.visibility = View.GONE
        val data =
            list.map {
                SmsConversationItem(
                    it.id,
                    it.fullName,
                    it.initials,
                    it.avatarUrl,
                    it.lastMessage,
                    it.lastMessageTimestamp,
                    it.unreadCount,
                    it.groupsName,
                )
            }
        // A new adapter is built on every update instead of changing the old one.
        binding.conversations.adapter = SmsConversationAdapter(data, ::onConversationClicked)
        // The list and the empty state are never both visible: the empty state shows only when
        // there is no data.
        binding.conversations.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        binding.empty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupBindings() {
        // Observers use the view lifecycle, so they stop when the view is destroyed.
        viewModel.unreadMessages.observe(viewLifecycleOwner) {
            updateConversationList(it)
        }
        // Each emitted search term starts a new search whose results replace the list, with the
        // loading bar hidden first.
        smsSharedViewModel.searchTerm()
            .subscribe(
                Dispatchers.Main,
                onNext = { searchTerm ->
                    viewModel.searchConversations(
                        searchTerm,
                    ).observe(viewLifecycleOwner, { binding.loading.visibility = View.GONE; updateConversationList(it) })
                },
            )
        // Each batch is processed in the fragment's scope, which is cancelled in onDestroy.
        viewModel
            .messageListHolder
            .observe(viewLifecycleOwner) { data ->
                    coroutineScope.launch {
                        viewModel.canLoadMore = true
                        viewModel.processUpdateBatch(data)
                    }
                }
        binding.search.setOnClickListener {
            val intent = Intent(context, ConversationSearchActivity::class.java)
            // Coming back from search also refetches the list when the result code matches.
            startActivityForResult(intent, 79)
        }
    }
}
