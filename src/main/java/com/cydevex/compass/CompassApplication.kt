package com.cydevex.compass

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.cydevex.corelibrary.factories.ServiceFactory
import unnamed.AbFeatureProvider
import unnamed.ActivityLifecycleObserver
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
        registerActivityLifecycleCallbacks(activities)
        // FirebaseInitProvider and FacebookInitProvider have done this where providers start
        // before the application: the session id comes from Firebase installations, and sign-in
        // reads the Facebook app id
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // The bug report that BaseActivity opens (Instabug.show) once the consent prompt is answered; the SDK
        // takes no shake of its own until a BaseActivity knows that no prompt is due and hands it over
        // (BugReporting.setInvocationEvents)
        Instabug.Builder(this, getString(R.string.instabug_token))
            .setInvocationEvents(InstabugInvocationEvent.NONE)
            .build()

        appComponent = AppComponent(this)
        val core = appComponent.coreLibraryFactory

        // Datadog is set up once, for the kind of user the restored session holds
        loggingService = ServiceFactory.createLoggingService(this, core.sessionManager.user)
        loggingService.attachSessionManager(core.sessionManager)
        abFeatureProvider = ServiceFactory.createApiClient(this)

        // Every API request reads connectivity from the registry's receiver
        core.apiServices.broadcastReceiver.registerNetworkCallback(this)
    }

    companion object {
        /**
         * Counts the app's started and resumed activities; no part of the app in the tree takes
         * its foreground and background calls.
         */
        private val activities = ActivityLifecycleObserver(object : ActivityLifecycleObserver.LifecycleCallback {
            override fun onBackground() {}
            override fun onForeground() {}
            override fun onFirstResume() {}
            override fun onAllStopped() {}
        })

        /**
         * True while one of the app's activities is on screen (between its onStart and onStop).
         */
        fun isAppOpen(): Boolean = activities.startedCount.get() > 0
    }
}
