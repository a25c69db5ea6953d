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
import com.cydevex.compass.viewmodels.contacts.ContactsSmsViewModel
import com.cydevex.corelibrary.agtc.collectOn
import com.instabug.library.ds1
import com.instabug.library.je8
import com.instabug.library.k11
import com.instabug.library.ke8
import com.instabug.library.l11
import kotlinx.coroutines.Dispatchers
import com.instabug.library.zl4
import com.instabug.library.zp1
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.ViewModelFactory

class CollaborationSmsFragment : BaseFragment() {

    private lateinit var binding: l11
    private var handler: Handler? = null
    var refreshRunnable: Runnable? = null
    val coroutineScope = ds1.a(zl4.b().plus(Dispatchers.Main))

    private val viewModel: ContactsSmsViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).contactsSmsViewModel() })
            .get(
                ContactsSmsViewModel::class.java,
            )
    }
    private val smsSharedViewModel: ke8 by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(requireContext()).smsSharedViewModel() })
            .get(
                ke8::class.java,
            )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 78 and 79 are the request codes used to start the conversation and search screens;
        // either value coming back as the result code refetches the list.
        if (resultCode == 78 || resultCode == 79)
            viewModel.fetchConversationList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = l11.W(inflater, container, false)
        return binding.t()
    }

    override fun onResume() {
        handler = Looper.getMainLooper()?.let { Handler(it) }
        // The runnable re-posts itself with the delay supplied by the view model.
        handler?.post(
            Runnable {
                // canLoadMore works as a one-shot flag: subscribeUpdates runs once, then waits
                // until a new batch from messageListHolder sets it back to true.
                coroutineScope.launch {
                    if (viewModel.canLoadMore) {
                        viewModel.subscribeUpdates()
                        viewModel.canLoadMore = false
                    }
                    // refreshRunnable was assigned by also before the handler ran this, so it
                    // refers to this same runnable. A null latestUpdateId ends the loop until the
                    // next onResume starts a new one.
                    refreshRunnable?.let {
                        val latestUpdateId: Long? = viewModel.latestUpdateId
                        if (latestUpdateId != null) {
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

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchConversationList()
        setupBindings()
    }

    private fun onConversationClicked(item: je8) {
        val intent = Intent(context, ConversationMessageActivity::class.java)
        intent.putExtra(
            "conversation_dao",
            ConversationDao(
                item.c(),
                item.b(),
                item.a(),
                item.g(),
            ),
        )
        startActivityForResult(
            intent,
            78,
        )
    }

    private fun updateConversationList(list: List<zp1>) {
        // R is hidden here but never made visible again in this fragment.
        if (!viewModel.updatesSubscribed || list.isEmpty()) binding.R.visibility = View.GONE
        val data =
            list.map {
                je8(
                    it.j(),
                    it.i(),
                    it.b(),
                    it.a(),
                    it.d(),
                    it.g(),
                    it.k(),
                    it.f(),
                )
            }
        binding.S.adapter = k11(data, ::onConversationClicked)
        // S and P are never both visible: P shows only when there is no data.
        binding.S.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        binding.P.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupBindings() {
        viewModel.unreadMessages.h(viewLifecycleOwner) {
            updateConversationList(it)
        }
        // Each emitted search term starts a new search whose results replace the list, with R
        // hidden first.
        smsSharedViewModel.b()
            .a()
            .collectOn(
                scope = Dispatchers.Main,
                onNext = { searchTerm ->
                    viewModel.searchConversations(
                        searchTerm,
                    ).h(viewLifecycleOwner, { binding.R.visibility = View.GONE; updateConversationList(it) })
                },
            )
        viewModel
            .messageListHolder.a()
            .collectOn(
                scope = Dispatchers.Main,
                onNext = { data ->
                    coroutineScope.launch {
                        // Re-arms the subscribeUpdates call in the refresh loop for its next tick.
                        viewModel.canLoadMore = true
                        viewModel.processUpdateBatch(data)
                    }
                },
            )
        binding.Q.setOnClickListener {
            val intent = Intent(context, ConversationSearchActivity::class.java)
            startActivityForResult(intent, 79)
        }
    }
}
