/*
 * A view model that keeps the app's experience (guest or agent) in step with the session user and
 * clears persisted search state when that experience or the user's region id changes. It also
 * loads the notification badge and client invitation counts and handles branding invitation links.
 * The init block subscribes to the session's user and logout streams; every subscription goes into
 * subscriptions and is disposed in onCleared. resetSignal fires whenever search state is cleared,
 * a guest signs in or the user logs out, so observers can reset their views. For branding, a
 * logged-out user gets the agent's public profile stored as the session's pending state, while a
 * logged-in user gets the agent id saved to global settings; getBrandingType reads that pending
 * state back.
 */
package com.cydevex.compass.viewmodels

import androidx.lifecycle.LiveData

import apiv3.ClientResponse
import apiv3.gen.acs.service.GetClientInvitationsRequest
import apiv3.gen.feeds.service.DeleteFeedBadgesRequest
import apiv3.gen.feeds.service.GetFeedBadgesRequest
import apiv3.gen.feedsmodel.FeedType
import apiv3.gen.people.service.GetPublicProfileRequest
import apiv3.gen.search.search.SORT_ORDER

import com.cydevex.compass.services.ReferringAgentApplicationService
import com.cydevex.corelibrary.baseui.ActivityResults
import com.cydevex.corelibrary.models.AppExperience
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import com.cydevex.corelibrary.utils.ApiStatus
import com.cydevex.corelibrary.utils.SingleLiveEvent
import com.cydevex.router.Tab

import java.util.Locale

import snail.Observable

import unnamed.AccountApi
import unnamed.AnalyticsHolder
import unnamed.Disposable
import unnamed.FeatureFlags
import unnamed.FeedsService
import unnamed.NavigatorService
import androidx.lifecycle.MutableLiveData
import unnamed.UserApi
import unnamed.PendingState
import androidx.lifecycle.ViewModel
import unnamed.SearchPersistenceService
import unnamed.SessionHandler
import unnamed.orFalse

