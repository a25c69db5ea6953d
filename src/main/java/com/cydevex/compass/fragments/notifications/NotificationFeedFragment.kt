/*
 * Shows the notification feed as a ViewPager2 of NotificationTabFragment pages and turns opened
 * notifications into navigation. The isConsumer nav argument decides the layout. Non-consumers get
 * four pages whose titles come from tabToFilterMap, joined to a TabLayout. Consumers get a single
 * page with the tab strip hidden and a settings item in the toolbar. Tab fragments call back
 * through the Listener methods, and search, banner and contacts requests are passed on to
 * mainListener. onNotificationOpened builds a CompassUniversalLink from the notification and picks
 * a directions action by link subtype, using the same flag to choose consumer or agent
 * destinations.
 */
package com.cydevex.compass.fragments.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import apiv3.gen.notification.notifications.DeliveryChannel
import com.cydevex.compass.R
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.corelibrary.models.Notification
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.Tab
import com.cydevex.router.models.nav.BuildingDetailNavData
import com.cydevex.router.models.nav.CommentsActivityNavData
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.router.models.nav.SavedSearchFragmentNavData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ErrorReporterProvider
import unnamed.FeatureFlags
import unnamed.FragmentListAdapter
import unnamed.FragmentNotificationFeedBinding
import unnamed.NotificationFeedFragmentArgs
import unnamed.configureViewPager
import unnamed.navigateSafely

class NotificationFeedFragment : BaseFragment(), NotificationTabFragment.Listener {

    private val args: NotificationFeedFragmentArgs by navArgs()

    /**
     * Lazy because navArgs can only be read once the fragment has arguments. Keys are pager
     * positions and match the indices passed to createTab. Consumers get an empty map because they
     * have no titled tabs.
     */
    private val tabToFilterMap: Map<Int, Int> by lazy {
        if (!args.isConsumer) {
            mapOf(
                0 to R.string.all,
                1 to R.string.clients,
                2 to R.string.properties,
                3 to R.string.compass,
            )
        } else {
            emptyMap()
        }
    }

    private lateinit var binding: FragmentNotificationFeedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNotificationFeedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        binding.viewPager.apply {
            if (tabToFilterMap.isNotEmpty()) {
                // With four tabs this sets the limit to 3, which keeps every page alive whichever
                // page is current.
                offscreenPageLimit = tabToFilterMap.size - 1
            }
            configureViewPager(this)
            adapter = FragmentListAdapter(this@NotificationFeedFragment, createTabFragmentsList())
        }

