package com.cydevex.compass.testing

import android.content.Intent
import android.os.Looper
import android.view.View
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.designsystem.library.components.CompassBottomNavigation
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import unnamed.AppComponent
import unnamed.EndpointManager

/**
 * Drives the app as a user does, against the backend stand-in: starts the stand-in with the test's
 * data, points the app's base URL setting at it, launches MainActivity and waits on the main looper.
 * Call [stop] in @After.
 */
class AppDriver(data: String) {
    val server: BackendServer = BackendServer().start().also { it.load(data) }
    val app = RuntimeEnvironment.getApplication()
    val component: AppComponent = AppComponent.from(app)

    init {
        component.coreLibraryFactory.persistence.getPersistor()
            .putString(EndpointManager.BASE_URL_KEY, server.baseUrl, false)
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Destroys the launched activities (the app's process-wide back-press stream outlives a test) and stops the stand-in. */
    fun stop() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** Signs [personId] in with a session the stand-in opens, as the sign-in screens do once verified. */
    fun signIn(personId: String) {
        val session = component.coreLibraryFactory.sessionManager
        session.logIn(server.openSession(personId))
        waitUntil { session.user?.personId == personId }
    }

    fun launch(intent: Intent? = null): MainActivity =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).also { launched += it }.setup().get()

    /** Runs the main looper until [done] holds; the backend answers on OkHttp's threads. */
    fun waitUntil(done: () -> Boolean) {
        repeat(750) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }
}

fun MainActivity.tabTitles(): List<String> {
    val nav = findViewById<CompassBottomNavigation>(R.id.bottom_navigation)
    return (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() }
}

/** The view with [id] when it is on screen. */
fun MainActivity.visible(id: Int): View? = findViewById<View>(id)?.takeIf { it.isShown }

/** The non-empty texts of the TextViews (buttons too) in this view's tree, in drawing order. */
fun View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The shown TextView (buttons too) in this view's tree whose text is [text]. */
fun View.find(text: String): View? = when {
    this is android.widget.TextView && this.text.toString() == text && isShown -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
    else -> null
}

/** The nearest view from this one up that takes taps. */
fun View.clickable(): View = if (hasOnClickListeners()) this else (parent as View).clickable()
