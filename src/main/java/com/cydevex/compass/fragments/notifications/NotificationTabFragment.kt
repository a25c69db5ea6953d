/*
 * Shows one tab of a paged notification feed and switches its shared empty-state view between
 * loading, error, empty, notifications-disabled and list modes. onViewCreated reads the system
 * notification setting, builds the list and click handlers, requests the first load and then
 * observes the view model, whose feed emissions decide which state method runs. The last emitted
 * resource is kept so item clicks and cross-tab "seen" events can index into the list the adapter
 * shows. A second view model scoped to the parent fragment is shared by sibling tabs and carries
 * the loaded count and clicked-item keys between them. Scrolling near the end requests further
 * pages through a private scroll listener.
 */
package com.cydevex.compass.fragments.notifications

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.CompassApplication
import com.cydevex.compass.R
import com.cydevex.compass.extensions.areNotificationsEnabled
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.viewmodels.notifications.NotificationsTabViewModel
import com.cydevex.corelibrary.models.Notification
import com.cydevex.corelibrary.models.Resource
import unnamed.AppComponent
import unnamed.EndlessScrollListener
import unnamed.ErrorReporterProvider
import unnamed.NotificationListItem
import unnamed.FragmentNotificationTabBinding
import unnamed.ItemKey
import unnamed.NavigationHost
import unnamed.NotificationsAdapter
import unnamed.NotificationsFeedViewModel
import unnamed.ViewModelFactory
import unnamed.notificationsFeedViewModel
import unnamed.notificationsTabViewModel

class NotificationTabFragment : BaseFragment(), NavigationHost {

    companion object {
        /**
         * Tab position and the consumer flag go into the arguments Bundle so they survive fragment
         * recreation; the lazy properties below read them back, and omitting isConsumer makes the
         * fragment an agent tab.
         */
        fun newInstance(forTabPosition: Int, isConsumer: Boolean = false): NotificationTabFragment {
            val notificationTabFragment = NotificationTabFragment()
            val args = Bundle().also {
                it.putInt(TAB_POSITION, forTabPosition)
                it.putBoolean(CREATE_FOR_CONSUMER_APP, isConsumer)
            }
            notificationTabFragment.arguments = args
            return notificationTabFragment
        }

        private const val TAB_POSITION = "TAB_POSITION"
        private const val CREATE_FOR_CONSUMER_APP = "isConsumer"
    }

    /**
     * Implemented by the parent fragment and resolved in onAttach; every call site uses a safe
     * call, so a parent without it silently gets no callbacks.
     */
    interface Listener {
        fun onStartSearch()
        fun onNotificationOpened(notification: Notification)
        fun onBannerClicked()
        fun isTabSelected(): Boolean
    }

    private lateinit var binding: FragmentNotificationTabBinding

    private var listener: Listener? = null
    private var adapter: NotificationsAdapter? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Last feed emission; itemClicked and the itemChanges observer index into its data, so it must
     * be the same list last submitted to the adapter.
     */
    private var resource: Resource<List<NotificationListItem>> = Resource.empty()

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val tabPosition: Int? by lazy { arguments?.getInt(TAB_POSITION) }
    /**
     * Agent unless the consumer flag was explicitly stored as true; a missing Bundle or key also
     * yields an agent tab.
     */
    private val isAgent: Boolean by lazy { arguments?.getBoolean(CREATE_FOR_CONSUMER_APP) != true }
    /**
     * Cached system setting, compared with the live value in syncNotificationsEnabled to detect a
     * change made outside the app.
     */
    private var notificationsEnabled: Boolean = true
    /**
     * Becomes true on the first feed emission; until then the "viewed" event is sent from
     * setupBindings, afterwards from onResume, so it is never sent twice for the first load.
     */
    private var initialLoadDone: Boolean = false

