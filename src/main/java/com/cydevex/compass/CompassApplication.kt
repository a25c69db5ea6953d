package com.cydevex.compass

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.cydevex.corelibrary.factories.ServiceFactory
import unnamed.AbFeatureProvider
import unnamed.AppComponent
import unnamed.ErrorReporter

/**
 * The app's Application. onCreate builds the one AppComponent and starts what the app needs
 * before its first screen: the restored session, Datadog logging, the A/B testing client and the
 * network monitor the API requests read.
 */
class CompassApplication : Application() {

    lateinit var appComponent: AppComponent
        private set

    /**
     * Count of push notifications delivered while the app runs. The notifications tab reloads or
     * shows its banner when it rises.
     */
    val pushNotificationState = MutableLiveData<Int>()

    private lateinit var loggingService: ErrorReporter

    private lateinit var abFeatureProvider: AbFeatureProvider

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(StartedActivities)
        // FirebaseInitProvider and FacebookInitProvider have done this where providers start
        // before the application: the session id comes from Firebase installations, and sign-in
        // reads the Facebook app id
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)

        appComponent = AppComponent(this)
        val core = appComponent.coreLibraryFactory

        // Datadog is set up once, for the kind of user the restored session holds
        loggingService = ServiceFactory.createLoggingService(this, core.sessionManager.user)
        loggingService.attachSessionManager(core.sessionManager)
        abFeatureProvider = ServiceFactory.createApiClient(this)

        // Every API request reads connectivity from the registry's receiver
        core.apiServices.broadcastReceiver.registerNetworkCallback(this)
    }

    /**
     * Counts the activities between onStart and onStop; the app is open while any is.
     */
    private object StartedActivities : ActivityLifecycleCallbacks {
        var count = 0

        override fun onActivityStarted(activity: Activity) {
            count++
        }

        override fun onActivityStopped(activity: Activity) {
            count--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /**
         * True while one of the app's activities is on screen.
         */
        fun isAppOpen(): Boolean = StartedActivities.count > 0
    }
}