class MainViewModel(
    private val sessionManager: SessionHandler,
    val referringAgentApplicationService: ReferringAgentApplicationService,
    private val searchPersistenceService: SearchPersistenceService,
    private val feedsService: FeedsService,
    private val networkBroadcastReceiverService: NetworkBroadcastReceiverService,
    val settings: CompassSettings,
    private val acsService: AccountApi,
    private val peopleService: UserApi,
) : ViewModel() {
    /** Tab activations: the pager position and the tab shown there. */
    val singleLiveEvent = SingleLiveEvent<Pair<Tab, Tab>>()
    /**
     * Emits Unit after clearSearchHistory, a guest-to-user sign-in, a logout, or a switch between
     * two non-empty region ids; its subscribers are dropped in onCleared or releaseResetSignal.
     */
    val resetSignal = Observable<Unit>()
    /** Activity results for the tabs (sign-in: request 27), the host's back presses, and the auth flow's link. */
    val accountActivityObserver = MutableLiveData<ActivityResults.Event?>()
    val navigatorService = NavigatorService
    val onBackPressedObserver = navigatorService.backPressedEvent
    /**
     * Starts as GUEST and is only reassigned by init, by a guest receiving a non-null user, and by
     * logout.
     */
    var experience = AppExperience.GUEST
    private val notificationBadgeCount = MutableLiveData(0)
    var loggedIn = MutableLiveData(false)
        private set
    val subscriptions = mutableListOf<Disposable>()

    private var brandingAgentId: String? = null

    init {
        // expOld is always GUEST here, so loggedIn becomes true only when the session already
        // holds a user that maps to another experience.
        val expOld = experience
        experience = AppExperience.fromUser(sessionManager.user)
        if (experience != expOld) {
            loggedIn.value = true
        }
        subscriptions.add(
            sessionManager.observeUser().subscribe(
                onNext = {
                    onExperienceChanged(experience, AppExperience.fromUser(it))
                    onBrandingAgentChanged(it?.regionId)
                    if (experience == AppExperience.GUEST && it != null) {
                        // experience is only updated from GUEST; a user emitted while the
                        // experience is already non-guest leaves it unchanged.
                        experience = AppExperience.fromUser(it)
                        resetSignal.next(Unit)
                        loggedIn.value = true
                    }
                }
            )
        )
        // Logout resets the experience and emits resetSignal but does not clear persisted search
        // state itself.
        subscriptions.add(
            sessionManager.logoutEvents.subscribe(
                onNext = {
                    experience = AppExperience.GUEST
                    resetSignal.next(Unit)
                    loggedIn.value = false
                }
            )
        )
    }

    data class SortResultData(val forClass: String, val sortOrder: SORT_ORDER)

    var referringAgent = MutableLiveData<Any?>(null)
        private set
    val searchResults = MutableLiveData<Any>()
    private var notificationBadgesLoading = false
    /**
     * Created on first use and then reused, so every caller of fetchNotificationBadgeCount
     * observes the same instance and sees later updates.
     */
    private val badgeCountLazy = lazy { MutableLiveData(0) }
    private val badgeCountLiveData get() = badgeCountLazy.value
    var brandingHandled = false
        private set

    // While a request is in flight, the cached badge LiveData is returned without a new request
    fun fetchNotificationBadgeCount(): LiveData<Int> {
        if (notificationBadgesLoading) return badgeCountLiveData
        notificationBadgesLoading = true
        val getFeedBadgesRequest = GetFeedBadgesRequest().apply {
            // With no signed-in user the request carries a null resource id.
            setFeedResourceId(currentUser?.personId)
            setFeedType(FeedType.NOTIFICATION)
        }
        subscriptions.add(feedsService
            .getFeedBadges(getFeedBadgesRequest)
            .subscribe(
                onNext = {
                    if (it.source == ClientResponse.Source.NETWORK) {
                        badgeCountLiveData.value = it.result.getBadgeCount()
                    }
                    notificationBadgesLoading = false
                },
                onError = {
                    notificationBadgesLoading = false
                }
            )
        )
        return badgeCountLiveData
    }

    private val inviteStatusData = MutableLiveData(
        ApiStatus.IDLE
    )
    val inviteStatus: LiveData<ApiStatus> get() = inviteStatusData

    fun clearNotificationBadges() {
        val deleteFeedBadgesRequest = DeleteFeedBadgesRequest().apply {
            setFeedResourceId(currentUser?.personId)
            setFeedType(FeedType.NOTIFICATION)
        }
        feedsService.deleteFeedBadges(deleteFeedBadgesRequest)
    }

    fun fetchInviteCount(): LiveData<Int> {
        // A fresh LiveData is returned on each call. For no user or a non-agent user no request is
        // made, so it never gets a value and inviteStatus stays PENDING.
        inviteStatusData.value = ApiStatus.PENDING
        val liveData = MutableLiveData<Int>()
        if (currentUser?.isAgent.orFalse()) {
            val clientInvitationsRequest = GetClientInvitationsRequest().apply {
                includeInvitationDetails = false
                userID = currentUser?.personId
            }
            subscriptions.add(
                acsService.getClientInvitations(clientInvitationsRequest).subscribe(
                    onNext = {
                        liveData.value = it.result.invitationCount?.toInt()
                        inviteStatusData.value = ApiStatus.SUCCESS
                    },
                    onError = {
                        inviteStatusData.value = ApiStatus.FAIL
                    }
                )
            )
        }
        return liveData
    }

    /**
     * Read from the session on every access, so it reflects sign-in and logout at once.
     */
    val currentUser: User? get() = sessionManager.user

    private fun onExperienceChanged(oldExp: AppExperience, newExp: AppExperience) {
        // Only GUEST to AGENT and AGENT to GUEST clear saved searches; every other pair of
        // experiences is ignored.
        if (oldExp == AppExperience.GUEST && newExp == AppExperience.AGENT) {
            searchPersistenceService.clear()
        } else if (oldExp == AppExperience.AGENT && newExp == AppExperience.GUEST) {
            searchPersistenceService.clear()
        }
    }

    override fun onCleared() {
        // Reset subscribers are removed before the stream subscriptions are disposed.
        resetSignal.removeSubscribers()
        // Subscriptions are disposed before super.onCleared; the list itself is not emptied.
        subscriptions.forEach {
            it.dispose()
        }
        super.onCleared()
    }

    fun clearSearchHistory() {
        // Observers of resetSignal are told only after the persisted state is gone, so any reload
        // they do sees it empty.
        searchPersistenceService.clear()
        resetSignal.next(Unit)
    }

    fun releaseResetSignal() {
        resetSignal.removeSubscribers()
    }

    // Branding
    fun processInvitationLink(
        agentId: String?,
        isFreshInstall: Boolean,
        isFacebookSource: Boolean,
        callbackForLoggedOutCaseWithNoExistingBranding: () -> Unit
    ) {
        // The link is ignored unless the feature flag is on, agentId is non-empty and the source
        // is Facebook; other sources are not even tracked.
        if (!FeatureFlags.isBrandingAgentEnabled()) {
            return
        } else if (agentId.isNullOrEmpty()) {
            return
        }

        if (isFacebookSource) {
            trackInvitationLinkAccessed(agentId, isFreshInstall)

            // Logged out: the agent's profile is loaded into the pending state. Logged in: only
            // the agent id is saved.
            if (currentUser == null) {
                triggerBrandingForLoggedOutFlow(agentId, callbackForLoggedOutCaseWithNoExistingBranding)
            } else {
                loginWithBrandingAgent(agentId)
            }
        }
    }

    private fun loginWithBrandingAgent(agentId: String) {
        saveBrandingAgentId(agentId)
        sessionManager.pendingState = sessionManager.pendingState
    }

    private fun triggerBrandingForLoggedOutFlow(agentId: String?, callback: () -> Unit) {
        if (agentId != null) {
            // A pending state that already has a profile id is kept: only the agent id is saved
            // and the same state is assigned again. The callback then does not run.
            val pendingState = sessionManager.pendingState
            if (pendingState?.profile?.id == null) {
                val request = GetPublicProfileRequest().apply {
                    this.entityId = agentId
                }
                subscriptions.add(
                    peopleService.getPublicProfile(agentId, request).subscribe(
                        onNext = {
                            val data = it.result
                            sessionManager.pendingState = PendingState(data.publicProfile)
                            callback.invoke()
                        },
                        onError = { })
                )
            } else {
                saveBrandingAgentId(agentId)
                sessionManager.pendingState = pendingState
            }
        }
    }

    // Persisted search state is cleared when the branding agent switches to another one
    private fun onBrandingAgentChanged(agentId: String?) {
        // Empty strings count as null. For example, "A" to "B" clears and emits, but null to "B"
        // or "A" to "" does neither; the raw value is stored either way.
        val prevAgentId = brandingAgentId.takeIf { !it.isNullOrEmpty() }
        val currentAgentId = agentId.takeIf { !it.isNullOrEmpty() }
        brandingAgentId = agentId

        if (prevAgentId != null && currentAgentId != null && prevAgentId != currentAgentId) {
            searchPersistenceService.clear()
            resetSignal.next(Unit)
        }
    }

    fun markBrandingHandled() {
        brandingHandled = true
    }

    fun getBrandingType(): String? {
        // "temporary" when a pending profile exists and nobody is signed in, "permanent" when the
        // signed-in user is an agent, otherwise null.
        return if (sessionManager.pendingState?.profile?.id != null) {
            if (currentUser == null) {
                "temporary"
            } else if (currentUser?.isAgent == true) {
                "permanent"
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun saveBrandingAgentId(agentId: String) {
        // Written under the key "agent_branding_agent_id" in the GLOBAL scope.
        settings.putString(agentId, "agent_branding_agent_id", SettingScope.GLOBAL, false)
    }

    private fun trackInvitationLinkAccessed(agentId: String?, freshInstall: Boolean) {
        // Upper-cases the first letter with Locale.US, giving "Client".
        val productName = "client".replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString()
        }

        val properties = mapOf(
            "product" to productName,
            "fresh_install" to freshInstall,
            "agent_id" to agentId
        )

        // With no tracker set, the event is silently skipped.
        AnalyticsHolder.tracker?.track(
            "invitation_link_accessed", properties
        )
    }
}