    /**
     * Scoped to this fragment and built with this tab's position and role, so each tab owns its
     * own feed state.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                AppComponent.from(requireContext())
                    .notificationsTabViewModel(tabPosition, isAgent)
            },
        ).get<NotificationsTabViewModel>()
    }
    /**
     * Scoped to the parent fragment so every sibling tab gets the same instance; null when there
     * is no parent, and all uses are null-safe.
     */
    private val feedViewModel by lazy {
        parentFragment?.let {
            ViewModelProvider(
                it,
                ViewModelFactory {
                    AppComponent.from(requireContext()).notificationsFeedViewModel()
                },
            ).get<NotificationsFeedViewModel>()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNotificationTabBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The adapter is dropped with the view so callbacks do not touch a destroyed list, and paging
     * state is reset so a recreated view starts over.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        scrollListener?.resetState()
        viewModel.reset()
    }

    override fun onStart() {
        super.onStart()
        // Rechecks the setting each time the fragment starts, which covers returning from the
        // system settings screen.
        syncNotificationsEnabled()
    }

    override fun onNavigationReset() {
    }

    override fun onResume() {
        super.onResume()
        // Before the first emission the event would carry no data, so that first call is made from
        // the feed observer instead.
        if (initialLoadDone) {
            viewModel.trackNotificationsViewed(
                notificationsEnabled,
                feedViewModel?.getLoadedCount() ?: 0,
                listener?.isTabSelected() ?: false,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context ?: return).also {
            notificationsEnabled = it.areNotificationsEnabled()
            adjustTitleMargin()
            setupListAdapter()
            setupClickListeners()
            // The load is requested before the observer is attached; LiveData delivers its latest
            // value on observe, so the first emission is not lost.
            refreshNotifications()
            setupBindings()
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            syncNotificationsEnabled()
        }
    }

    // Reloads only when the system notification setting changed since the last check
    private fun syncNotificationsEnabled() {
        context?.also {
            // Reloads, or shows the disabled state, only when the value differs from the cached
            // one, so repeated visibility changes cause no extra loads.
            if (notificationsEnabled != it.areNotificationsEnabled()) {
                notificationsEnabled = it.areNotificationsEnabled()
                refreshNotifications()
            }
        }
    }

    //region State handling

    private fun showEmptyState() {
        binding.run {
            recyclerView.visibility = View.GONE
            loadingView.visibility = View.GONE
            emptyState.root.visibility = View.VISIBLE
            // The empty-state views are shared with the error and disabled states, so each state
            // method resets gravity and padding it may have changed.
            emptyState.layout.let {
                it.gravity = Gravity.CENTER_HORIZONTAL
                it.setPadding(
                    it.paddingLeft,
                    it.resources.getDimensionPixelOffset(R.dimen.dimen_40dp),
                    it.paddingRight,
                    it.paddingBottom,
                )
            }
            emptyState.button.run {
                // Width is reset because the disabled state sets MATCH_PARENT for agents on the
                // same button.
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                text = getString(if (isAgent) R.string.start_search else R.string.start_your_search)
                setOnClickListener { onEmptyStateClicked() }
            }
            // Any position other than 0–3 leaves title, description and button visibility as the
            // previous state left them. For tab 0, an agent sees no button while a consumer sees
            // "start your search".
            when (arguments?.getInt(TAB_POSITION)) {
                0 -> {
                    emptyState.title.text = getString(R.string.no_updates)
                    emptyState.description.text =
                        getString(
                            if (isAgent) {
                                R.string.notification_feed_empty_text
                            } else {
                                R.string.consumer_notification_feed_empty_text
                            },
                        )
                    emptyState.button.visibility = if (isAgent) View.GONE else View.VISIBLE
                }

                1 -> {
                    emptyState.title.text = getString(R.string.no_client_updates)
                    emptyState.description.text =
                        getString(R.string.notification_feed_client_empty_text)
                    emptyState.button.visibility = View.VISIBLE
                }

                2 -> {
                    emptyState.title.text = getString(R.string.no_property_updates)
                    emptyState.description.text =
                        getString(R.string.notification_feed_property_empty_text)
                    emptyState.button.visibility = View.VISIBLE
                }

                3 -> {
                    emptyState.title.text = getString(R.string.no_compass_updates)
                    emptyState.description.text =
                        getString(R.string.notification_feed_compass_empty_text)
                    emptyState.button.visibility = View.GONE
                }
            }
        }
    }

    private fun showErrorState() {
        binding.run {
            // The connection check only chooses between the generic error text and the offline
            // message.
            val isInternetConnected = isConnected()
            loadingView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            // Pull-to-refresh stays enabled here so the user can retry after an error.
            swipeRefresh.isEnabled = true
            emptyState.root.visibility = View.VISIBLE
            emptyState.layout.run {
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(
                    paddingLeft,
                    resources.getDimensionPixelOffset(R.dimen.dimen_96dp),
                    paddingRight,
                    paddingBottom,
                )
            }
            emptyState.title.text = getString(R.string.notification_feed_error_title)
            emptyState.description.run {
                text =
                    if (isInternetConnected) {
                        getString(R.string.notification_feed_error_text)
                    } else {
                        getString(R.string.offline_message)
                    }
                gravity = Gravity.CENTER_HORIZONTAL
            }
            emptyState.button.visibility = View.GONE
        }
    }

    private fun showLoadingState() {
        binding.run {
            loadingView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            // Clears the old items and paging state so stale rows do not reappear when the list
            // becomes visible again.
            adapter?.submitList(emptyList())
            scrollListener?.resetState()
            bannerButton.visibility = View.GONE
            // Pull-to-refresh is off while loading, so a second reload cannot be started from the
            // gesture.
            swipeRefresh.isEnabled = false
            emptyState.root.visibility = View.GONE
        }
    }

    private fun showNotificationsDisabledState() {
        binding.run {
            recyclerView.visibility = View.GONE
            // With refresh disabled, the way out of this state is the settings button; onStart and
            // onVisibilityChanged then notice the changed setting and reload.
            swipeRefresh.isEnabled = false
            loadingView.visibility = View.GONE
            emptyState.root.visibility = View.VISIBLE
            emptyState.layout.run {
                if (isAgent) {
                    gravity = Gravity.TOP or Gravity.START
                    setPadding(
                        paddingLeft,
                        resources.getDimensionPixelOffset(R.dimen.dimen_32dp),
                        paddingRight,
                        paddingBottom,
                    )
                } else {
                    gravity = Gravity.CENTER_HORIZONTAL
                    setPadding(
                        paddingLeft,
                        resources.getDimensionPixelOffset(R.dimen.dimen_40dp),
                        paddingRight,
                        paddingBottom,
                    )
                }
            }
            emptyState.title.text = getString(R.string.turn_on_notifications)
            emptyState.description.run {
                if (isAgent) {
                    text = getString(R.string.turn_on_notifications_text)
                    gravity = Gravity.START
                } else {
                    text = getString(R.string.consumer_turn_on_notifications_text)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }
            emptyState.button.run {
                visibility = View.VISIBLE
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    // Agents get a full-width button, consumers a wrapped one; showEmptyState
                    // resets it to wrapped.
                    width = if (isAgent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                }
                text =
                    getString(if (isAgent) R.string.open_settings else R.string.go_to_device_settings)
                setOnClickListener { openNotificationSettings(this) }
            }
        }
    }

    private fun showNotifications(list: List<NotificationListItem>?) {
        binding.run {
            recyclerView.visibility = View.VISIBLE
            swipeRefresh.isEnabled = true
            loadingView.visibility = View.GONE
            emptyState.root.visibility = View.GONE
        }
        // Both a null and an empty list lead to the empty state, which hides the recycler again
        // after it was shown above.
        if (list?.isNotEmpty() == true) {
            adapter?.submitList(list)
        } else {
            showEmptyState()
        }
    }
    //endregion

    //region Other click actions
    private fun itemClicked(position: Int) {
        // Position indexes the stored resource, which holds the same list the adapter shows; with
        // no data the click is ignored.
        val item = resource.data?.get(position) ?: return
        listener?.onNotificationOpened(item.notification)

        viewModel.trackNotificationAccessed(item.notification)
        // Already seen items skip the request. The local item and its row change only when the
        // returned LiveData reports a change, and the key is then published so other tabs can mark
        // the same id.
        if (!item.isSeen) {
            item.id?.let { notificationId ->
                viewModel.markItemAsSeen(notificationId).observe(viewLifecycleOwner) { itemsChanged ->
                    if (itemsChanged) {
                        item.markSeen(true)
                        adapter?.notifyItemChanged(position)

                        feedViewModel?.recordItemClick(ItemKey(notificationId, tabPosition ?: 0))
                    }
                }
            }
        }
    }

    private fun openNotificationSettings(viewNotificationPermissionButton: View) {
        try {
            val intent = Intent()
            // Both branches use the same action; on Android O and later the package goes in the
            // official extra, before that in the "app_package" and "app_uid" extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    viewNotificationPermissionButton.context.packageName,
                )
            } else {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", viewNotificationPermissionButton.context.packageName)
                intent.putExtra(
                    "app_uid",
                    viewNotificationPermissionButton.context.applicationInfo.uid,
                )
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrorReporterProvider.reporter
                ?.log("App notification settings activity not found", e)
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                    it.addCategory(Intent.CATEGORY_DEFAULT)
                    it.data =
                        Uri.parse("package:${viewNotificationPermissionButton.context.packageName}")
                },
            )
        }
    }

