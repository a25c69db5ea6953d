/*
 * Shows a comment thread in a bottom-anchored list and, when the user leaves, hands the activity a
 * result with the thread's position and comment counts. onCreateView stores navArgs from the
 * arguments, and the lazily built view model reads them only when setupViews first touches it, so
 * that order must hold. Three view-model streams drive the screen: the comments resource fills the
 * list or shows the error banner, the scroll resource jumps to the newest comment, and the posted
 * event shows delayed feedback. onStart and onStop resume and pause the view model, and deletions
 * go through a confirmation dialog.
 */
package com.cydevex.compass.fragments.collections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.collections.CommentsThreadViewModel
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.components.banner.Banner
import com.cydevex.router.models.nav.CommentsActivityNavData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.CommentsThreadAdapter
import unnamed.CommentsThreadBinding
import unnamed.ConfirmationDialog
import unnamed.ViewModelFactory
import unnamed.hideKeyboard
import unnamed.orFalse
import unnamed.orZero
import unnamed.lifecycleOwner
import unnamed.CommentThreadModel
import com.cydevex.compass.factories.commentsThreadViewModel

class CommentsThreadFragment : BaseFragment() {

    private lateinit var binding: CommentsThreadBinding

    var navArgs: CommentsActivityNavData? = null

    /**
     * The factory runs on first access and copies navArgs at that moment; with null args the board
     * and deal ids become empty strings and the dashboard flag becomes false.
     */
    private val viewModel: CommentsThreadViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext()).viewModelFactory().commentsThreadViewModel(
                    boardId = navArgs?.boardId.orEmpty(),
                    listingId = navArgs?.listingId,
                    dealId = navArgs?.dealId.orEmpty(),
                    product = navArgs?.product,
                    productPage = navArgs?.productPage,
                    isClientDashboardFlow = navArgs?.isClientDashboardFlow ?: false
                )
            }
        )[CommentsThreadViewModel::class.java]
    }

    /**
     * Each delete request opens a confirmation dialog; only the positive button forwards the row
     * position to deleteComment, and cancel does nothing.
     */
    private val commentsThreadAdapter: CommentsThreadAdapter by lazy {
        CommentsThreadAdapter(onDeleteRequested = { position ->
            ConfirmationDialog(
                activity = requireActivity(),
                title = getString(R.string.delete_comment_title),
                message = getString(R.string.delete_comment_message),
                positiveText = getString(R.string.delete),
                negativeText = getString(R.string.cancel),
                positiveAction = { viewModel.deleteComment(position = position) },
                negativeAction = {}
            ).create().show()
        })
    }

    /**
     * The Banner return type comes from run yielding its last expression, the bannerError.apply
     * block.
     */
    private fun setupViews(): Banner = binding.run {
        this.viewModel = this@CommentsThreadFragment.viewModel
        lifecycleOwner = viewLifecycleOwner

        val layoutManager = LinearLayoutManager(context)
        // stackFromEnd anchors short lists to the bottom so the latest comment sits next to the
        // input.
        layoutManager.stackFromEnd = true

        recyclerView.run {
            this.layoutManager = layoutManager
            adapter = commentsThreadAdapter
            scrollToPosition(commentsThreadAdapter.itemCount - 1)
        }

        header.addressTextView.maxLines = 1

        toolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        bannerError.apply {
            // Retry hides the banner first, then refetches as a refresh so the swipe spinner state
            // matches.
            actionButtonListener = View.OnClickListener {
                setBannerVisibility(View.GONE)
                this@CommentsThreadFragment.viewModel.fetchComments(isRefreshing = true)
            }
        }
    }

    private fun setupObservables() {
        viewModel.commentPostedEvent.observe(lifecycleOwner()) {
            // Feedback appears only when newCommentState is true, 1500 ms after the event; the
            // coroutine runs in the fragment's lifecycleScope and ends with it.
            if (viewModel.newCommentState.value) {
                lifecycleScope.launch {
                    delay(1500)
                    activity?.let(viewModel::showPostedFeedback)
                }
            }
        }

        viewModel.commentsResource.observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    // SUCCESS fills the list and clears any banner; ERROR stops the refresh
                    // spinner and shows the banner; loading and other statuses change nothing.
                    Resource.Status.SUCCESS -> {
                        submitComments(resource.data)
                        binding.bannerError.setBannerVisibility(View.GONE)
                    }
                    Resource.Status.ERROR -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.bannerError.show()
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        )

        viewModel.scrollResource.observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // The scroll happens only when the data is true; a null flag counts as
                        // false through orFalse.
                        if (resource.data.orFalse())
                            binding.recyclerView.scrollToPosition(commentsThreadAdapter.itemCount - 1)
                    }
                    else -> { /* no-op */ }
                }
            }
        )
    }

    private fun trackCommentsOpened() {
        navArgs?.product?.let { product ->
            navArgs?.also {
                // A null or empty dealId marks the consumer group, any other value the client
                // group.
                val groupName = if (it.dealId.isNullOrEmpty()) "consumer" else "client"

                Analytics.trackEvent(
                    eventCategory = product,
                    eventAction = "comment_initiated",
                    eventLabel = it.productPath.orEmpty(),
                    pageName = it.productPage,
                    accountName = viewModel.currentUser?.personId,
                    agentSellerId = it.dealId,
                    clientDashboardType = groupName
                )
            }
        }
    }

    /**
     * The pair holds the list and a flag. After the diff is committed, the list scrolls to its end
     * when the flag is not true or the list grew. Example: the adapter holds 5 items, and 6 arrive
     * with the flag true; didUpdateCount is true, so it scrolls to index 5. If the same 5 arrive
     * with the flag true, nothing scrolls.
     */
    private fun submitComments(comments: Pair<List<CommentThreadModel>, Boolean?>?) {
        // Measured before submitList, because currentList changes once the new list is committed;
        // a null list counts as 0.
        val didUpdateCount =
            comments?.first?.size.orZero() > commentsThreadAdapter.currentList.size

        binding.swipeRefresh.isRefreshing = false
        commentsThreadAdapter.submitList(comments?.first.orEmpty()) {
            if (!comments?.second.orFalse() || didUpdateCount) {
                binding.recyclerView.run {
                    // max keeps the index at 0 for an empty list instead of -1.
                    scrollToPosition(kotlin.math.max(0, commentsThreadAdapter.itemCount.dec()))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before anything touches viewModel, whose factory reads navArgs.
        navArgs = arguments?.getParcelable("nav_args")
        binding = CommentsThreadBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back (and the toolbar's up arrow) leaves through finishWithResult, so the caller gets the counts.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { finishWithResult() }
        setupViews()
        setupObservables()
        // Analytics fire only in the client dashboard flow, and trackCommentsOpened also skips
        // when product is null.
        if (navArgs?.isClientDashboardFlow == true) {
            trackCommentsOpened()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.resume()
    }

    override fun onStop() {
        super.onStop()
        viewModel.pause()
        // The keyboard is hidden on every stop, whether the user is leaving or the app is being
        // backgrounded.
        activity?.hideKeyboard()
    }

    fun finishWithResult() {
        // The result is set only while an activity is attached; listItemPosition is put even when
        // it is null. Finishing comes after setResult so the caller receives these extras.
        activity?.let {
            val data = Intent().apply {
                putExtra("comment_index", navArgs?.listItemPosition)
                putExtra("comment_count", viewModel.commentCount)
                putExtra("comments_read", viewModel.commentsRead)
                putExtra("comments_updated", viewModel.commentsUpdated)
            }
            it.setResult(Activity.RESULT_OK, data)
        }

        activity?.finish()
    }

    companion object {
        /**
         * With a null bundle a new one is created, so onCreateView still finds "nav_args".
         */
        fun newInstance(bundle: Bundle?, navArgs: CommentsActivityNavData): CommentsThreadFragment {
            val fragment = CommentsThreadFragment()
            val args = bundle ?: Bundle()
            args.putParcelable("nav_args", navArgs)
            fragment.arguments = args

            return fragment
        }
    }
}
