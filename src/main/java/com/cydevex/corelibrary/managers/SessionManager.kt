/*
 * SessionManager holds the app's login session. It stores the session token (encrypted) and the
 * social login type, passes user state through to the user service, and registers or deletes the
 * push device token as users log in and out. Logging in drops the device registration and the
 * remembered user id, sets the token and refreshes the user. The user observer then registers the
 * device once a person id appears. Logging out deletes the device first, then revokes the session
 * on the server, and only after that clears the token, social type and user and emits a logout
 * event.
 */
package com.cydevex.corelibrary.managers

import android.os.Build
import apiv3.ClientResponse
import apiv3.gen.authentication.credentialapi.ExchangeTokenRequest
import apiv3.gen.authentication.credentialapi.ExchangeTokenResponse
import apiv3.gen.notification.notifications.AppType
import apiv3.gen.notification.service.NotificationDeleteDeviceRequest
import apiv3.gen.notification.service.NotificationRegisterDeviceRequest
import apiv3.gen.notification.userdata.DeviceType
import apiv3.gen.sessionmanagement.service.RevokeCurrentSessionRequest
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.authentication.SocialType
import com.cydevex.corelibrary.services.persistors.CompassPersistor
import com.cydevex.corelibrary.zendesk.ZendeskMessagingClient
import com.google.firebase.installations.FirebaseInstallations
import snail.Observable
import unnamed.AuthenticationService
import unnamed.ErrorReporterProvider
import unnamed.NotificationsApi
import unnamed.PendingState
import unnamed.SessionHandler
import unnamed.SessionApi
import unnamed.UserManager
import unnamed.toTimestampString
import java.util.Date