        if (args.isConsumer) {
            binding.tabLayout.visibility = View.GONE
        } else {
            // The mediator calls configureTab once for each page position when attach() runs.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
            ) { tab, position ->
                configureTab(binding.viewPager, tab, position)
            }.attach()
        }
    }

    override fun isTabSelected(): Boolean {
        // Defaults to false when no main listener is attached.
        return mainListener?.isTabSelected() ?: false
    }

    /** Return a list of [NotificationTabFragment] according to each tab */
    private fun createTabFragmentsList(): List<NotificationTabFragment> {
        // List order is page order. The positions passed to newInstance match the tabToFilterMap
        // keys, so titles line up with pages.
        return if (args.isConsumer) {
            listOf(createClientTab())
        } else {
            listOf(
                createTab(0),
                createTab(1),
                createTab(2),
                createTab(3),
            )
        }
    }

    /** Set the title of the tab at [position] and move the pager to that tab */
    private fun configureTab(viewPager: ViewPager2, tab: TabLayout.Tab, position: Int) {
        // A position with no entry in the map gets null text, and getString is skipped.
        tab.text = tabToFilterMap[position]?.let { getString(it) }
        viewPager.setCurrentItem(tab.position)
    }

    /**
     * Return a [NotificationTabFragment] with given [position] as arguments.
     *
     * @return [NotificationTabFragment].
     */
    private fun createTab(position: Int): NotificationTabFragment {
        return NotificationTabFragment.newInstance(position)
    }

    /**
     * Return a [NotificationTabFragment] that represents the single client tab.
     *
     * @return [NotificationTabFragment].
     */
    private fun createClientTab(): NotificationTabFragment {
        // The consumer feed's only page uses position 0 together with the consumer flag.
        return NotificationTabFragment.newInstance(0, isConsumer = true)
    }

    private fun setupToolbar() {
        // Only the consumer toolbar gets the settings menu; non-consumers return without a menu
        // listener.
        if (!args.isConsumer) {
            return
        }

        binding.toolbar.apply {
            inflateMenu(R.menu.menu_settings)
            setOnMenuItemClickListener { item ->
                return@setOnMenuItemClickListener onToolbarMenuItemClick(item)
            }
        }
    }

    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.settings) {
            // The settings screen receives the push delivery channel's code, converted to a
            // string.
            findNavController().navigateSafely(
                NotificationFeedDirections.actionToNotificationSettings(
                    DeliveryChannel.PUSH.code.toString(),
                ),
            )
            // Returning true marks the click as handled. Any other item returns false so it gets
            // default handling.
            return true
        }

        return false
    }

    private fun navigateToListingDetail(navData: ListingDetailActivityNavData) {
        findNavController().navigateSafely(NotificationFeedDirections.actionToListingDetailV2(navData))
    }

    override fun onStartSearch() {
        mainListener?.let { it.openTab(Tab.SEARCH) }
    }

    override fun onBannerClicked() {
        mainListener?.let { it.handleBannerClick() }
    }

    override fun onNotificationOpened(notification: Notification) {
        // The factory receives the consumer flag and the origin screen name "notifications" along
        // with the notification.
        val universalLink =
            CompassUniversalLink.fromNotification(
                notification = notification,
                isConsumer = args.isConsumer,
                originScreenName = "notifications",
            )
        val navController = findNavController()
        // Branches are tested top to bottom, and any link type not listed falls into else and does
        // nothing.
        when (universalLink) {
            is CompassUniversalLink.Listing -> navigateToListingDetail(
                ListingDetailActivityNavData(
                    listingId = universalLink.listingId,
                    feature = "notification_feed",
                ),
            )

            is CompassUniversalLink.Building -> universalLink.buildingId
                ?.let { buildingId ->
                    navController.navigateSafely(
                        NotificationFeedDirections.actionToBuildingDetail(
                            BuildingDetailNavData(
                                buildingId = buildingId,
                                listingIdSHA = universalLink.highlightListingId,
                                feature = "notification_feed",
                            ),
                        ),
                    )
                } ?: run {
                // A building link without an id does not navigate. It is logged with the
                // notification's deliverableId, and only if a reporter is available.
                ErrorReporterProvider.reporter?.let { reporter ->
                    reporter.logError("Invalid buildingId for ${notification.deliverableId}")
                }
            }

            is CompassUniversalLink.CollectionListing, is CompassUniversalLink.CollectionReviewListing -> navigateToListingDetail(
                ListingDetailActivityNavData(
                    listingId = (universalLink as CompassUniversalLink.Collection).navData.listingId,
                    feature = "notification_feed",
                ),
            )

            is CompassUniversalLink.SavedSearchListing -> navigateToListingDetail(
                ListingDetailActivityNavData(
                    listingId = universalLink.navData.listingId,
                    feature = "notification_feed",
                ),
            )

            is CompassUniversalLink.Discussion -> {
                // Discussions get a header title only for non-consumers, the reverse of the
                // Comment branch below.
                val headerTitle = if (args.isConsumer) null else getString(R.string.discussion)
                val commentsNavData = CommentsActivityNavData(
                    boardId = universalLink.navData.boardId,
                    commentsListingTitle = headerTitle,
                )
                navController.navigateSafely(
                    if (args.isConsumer) {
                        // For consumers the feature flag chooses between the two consumer comment
                        // destinations, and non-consumers always use the agent one.
                        if (FeatureFlags.NEW_CONSUMER_OVERVIEW.isEnabled()) {
                            NotificationFeedDirections.actionToConsumerClientCommentsNav(commentsNavData)
                        } else {
                            NotificationFeedDirections.actionToConsumerCommentsNav(commentsNavData)
                        }
                    } else {
                        NotificationFeedDirections.actionToCommentsNav(commentsNavData)
                    },
                )
            }

            is CompassUniversalLink.Comment -> {
                // Comments get a header title only for consumers, and the nav data also carries
                // the listing id.
                val headerTitle =
                    if (args.isConsumer) getString(R.string.comments) else null
                val commentsNavData = CommentsActivityNavData(
                    boardId = universalLink.navData.boardId,
                    listingId = universalLink.navData.listingId,
                    commentsListingTitle = headerTitle,
                )

                navController.navigateSafely(
                    if (args.isConsumer) {
                        if (FeatureFlags.NEW_CONSUMER_OVERVIEW.isEnabled()) {
                            NotificationFeedDirections.actionToConsumerClientCommentsNav(commentsNavData)
                        } else {
                            NotificationFeedDirections.actionToConsumerCommentsNav(commentsNavData)
                        }
                    } else {
                        NotificationFeedDirections.actionToCommentsNav(commentsNavData)
                    },
                )
            }

            is CompassUniversalLink.CollectionReview, is CompassUniversalLink.Collection -> {
                // CollectionReview is read through the Collection type as well, so both kinds open
                // the same collection view, consumer or agent as the flag chooses.
                val collectionNavData = (universalLink as CompassUniversalLink.Collection).navData
                navController.navigateSafely(
                    if (args.isConsumer) {
                        NotificationFeedDirections.actionToConsumerCollectionViewNav(collectionNavData)
                    } else {
                        NotificationFeedDirections.actionToCollectionViewNav(collectionNavData)
                    },
                )
            }

            is CompassUniversalLink.SavedSearch -> {
                // Only the saved search id and listing id are copied into the fragment's nav data.
                val savedSearchNavData = universalLink.navData
                navController.navigateSafely(
                    NotificationFeedDirections.actionToSavedSearchNav(
                        SavedSearchFragmentNavData(
                            savedSearchId = savedSearchNavData.savedSearchId,
                            listingId = savedSearchNavData.listingId,
                        ),
                    ),
                )
            }

            is CompassUniversalLink.Contacts -> mainListener?.openTab(Tab.CONTACTS, universalLink)
            else -> Unit
        }
    }
}
