/*
 * Keeps the signed-in user in memory, saves it through the persistor between launches and pushes
 * it to subscribers on a one-slot replay stream. On construction it restores the cached user from
 * the stored user id and clears a token that has no user. A refresh fetches the person when
 * needed, then combines that person's regions and user groups into a new User, saves and publishes
 * it, and corrects the selected region. A separate stream carries the branding-agent PendingState,
 * which depends on whether the person is an agent, staff or absent. A 401 during a full refresh
 * fires a force-logout signal instead of only being logged.
 */
package com.cydevex.corelibrary.services.user

import apiv3.ClientResponse
import apiv3.gen.acs.service.GetBrandingAgentRequest
import apiv3.gen.acs.service.GetBrandingAgentResponse
import apiv3.gen.audiencemapper.service.GetUserGroupsByEmailRequest
import apiv3.gen.audiencemapper.service.GetUserGroupsByEmailResponse
import apiv3.gen.audiencemapper.service.UserGroup
import apiv3.gen.people.api.person.Person
import apiv3.gen.people.service.GetPersonSelfRequest
import apiv3.gen.people.service.GetPersonSelfResponse
import apiv3.gen.people.service.GetPublicProfileRequest
import apiv3.gen.people.service.GetPublicProfileResponse
import apiv3.gen.people.service.UpdatePersonRequest
import apiv3.toJson
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.persistors.CompassPersistor
import com.cydevex.corelibrary.utils.CompassException
import snail.Observable
import unnamed.AccountApi
import unnamed.AnalyticsHolder
import unnamed.AgentApi
import unnamed.ErrorObservable
import unnamed.ErrorReporterProvider
import unnamed.FeatureFlags
import unnamed.PendingState
import unnamed.UserApi
import unnamed.RegionService
import unnamed.ReplaySubject
import unnamed.UserManager
import unnamed.ValueObservable
import unnamed.isAgent
import unnamed.isStaff
import unnamed.orFalse
import unnamed.regionIdOf

/**
 * Implements UserManager over the people, region, audience-mapper and account services, with the
 * persistor as the only local storage.
 */