class SessionManager(
    private val persistor: CompassPersistor,
    private val authenticationService: AuthenticationService,
    private val userService: UserManager,
    private val notificationService: NotificationsApi,
    private val sessionManagementService: SessionApi,
    private val appId: String
) : SessionHandler {
    companion object {
        const val SESSION_TOKEN_KEY = "CompassSessionTokenKey"
        const val SOCIAL_LOGIN_KEY = "CompassSocialLoginKey"

        /** Named (building-name) search runs in any known region: one with a non-blank id. */
        fun isNamedSearchEnabled(regionId: String): Boolean = regionId.isNotBlank()

        /**
         * Shared by all instances and null until the Firebase installation id callback fires, so
         * the session id and session key can lack it early on.
         */
        private var sessionId: String? = null
        /**
         * Computed once when the companion loads, so every SessionManager in the process shares
         * this start time.
         */
        private val sessionStartTime = Date().time.toTimestampString()

        init {
            // The Firebase installation id becomes the app session id once it is available
            FirebaseInstallations.getInstance().id.addOnSuccessListener {
                this.sessionId = it
                ErrorReporterProvider.reporter?.logInfo("App sessionId fully computed")
            }
        }
    }

    override val logoutEvents = Observable<Unit>()

    override var socialLoginType: SocialType? = null
        set(value) {
            field = value
            // Evicting before writing means a null assignment leaves no stored value. A non-null
            // type is stored by enum name, which init reads back with SocialType.valueOf.
            persistor.evictFromStringCache(SOCIAL_LOGIN_KEY, true)
            if (value != null) {
                persistor.putString(SOCIAL_LOGIN_KEY, value.name, true)
            }
        }

    var sessionToken : String? = null
        set(value) {
            field = value
            // The token follows the same pattern, but it is evicted from all caches and stored
            // encrypted.
            persistor.evictFromAllCaches(SESSION_TOKEN_KEY, true)
            if (value != null) {
                persistor.putEncryptedString(SESSION_TOKEN_KEY, value, true)
            }
        }
    private var deviceToken: String? = null
    /**
     * Lets setDeviceToken skip sending the same token again once a registration has gone out.
     */
    private var deviceTokenRegistered: Boolean = false
    private var userId: String? = null
    /**
     * Stops logOut from running twice while the delete and revoke requests are in flight; it is
     * reset only when the revoke step emits.
     */
    private var loggingOut = false

    init {
        // Assigning through the setters restores state and also writes the loaded values back to
        // the persistor.
        sessionToken = persistor.loadString(SESSION_TOKEN_KEY, true)
        persistor.loadString(SOCIAL_LOGIN_KEY, true)?.takeIf { it.isNotEmpty() }?.let {
            socialLoginType = SocialType.valueOf(it)
        }
        // Seeding userId from the cached user keeps the observer below from registering again on
        // its first emission for a user who is already loaded.
        userId = user?.personId

        userService.observeUser().subscribe(onNext = { user ->
            if (userId == null && user?.personId != null) {
                registerDeviceToken()
            }
            userId = user?.personId
            if (user == null) hideLoading()
        })

        if (sessionToken == null && user != null) {
            // A cached user without a session token cannot stay logged in
            ErrorReporterProvider.reporter?.logWarning("User present but token null")
            logOut()
        }

        userService.observeForceLogout().subscribe(onNext = {
            // An error from the user service forces a log out
            logOut()
        })
    }

    override var pendingState: PendingState?
        get() = userService.pendingState
        set(value) {
            userService.setPendingState(value)
        }

    override val user: User?
        get() = userService.user

    override val currentSessionId: String?
        get() = sessionId

    /**
     * With id "abc" and start time T the key is "abc::T"; before the id arrives it is "::T".
     */
    override val sessionKey: String
        get() = "${currentSessionId ?: ""}::$sessionStartTime"

    override fun observeState(): Observable<PendingState?> {
        return userService.observeState()
    }

    override fun hideLoading() {
        userService.setLoading(false)
    }

    override fun exchangeLegacyToken(onError: () -> Unit) {
        val request = ExchangeTokenRequest()
        // Without a stored token, or without a person id, it returns quietly and never calls
        // onError.
        request.userAuthToken = sessionToken ?: return
        user?.personId?.let {
            request.userID = it
            // Cached responses are skipped so that only a fresh server result logs in; an empty
            // token calls onError instead.
            authenticationService.exchangeToken(request).subscribe(onNext = { result ->
                if (result.source == ClientResponse.Source.CACHE) return@subscribe
                val token = (result.result as ExchangeTokenResponse).token
                if (token.isNullOrEmpty()) onError()
                else {
                    logIn(token)
                }
            }, onError = { onError() })
        }

    }

    override fun observeUser(): Observable<User?> {
        return userService.observeUser()
    }

    override fun login(
        token: String,
        socialLogin: SocialType
    ): Observable<*> {
        // The setter persists the social type before the new token is applied.
        this.socialLoginType = socialLogin
        return logIn(token)
    }

    override fun logIn(token: String): Observable<*> {
        // Deletes the previous user's device registration without waiting for the request to
        // finish.
        unregisterDeviceToken()
        deviceTokenRegistered = false
        // Cleared so the loading observer registers the device again once the user reloads.
        userId = null
        sessionToken = token
        // Returns the user refresh so the caller can follow the load that the new token starts.
        return userService.observeRefresh(false)
    }

    override val isLoggedIn: Boolean
        get() {
            // Needs both a user and a non-empty token; init logs out a cached user who has no
            // token.
            return user != null && !sessionToken.isNullOrEmpty()
        }

    override fun logOut() {
        if (loggingOut) return
        loggingOut = true
        // Runs whether the device deletion succeeds or fails. State is cleared only when
        // revokeUserSession emits.
        val logout = {
            revokeUserSession().subscribe(onNext = {
                sessionToken = null
                socialLoginType = null
                userService.clear()
                logoutEvents.next(Unit)
                loggingOut = false
            })
        }
        // Null when there is no user or no device token, and then revocation starts at once.
        val obs = unregisterDeviceToken()
        if (obs != null)
            obs.subscribe(onNext = { logout() }, onError = { logout() })
        else logout()
    }

    override fun unregisterDevice() {
        unregisterDeviceToken()
    }

    override fun setDeviceToken(token: String?) {
        val oldToken = deviceToken
        deviceToken = token
        // Registers when nothing has been sent yet or the token changed. Setting the same token
        // twice after a registration sends it once.
        if (!deviceTokenRegistered || oldToken != deviceToken) {
            registerDeviceToken()
        }
    }

    private fun registerDeviceToken() {
        user?.let { user ->
            val deviceToken = deviceToken ?: return
            notificationService.registerDevice(NotificationRegisterDeviceRequest().apply {
                appId = this@SessionManager.appId
                this.deviceToken = deviceToken
                appType = AppType.CONSUMER
                deviceType = DeviceType.ANDROID
                deviceDescription = "${user.email}'s ${Build.MANUFACTURER} ${Build.MODEL} Android device"
            })

            ZendeskMessagingClient.updatePushToken(deviceToken)
            // Set as soon as the request is sent, without waiting for its result.
            deviceTokenRegistered = true
        }
    }

    /**
     * Returns an observable that relays the delete request's success or error, or null when there
     * is no user or no device token.
     */
    private fun unregisterDeviceToken(): Observable<*>? {

        user ?: return null
        deviceToken?.let { deviceToken ->
            val observable = Observable<Unit>()
            notificationService.deleteDevice(deviceToken, NotificationDeleteDeviceRequest().apply {
                deviceType = DeviceType.ANDROID
            }).subscribe(onNext = {
                observable.next(Unit)
            }, onError = {
                observable.error(it)
            })
            return observable
        }

        return null
    }


    private fun revokeUserSession(): Observable<*> {
        val observable = Observable<Unit>()
        // The session counts as revoked whether or not the request succeeds
        sessionManagementService.revokeCurrentSession(RevokeCurrentSessionRequest())
            .subscribe(onNext = {
                observable.next(Unit)
            }, onError = {
                observable.next(Unit)
            })
        // Errors are turned into next, so logOut's clearing step runs once the request settles,
        // whatever the result.
        return observable
    }

}