    /**
     * Does nothing when detached; with notifications off it shows the disabled state instead of
     * loading. reload = true differs from the paging call, which uses the default.
     */
    private fun refreshNotifications() {
        context?.let {
            if (notificationsEnabled) {
                viewModel.loadFeed(reload = true)
            } else {
                showNotificationsDisabledState()
            }
        }
    }

    private fun setupClickListeners() {
        // The banner reloads the feed, tells the parent and hides itself.
        binding.bannerButton.setOnClickListener {
            refreshNotifications()
            listener?.onBannerClicked()
            it?.visibility = View.GONE
        }
        binding.swipeRefresh.setOnRefreshListener { refreshNotifications() }
    }

    private fun adjustTitleMargin() {
        binding.emptyState.title.run {
            // Set once at view creation: 8dp top margin for agents, 40dp for consumers.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                topMargin =
                    if (isAgent) {
                        this@NotificationTabFragment.resources.getDimensionPixelOffset(R.dimen.dimen_8dp)
                    } else {
                        this@NotificationTabFragment.resources.getDimensionPixelOffset(R.dimen.dimen_40dp)
                    }
            }
        }
    }
    //endregion

    private fun setupBindings() {
        viewModel.feedLiveData.observe(viewLifecycleOwner) { resource ->
            binding.swipeRefresh.isRefreshing = false
            // Stored before rendering so clicks resolve against the list being shown.
            this.resource = resource
            // With notifications off, emissions still update the stored resource but the disabled
            // state stays on screen.
            if (notificationsEnabled) {
                when (resource.status) {
                    Resource.Status.LOADING -> showLoadingState()
                    Resource.Status.ERROR -> showErrorState()
                    Resource.Status.SUCCESS -> showNotifications(resource.data)
                    else -> Unit
                }
            } else {
                showNotificationsDisabledState()
            }

            // The first emission of any status, LOADING included, sets the flag; the event is sent
            // now only if resumed, otherwise the next onResume sends it.
            if (initialLoadDone.not()) {
                initialLoadDone = true
                if (this.isResumed) {
                    viewModel.trackNotificationsViewed(
                        notificationsEnabled,
                        feedViewModel?.getLoadedCount() ?: 0,
                        listener?.isTabSelected() ?: false,
                    )
                }
            }
        }

        viewModel.totalResultsLiveData.observe(viewLifecycleOwner) {
            // Only tab 0 writes the total into the shared view model, which the tracking calls
            // read back through getLoadedCount.
            if (tabPosition == 0) {
                feedViewModel?.setLoadedCount(it)
            }
        }

        (activity?.application as? CompassApplication)?.pushNotificationState?.observe(viewLifecycleOwner) {
            // A positive value makes a visible tab show the banner rather than reload under the
            // user; a tab that is not visible reloads at once.
            if (it > 0) {
                if (isVisibleToUser()) {
                    if (notificationsEnabled) {
                        binding.bannerButton.visibility = View.VISIBLE
                    }
                } else {
                    refreshNotifications()
                }
            }
        }

        // Marks an item as seen when it was opened from another tab
        feedViewModel?.itemChanges?.observe(viewLifecycleOwner) { key ->
            key?.let { itemKey ->
                if (itemKey.tab != tabPosition) {
                    // Matches by id and yields -1 when there is no data or no match; events from
                    // this same tab are skipped because itemClicked already updated its row.
                    val index = resource.data?.indexOfFirst { it.id == itemKey.id } ?: -1
                    if (index != -1) {
                        resource.data?.getOrNull(index)?.markSeen(true)
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun setupListAdapter() {
        binding.recyclerView.run {
            // The same manager is given to the scroll listener so it can read scroll positions.
            val linearLayoutManager = LinearLayoutManager(context)

            layoutManager = linearLayoutManager
            // Sets the RecyclerView's adapter and keeps the fragment's own reference to the same
            // instance.
            adapter = NotificationsAdapter(::itemClicked).also { this@NotificationTabFragment.adapter = it }
            scrollListener = PaginationScrollListener(linearLayoutManager, this@NotificationTabFragment)
                .also { addOnScrollListener(it) }
        }
    }

    /**
     * Holds the fragment so onLoadMore can reach its view model; the page number is ignored and
     * the default loadFeed call is made.
     */
    private class PaginationScrollListener(
        linearLayoutManager: LinearLayoutManager,
        val fragment: NotificationTabFragment,
    ) : EndlessScrollListener(linearLayoutManager) {
        override fun onLoadMore(page: Int, view: RecyclerView) {
            fragment.viewModel.loadFeed()
        }
    }

    /**
     * Empty-state button action: tells the parent to start a search and tracks the tap.
     */
    private fun onEmptyStateClicked() {
        listener?.onStartSearch()
        viewModel.trackEmptyStateCtaAccessed()
    }
}