class UserService(
    private val persistor: CompassPersistor,
    private val peopleService: UserApi,
    private val regionService: RegionService,
    private val audienceMapperService: AgentApi,
    private val acsService: AccountApi,
) : UserManager {

    /**
     * Written only through setCurrentUser, so every change also reaches the analytics tracker and
     * the persistor.
     */
    override var user: User? = null
        private set

    /**
     * Last branding state, read back through pendingState; it can differ from what
     * brandingAgentSubject last emitted if setBrandingAgent is called directly.
     */
    private var brandingAgent: PendingState? = null
    /**
     * Holds one value, so a late subscriber at once receives the latest user, including null.
     */
    private val userSubject = ReplaySubject<User?>(1)
    private val forceLogoutSignal = Observable<Unit>()
    private val brandingAgentSubject = ReplaySubject<PendingState?>(1)

    override val pendingState: PendingState?
        get() = brandingAgent

    /**
     * Runs in order: restore the user, drop an orphaned token, then publish, so the first replayed
     * value is either the restored user or null.
     */
    init {
        // The stored id is only a pointer; the User itself is saved under "user-" plus that id, so
        // an id with no saved model counts as a broken session.
        persistor.loadString("CompassSessionUserIdKey", true)?.let { userId ->
            val cachedUser = persistor.loadModel(userId.userCacheKey(), User(), true)
            if (cachedUser != null) {
                setCurrentUser(cachedUser)
            } else {
                val errorMessage =
                    "user_log_out | user data cache miss | key: $userId"
                ErrorReporterProvider.reporter?.log(errorMessage)
                persistor.evictFromStringCache("CompassSessionUserIdKey", true)
            }
        }

        clearTokenIfUserMissing()
        publishUser()
    }

    private fun publishUser() {
        observeUser().next(user)
    }

    /**
     * Reuses the given person without refetching it and rebuilds the user from fresh regions and
     * user groups; unlike updateUser it does not refresh the branding agent or check for 401.
     */
    private fun updateRegions(person: Person): Observable<User> {
        val subject = Observable<User>()
        Observable.combine(
            getRefreshRegionsObservable(person),
            getRefreshUserGroupsObservable(person),
            { regions, userGroups ->
                User(regions, person).apply { this.associatedUserGroups = userGroups }
            }, true
        ).subscribe(
            onNext = { updatedUser ->
                setUserAndPublish(updatedUser)
                validateSelectedRegion()
                subject.next(updatedUser)
            },
            onError = { error ->
                ErrorReporterProvider.reporter?.log("Error refreshing region", error)
                subject.error(error)
            })
        return subject
    }

    /**
     * Full refresh: fetches the person, builds the user from that person plus its regions and
     * groups, then refreshes branding as a follow-up that does not delay the returned stream.
     */
    private fun updateUser(): Observable<User> {
        val subject = Observable<User>()
        refreshUserObservable.flatMap { person ->
            if (person != null) {
                // The inner combine only pairs regions with the fetched person, so the outer
                // lambda gets all three values at once.
                Observable.combine(
                    Observable.combine(
                        getRefreshRegionsObservable(person),
                        ValueObservable(person),
                        { regions, selfPerson -> Pair(regions, selfPerson) },
                        true
                    ),
                    getRefreshUserGroupsObservable(person),
                    { pair, userGroups ->
                        User(pair.first, pair.second).apply { this.associatedUserGroups = userGroups }
                    }, true
                )
            } else {
                // refreshUserObservable maps any non-network response to null, so a cached-only
                // answer ends here as an error rather than a stale user.
                ErrorObservable(Throwable("Invalid person"))
            }
        }.subscribe(
            onNext = { updatedUser ->
                setUserAndPublish(updatedUser)
                validateSelectedRegion()
                updatedUser.person?.let { person ->
                    getRefreshBrandingAgentObservable(person).subscribe(
                        onNext = { result ->
                            observeState().next(result)
                            setBrandingAgent(result)
                        },
                        onError = { error ->
                            ErrorReporterProvider.reporter?.log("Error fetching AgentBranding", error)
                            observeState().error(error)
                            setBrandingAgent(null)
                        })
                }
                subject.next(updatedUser)
            },
            onError = { error ->
                if (pendingState == null) {
                    observeState().error(error)
                }
                val errorCode = (error as? CompassException)?.error?.code
                if (errorCode.isUnauthorized()) {
                    ErrorReporterProvider.reporter
                        ?.log(message = "user_log_out - App Force LOGOUT", throwable = error)
                    AnalyticsHolder.tracker?.track("user_log_out - Force Logged Out User")
                    observeForceLogout().next(Unit)
                } else {
                    ErrorReporterProvider.reporter?.log("Error updating user", error)
                }
                subject.error(error)
            })
        return subject
    }

    // Falls back to the user's first region when the selected one is not among the user's regions
    private fun validateSelectedRegion() {
        if (user?.person?.selectedRegionId != null) {
            // orFalse makes a null region list count as "not found", so the method falls through
            // to auto-selection.
            if (user?.regions?.any { it.id == user?.person?.selectedRegionId }.orFalse()) {
                return
            }
        }
        user?.regions?.firstOrNull()?.id?.let { regionId ->
            user?.personId?.let { userId ->
                user?.person?.selectedRegionId = regionId
                val request = UpdatePersonRequest()
                request.person = user?.person
                // Fire-and-forget: the local person keeps the new region even if this update
                // fails.
                peopleService.updatePerson(userId, request).subscribe(onError = { throwable ->
                    ErrorReporterProvider.reporter?.log("Error on updating auto-selected region", throwable)
                })
            } ?: ErrorReporterProvider.reporter?.log("Error on auto-selecting region - userId null")
        } ?: ErrorReporterProvider.reporter?.log("Error on auto-selecting region - no geoID found")
    }

    /**
     * Emits first, then stores, so a subscriber reading pendingState inside its callback can still
     * see the previous value.
     */
    override fun setPendingState(state: PendingState?) {
        observeState().next(state)
        setBrandingAgent(state)
    }

    /**
     * setCurrentUser(null) also evicts the session token and user id through persistUser.
     */
    override fun clear() {
        setCurrentUser(null)
        observeState().next(null)
        setBrandingAgent(null)
        publishUser()
    }

    override fun observeState(): Observable<PendingState?> = brandingAgentSubject

    override fun setLoading(isLoading: Boolean) {
        // Refreshes branding for the current person, or for no person, where a stored agent id can
        // still yield a public profile; no error handler is attached.
        getRefreshBrandingAgentObservable(user?.person).subscribe(
            onNext = { result ->
                observeState().next(result)
                setBrandingAgent(result)
            })
    }

    override fun observeUser(): Observable<User?> = userSubject

    override fun observeForceLogout(): Observable<Unit> = forceLogoutSignal

    /**
     * Takes the lighter path only when keepExisting is true and a person is already cached;
     * otherwise it refetches the person.
     */
    override fun observeRefresh(keepExisting: Boolean): Observable<User> {
        return user?.person?.let { person ->
            return if (!keepExisting) updateUser() else person.let { cachedPerson ->
                updateRegions(cachedPerson)
            }
        } ?: updateUser()
    }

    /**
     * A token with no user would leave a half-open session, so the token is dropped.
     */
    private fun clearTokenIfUserMissing() {
        val token = persistor.loadString("CompassSessionTokenKey", true)
        if (token != null && user == null) {
            ErrorReporterProvider.reporter?.log("Token present but user null")
            persistor.evictFromStringCache("CompassSessionTokenKey", true)
        }
    }

    private val brandingAgentId: String?
        get() = persistor.loadString("agent_branding_agent_id", false)

    /**
     * Checks run in order: feature off, agent, staff, no person with a stored agent id. A person
     * who is both agent and staff is treated as an agent.
     */
    private fun getRefreshBrandingAgentObservable(person: Person?): Observable<PendingState?> {
        if (!FeatureFlags.isBrandingAgentEnabled()) {
            // Clearing here means a stored agent id does not outlast a disabled feature.
            clearBrandingAgentId()
            return ValueObservable(null)
        }
        val brandingAgentId = brandingAgentId
        return when {
            person?.isAgent() == true -> {
                // An agent gets their own branding from the account service, not from a stored id.
                acsService.getBrandingAgent(GetBrandingAgentRequest())
                    .map {
                        PendingState((it.result as GetBrandingAgentResponse).brandingAgent)
                    }
            }
            person?.isStaff() == true -> {
                clearBrandingAgentId()
                return ValueObservable(null)
            }
            // A signed-out session can still show a branding agent remembered by id, loaded as
            // that agent's public profile.
            person == null && !brandingAgentId.isNullOrEmpty() -> {
                peopleService.getPublicProfile(brandingAgentId, GetPublicProfileRequest().apply {
                    this.entityId = brandingAgentId
                })
                    .map {
                        PendingState((it.result as GetPublicProfileResponse).publicProfile)
                    }
            }
            else -> {
                ValueObservable(null)
            }
        }
    }

    private fun clearBrandingAgentId() {
        persistor.evictFromStringCache("agent_branding_agent_id", false)
    }

    /**
     * Yields null for any non-network response, so a cached answer leaves associatedUserGroups
     * null instead of an empty list.
     */
    private fun getRefreshUserGroupsObservable(person: Person): Observable<List<String>?> {
        val request = GetUserGroupsByEmailRequest().apply { this.email = person.email }
        return audienceMapperService.getUserGroupsByEmail(request).map { response ->
            val userGroups: List<UserGroup>? = when (response.source) {
                ClientResponse.Source.NETWORK -> (response.result as GetUserGroupsByEmailResponse).userGroupList
                else -> null
            }
            if (userGroups == null) {
                null
            } else {
                val groups = ArrayList<String>()
                // Groups without a name are skipped, so the list can be shorter than the response.
                userGroups.forEach { group -> group.name?.let { groups.add(it) } }
                groups
            }
        }
    }

    private val refreshUserObservable: Observable<Person?>
        get() = peopleService.getPersonSelf(GetPersonSelfRequest())
            .map { response ->
                when (response.source) {
                    ClientResponse.Source.NETWORK -> (response.result as GetPersonSelfResponse).person
                    else -> null
                }
            }

    /**
     * Staff fetch regions for their own region id; everyone else passes null.
     */
    private fun getRefreshRegionsObservable(person: Person) =
        regionService.fetchRegions(if (person.isStaff()) person.regionIdOf() else null)

    private fun Int?.isUnauthorized() = this == 401

    /**
     * For example, id "42" is stored under "user-42".
     */
    private fun String.userCacheKey() = "user-$this"

    /**
     * Persists before publishing, so subscribers that read storage see the new user.
     */
    fun setUserAndPublish(user: User?) {
        setCurrentUser(user)
        publishUser()
    }

    fun setBrandingAgent(agent: PendingState?) {
        this.brandingAgent = agent
    }

    fun setCurrentUser(user: User?) {
        this.user = user
        AnalyticsHolder.tracker?.setUser(user)
        persistUser(this.user)
    }

    /**
     * A null user or a user without personId ends the session by evicting both the token and the
     * user id.
     */
    private fun persistUser(user: User?) {
        val userId = user?.personId ?: run {
            persistor.evictFromStringCache("CompassSessionTokenKey", true)
            persistor.evictFromStringCache("CompassSessionUserIdKey", true)
            return
        }
        persistor.putString("CompassSessionUserIdKey", userId, true)
        // Overwrites the earlier saved model under the same key, so each person id keeps a single
        // cached user.
        persistor.saveModel(userId.userCacheKey(), user.toJson(), User(), true)
    }
}
