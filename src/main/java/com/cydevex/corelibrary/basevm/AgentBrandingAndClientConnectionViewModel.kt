/*
 * Tracks a branding agent id held in global settings and publishes the outcome through
 * resourceLiveData as Resource<ResourceOptions>. On creation it subscribes to the session's
 * pending-state stream. Each emission compares the cached agent id with the id of the pending
 * invitation's profile, then branches on whether there is no user or an agent user. For an agent
 * user with a cached id and no pending invite, it calls putBrandingAgent. A successful answer
 * clears the cached id, sets a new pending state and publishes agentConnected. streamHandled turns
 * true after each emission, even when neither branch applies.
 */
package com.cydevex.corelibrary.basevm

import androidx.lifecycle.LiveData
import apiv3.ClientResponse
import apiv3.gen.acs.models.ConnectionSource
import apiv3.gen.acs.service.PutBrandingAgentRequest
import apiv3.gen.acs.service.PutBrandingAgentResponse
import apiv3.gen.people.models.PublicProfile
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import unnamed.AccountApi
import androidx.lifecycle.MutableLiveData
import unnamed.Disposable
import unnamed.FeatureFlags
import unnamed.PendingState
import unnamed.ResourceOptions
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

class AgentBrandingAndClientConnectionViewModel(
    private val sessionManager: SessionHandler,
    private val settings: CompassSettings,
    private val acsService: AccountApi
) : ViewModel() {

    var connectionRequested = false
    /**
     * The stream callback set up in init writes this, so it also has to be initialised above init.
     */
    private val resourceState = MutableLiveData(Resource.empty<ResourceOptions>())
    val resourceLiveData: LiveData<Resource<ResourceOptions>> = resourceState

    // Declared before init: the stream replays its last state while init subscribes.
    val streamHandled = MutableLiveData(false)

    init {
        initializeListenerOnBrandingAgentStream()
    }

    /**
     * Read from sessionManager on every access, so branch decisions use the current user.
     */
    val user: User?
        get() = sessionManager.user

    /**
     * A null agentId does nothing. userID is null when no user is signed in. The local list lets
     * each callback dispose its own subscription.
     */
    fun createAgentClientConnection(agentId: String?) {
        if (agentId != null) {
            val subscriptions = mutableListOf<Disposable>()
            val request: PutBrandingAgentRequest = PutBrandingAgentRequest()
            request.agentID = agentId
            request.connectionSource = ConnectionSource.MOBILE_INVITE
            request.userID = user?.personId
            val disposable = acsService.putBrandingAgent(request).subscribe(
                onNext = { response: ClientResponse<PutBrandingAgentResponse> ->
                    val profile = response.result.agentProfile
                    if (profile != null) {
                        // Clearing the id first means the listener's connect branch, which needs a
                        // cached id, will not call this again for the same agent.
                        clearBrandingAgentId()
                        sessionManager.pendingState = PendingState(response.result.agentProfile)
                        // A response with a null profile publishes nothing, but its subscription
                        // is still disposed.
                        resourceState.setValue(
                            Resource.success(
                                ResourceOptions(
                                    agentConnected = true,
                                    profile = profile,
                                )
                            )
                        )
                    }
                    // One-shot request: release the subscription once it has answered
                    subscriptions.forEach { it.dispose() }
                }, onError = { throwable: Throwable ->
                    resourceState.setValue(Resource.error(throwable, ResourceOptions(agentConnected = true)))
                    subscriptions.forEach { it.dispose() }
                })

            subscriptions.add(disposable)
        }
    }

    /**
     * Only an ERROR status is replaced with empty. Success values and a null value are left
     * untouched.
     */
    fun resetErrorState() {
        val resource: Resource<ResourceOptions>? = resourceState.getValue()
        if (resource?.status == Resource.Status.ERROR) {
            resourceState.setValue(Resource.empty())
        }
    }

    /**
     * False when no user is signed in.
     */
    private val isAgentUser: Boolean
        get() = user?.isAgent ?: false

    /**
     * Uses the same key and scope that storeBrandingAgent writes and the listener reads.
     */
    fun clearBrandingAgentId() {
        settings.remove(
            key = "agent_branding_agent_id",
            scope = SettingScope.GLOBAL,
            forced = false
        )
    }

    /**
     * A null profile does nothing. A profile with a null id still becomes the pending state, but
     * no id is stored.
     */
    fun storeBrandingAgent(profile: PublicProfile?) {
        profile?.let { publicProfile ->
            publicProfile.id?.let {
                settings.putString(
                    key = "agent_branding_agent_id",
                    value = it,
                    scope = SettingScope.GLOBAL,
                    forced = false
                )
            } // Set Agent ID in local preference
            sessionManager.pendingState = PendingState(profile)
        }
    }

    /**
     * A signed-in user who is not an agent, or a disabled flag, leaves the resource as it is.
     * onError publishes an error but never sets streamHandled.
     */
    private fun initializeListenerOnBrandingAgentStream() {
        sessionManager.observeState().subscribe(onNext = { state: PendingState? ->
            val cachedAgentID: String? = settings.getString(
                key = "agent_branding_agent_id",
                scope = SettingScope.GLOBAL,
                forced = false
            )
            val pendingInvitationAgentId = state?.profile?.id
            if (FeatureFlags.isBrandingAgentEnabled() && user == null) {
                // Both ids present and different: for example, cached "a" with invite "b" is
                // published as forbidden, with agentId "a" and the profile from invite "b".
                if (!cachedAgentID.isNullOrEmpty() && !pendingInvitationAgentId.isNullOrEmpty() && cachedAgentID != pendingInvitationAgentId) {
                    // cached id -> case mismatch
                    resourceState.setValue(
                        Resource.success(
                            ResourceOptions(
                                loading = true,
                                profile = state?.profile,
                                agentId = cachedAgentID,
                                forbidden = true
                            )
                        )
                    )
                } else if (cachedAgentID.isNullOrEmpty() && !pendingInvitationAgentId.isNullOrEmpty()) {
                    // Only an invite id is present: store it so later emissions treat it as
                    // cached. Note that this also reassigns sessionManager.pendingState.
                    storeBrandingAgent(state?.profile)
                    resourceState.setValue(
                        Resource.success(
                            ResourceOptions(
                                profile = state?.profile
                            )
                        )
                    )
                } else {
                    // empty, fall thru
                    resourceState.setValue(
                        Resource.success(
                            ResourceOptions()
                        )
                    )
                }
            } else if (FeatureFlags.isBrandingAgentEnabled() && isAgentUser) {
                // Agent user with a cached id and no pending invite: connect to the cached agent.
                if (!cachedAgentID.isNullOrEmpty() && pendingInvitationAgentId.isNullOrEmpty()) {
                    // Connect agent
                    createAgentClientConnection(cachedAgentID)
                } else if (!cachedAgentID.isNullOrEmpty() && !pendingInvitationAgentId.isNullOrEmpty() && cachedAgentID != pendingInvitationAgentId) {
                    // Same mismatch rule as for a signed-out user, but personId is also included.
                    resourceState.setValue(
                        Resource.success(
                            ResourceOptions(
                                personId = user?.personId,
                                loading = true,
                                profile = state?.profile,
                                agentId = cachedAgentID,
                                forbidden = true
                            )
                        )
                    )
                } else {
                    // Reached when there is no cached id, or when the cached and invite ids are
                    // equal. The stored id is dropped.
                    clearBrandingAgentId()
                    resourceState.setValue(Resource.success(ResourceOptions()))
                }
            }
            streamHandled.value = true
        }, onError = { error: Throwable ->
            resourceState.setValue(Resource.error(error, ResourceOptions(loading = true)))
        })
    }
}
