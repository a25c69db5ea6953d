package com.cydevex.compass.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.CompassApplication
import com.cydevex.compass.R
import com.cydevex.compass.factories.instabugPromptViewModel
import com.cydevex.compass.fragments.listings.SortResultsFragment
import com.cydevex.compass.fragments.more.MoreContainerFragment
import com.cydevex.compass.instabug.InstabugPromptViewModel
import com.cydevex.compass.lifecycleobserver.AppUpdateManager
import com.cydevex.compass.viewmodels.MainViewModel
import com.cydevex.corelibrary.baseui.ActivityResults
import com.cydevex.corelibrary.models.AppExperience
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.CompassAppNavigationAdapter
import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.DeepLinkRouter
import com.cydevex.router.Tab
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.ActivityMainBinding
import unnamed.AppComponent
import unnamed.MainTabsAdapter
import unnamed.SnackBarBuilder
import unnamed.ViewModelFactory
import unnamed.mainViewModel

/**
 * The launcher: the bottom tabs of [Tab] that the signed-in user's experience shows (positions
 * from [MainTabsAdapter.getTabPosition]), each a container fragment in a pager. Deep links that
 * DeepLinkHandlerActivity forwards are routed to their tab by [DeepLinkRouter].
 */
class MainActivity : BaseActivity(), MainActivityListener, TabHostActivity, CompassAppNavigationAdapter,
    SortResultsFragment.SortResultListener {

    private lateinit var binding: ActivityMainBinding
    private lateinit var tabsAdapter: MainTabsAdapter
    private var tabs: List<Tab> = emptyList()

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { AppComponent.from(this).mainViewModel() })
            .get(MainViewModel::class.java)
    }

    fun mainViewModel(): MainViewModel = mainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // every tab keeps its own back stack, so the pager doesn't swipe between them
        binding.viewPager.isUserInputEnabled = false
        tabsAdapter = MainTabsAdapter(this, mutableListOf<Fragment>(), mainViewModel.experience)
        binding.viewPager.adapter = tabsAdapter
        showTabs(mainViewModel.experience)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(item.order, false)
            true
        }
        // signing in or out changes the experience, and with it the tabs
        mainViewModel.resetSignal.subscribe(onNext = {
            runOnUiThread { if (mainViewModel.experience != tabsAdapter.loginType) showTabs(mainViewModel.experience) }
        })
        // back presses go to the app's one back-press stream, which the tabs and the sign-in flow observe
        onBackPressedDispatcher.addCallback(this) { mainViewModel.navigatorService.onBackPressed() }
        routeDeepLink(intent)
        checkForUpdate()
        // the Instabug welcome prompt for verified users, as often as the instabug_prompt flag allows
        if (savedInstanceState == null) ViewModelProvider(this, ViewModelFactory { AppComponent.from(this).viewModelFactory().instabugPromptViewModel() })
            .get(InstabugPromptViewModel::class.java).triggerInstabugPromptEvent()
    }

    /** Play's in-app update check, on create and resume; a downloaded flexible update is installed. */
    private fun checkForUpdate() {
        val core = AppComponent.from(this).coreLibraryFactory
        val updateClient = AppUpdateManagerFactory.create(this)
        AppUpdateManager.syncUpdateFlag(core.settings)
        AppUpdateManager(lifecycle, activityResultRegistry, updateClient, { updateClient.completeUpdate() },
            user = core.sessionManager.user, settings = core.settings)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        routeDeepLink(intent)
    }

    private fun showTabs(experience: AppExperience) {
        tabsAdapter.loginType = experience
        tabs = Tab.values().mapNotNull { tab -> tabsAdapter.getTabPosition(tab)?.let { it to tab } }
            .sortedBy { it.first }.map { it.second }
        tabsAdapter.updateFragments(tabs.map { containerFor(it, experience) }, experience)
        binding.bottomNavigation.menu.clear()
        tabs.forEachIndexed { position, tab ->
            binding.bottomNavigation.menu.add(0, tab.ordinal, position, tabTitle(tab))
        }
        binding.viewPager.setCurrentItem(0, false)
    }

    /** The root fragment of each tab: its container; the Feed tab's is the consumer's one for a consumer. */
    private fun containerFor(tab: Tab, experience: AppExperience): Fragment = when (tab) {
        Tab.SEARCH -> com.cydevex.compass.fragments.search.SearchContainerFragment.newInstance()
        Tab.HOME -> com.cydevex.compass.clientDashboard.fragments.HomeContainerFragment()
        Tab.WORKSPACE -> com.cydevex.compass.fragments.workspace.WorkspaceContainerFragment()
        Tab.COLLABORATE -> com.cydevex.compass.fragments.collaboration.CollaborateContainerFragment()
        Tab.CONTACTS -> com.cydevex.compass.fragments.contacts.ContactsContainerFragment.newInstance()
        Tab.FEED -> com.cydevex.compass.fragments.notifications.NotificationContainerFragment.newInstance(experience == AppExperience.CONSUMER)
        Tab.ME -> com.cydevex.compass.fragments.me.MeContainerFragment()
        Tab.MORE -> MoreContainerFragment.newInstance()
    }

    private fun tabTitle(tab: Tab): Int = when (tab) {
        Tab.SEARCH -> R.string.tab_search
        Tab.HOME -> R.string.tab_home
        Tab.WORKSPACE -> R.string.tab_workspace
        Tab.COLLABORATE -> R.string.tab_collaborate
        Tab.CONTACTS -> R.string.tab_contacts
        Tab.FEED -> R.string.tab_feed
        Tab.ME -> R.string.tab_me
        Tab.MORE -> R.string.tab_more
    }

    /** The sort sheet's order goes to the screen that opened it (the class its nav data names). */
    override fun onSortResultSelected(resultCode: Int, sortOrder: SORT_ORDER, requestingClassname: String) {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        supportFragmentManager.all().filter { it.javaClass.name == requestingClassname }.filterIsInstance<SortResultsFragment.SortResultListener>()
            .forEach { it.onSortResultSelected(resultCode, sortOrder, requestingClassname) }
    }

    private fun routeDeepLink(intent: Intent) {
        DeepLinkRouter.instance.route(
            this, this, intent, AppComponent.from(this).coreLibraryFactory.sessionManager.user,
            { openTab(Tab.MORE) },
            { }
        )
    }

    /** The tab on screen. */
    val currentTab: Tab? get() = tabs.getOrNull(binding.viewPager.currentItem)

    override fun navigateTo(tab: Tab, link: CompassUniversalLink) = openTab(tab, link)

    override fun openTab(tab: Tab, link: CompassUniversalLink?) {
        val position = tabsAdapter.getTabPosition(tab) ?: return
        binding.bottomNavigation.selectedItemId = tab.ordinal
        binding.viewPager.setCurrentItem(position, false)
        if (link != null) tabsAdapter.deliverUniversalLink(tab, link)
    }

    override fun openUniversalLink(link: CompassUniversalLink) {
        routeDeepLink(Intent().putExtra("compass_universal_link", link))
    }

    override fun isTabSelected(): Boolean = currentTab == Tab.FEED

    override fun handleBannerClick() {
        (application as CompassApplication).pushNotificationState.value = 0
    }

    override fun hideBottomNavigation() {
        binding.bottomNavigation.visibility = View.GONE
    }

    override fun showBottomNavigation() {
        binding.bottomNavigation.visibility = View.VISIBLE
    }

    override fun showHome() = openTab(tabs.first())

    override fun onFinish() = finish()

    override fun onRootBackPressed() {
        // back at the root of another tab returns to the first one; at the first tab it leaves
        if (binding.viewPager.currentItem != 0) showHome() else finish()
    }

    override fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    @Suppress("DEPRECATION")
    override fun launchForResult(activityClass: Class<*>, extras: Bundle, requestCode: Int) {
        startActivityForResult(Intent(this, activityClass).putExtras(extras), requestCode)
    }

    /**
     * Results of what the tabs launched go to them: to the More tab (sign-in: 27) once, the stream
     * cleared after, and to the screens' ActivityResults, which the screen that handles one clears.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ViewModelProvider(this)[ActivityResults::class.java].post(requestCode, resultCode, data)
        mainViewModel.accountActivityObserver.value = ActivityResults.Event(requestCode, resultCode, data)
        mainViewModel.accountActivityObserver.value = null
    }

    override fun showSnackBar(
        message: String,
        actionText: String?,
        action: ((Any) -> Unit)?,
        duration: Int,
        type: SnackBarType,
        scope: CoroutineScope
    ) {
        val builder = SnackBarBuilder.make(binding.mainContent, message, duration)
            .anchorTo(binding.bottomNavigation)
            .setType(type)
        if (actionText != null && action != null) builder.setAction(actionText, action)
        val snackbar = builder.show()
        scope.coroutineContext[Job]?.invokeOnCompletion { runOnUiThread { snackbar.dismiss() } }
    }
}
