/*
 * Wraps an authentication flow, launched through an ActivityResultRegistry, as a lifecycle-bound
 * helper that reports one Boolean to a caller-supplied callback. Construction adds it as an
 * observer of the given lifecycle. onCreate registers the launcher under a fixed key, and launch
 * stores the callback and then starts the flow. onDestroy drops the callback and unregisters the
 * launcher, so launch only works between those two events.
 */
package com.cydevex.compass.listingsAndBuildings.contracts

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cydevex.authentication.analytics.AuthenticationAnalytics
import unnamed.AuthenticationContract

class AuthenticateUser(lifecycle: Lifecycle, private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    private lateinit var resultLauncher: ActivityResultLauncher<AuthenticationAnalytics.AuthenticationSource>

    /**
     * Holds only the latest callback, so a second launch before a result arrives replaces the
     * first listener.
     */
    private var callback: ((Boolean) -> Unit)? = null

    fun launch(
        authSource: AuthenticationAnalytics.AuthenticationSource,
        callback: (accountCreated:Boolean) -> Unit
    ) {
        this.callback = callback
        resultLauncher.launch(authSource)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callback = null
        resultLauncher.unregister()
    }

    override fun onCreate(owner: LifecycleOwner) {
        resultLauncher = registry.register(KEY,
            AuthenticationContract()) {
            callback?.invoke(it)
        }
    }

    companion object {
        private const val KEY = "authenticate_user"
    }
}
