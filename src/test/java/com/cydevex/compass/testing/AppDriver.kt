package com.cydevex.compass.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.soup.models.EntityType
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.agent.profile.activities.ProfileActivity
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.listingsV2.activities.ListingDetailV2Activity
import com.cydevex.designsystem.library.components.CompassBottomNavigation
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem
import com.cydevex.corelibrary.factories.ServiceFactory
import com.cydevex.router.Tab
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import unnamed.AppComponent
import unnamed.EndpointManager
import unnamed.RemoteFeatureFlags

/**
 * Drives the app as a user does, against the backend stand-in: starts the stand-in with the test's
 * data, points the app's base URL setting at it (the remote flags come from its datafile), launches
 * MainActivity and waits on the main looper.
 * As a test's @get:Rule it stops itself after each test; else call [stop] in @After.
 */
class AppDriver(data: String) : TestRule {
    val server: BackendServer = BackendServer().start().also { it.load(data) }
    val app = RuntimeEnvironment.getApplication()
    val component: AppComponent = AppComponent.from(app)

    init {
        component.coreLibraryFactory.persistence.getPersistor()
            .putString(EndpointManager.BASE_URL_KEY, server.baseUrl, false)
        // The app started before the setting named the stand-in: its A/B client starts again, as at
        // the app's start, and delivers the flags of the data's "features" before the test goes on
        ServiceFactory.createApiClient(app).let { flags -> waitUntil { flags.isReady() } }
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    override fun apply(base: Statement, description: Description): Statement = object : Statement() {
        override fun evaluate() = try { base.evaluate() } finally { stop() }
    }

    /**
     * Lets the app's last requests be answered and handled (work left running could reach into the
     * next test's start), turns off the A/B features the test turned on, destroys the launched
     * activities (the app's process-wide back-press stream outlives a test) and stops the stand-in.
     */
    fun stop() {
        waitUntilQuiet()
        RemoteFeatureFlags.instance.setFeatures(emptyMap())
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

    /** Signs [personId] in, launches the app and opens [tab]. */
    fun openTab(tab: Tab, personId: String = "a1"): MainActivity {
        signIn(personId)
        return launch().also { it.openTab(tab) }
    }

    /** Launches the app, signs the agent [personId] in and, once the agent's tabs show, opens the Me tab and taps its [row]. */
    fun openMe(row: Int, personId: String = "a1"): MainActivity {
        val main = launch()
        signIn(personId)
        waitUntil { main.tabTitles().lastOrNull() == "Me" }
        main.openTab(Tab.ME)
        tap(main, row)
        return main
    }

    /** Taps the view [id] of [main] once it shows. */
    fun tap(main: MainActivity, id: Int) {
        waitUntil { main.visible(id) != null }
        main.visible(id)!!.performClick()
    }

    /** Taps the shown text [text] of [activity] (the view that takes the tap) once it shows. */
    fun tap(activity: Activity, text: String) {
        waitUntil { activity.window.decorView.find(text) != null }
        activity.window.decorView.find(text)!!.clickable().performClick()
    }

    /**
     * Signs the agent [personId] in, opens the Collaborate tab and, once it lists [deals] deals, the
     * deal on row [row], and waits until the deal has loaded (its details show; the screen's parts
     * that take the deal's name, such as the tasks section, read it from the loaded deal).
     */
    fun openDeal(row: Int = 0, deals: Int = 1, personId: String = "a1"): MainActivity {
        val main = openTab(Tab.COLLABORATE, personId)
        waitUntil { (main.visible(R.id.view_all_deals_list) as? RecyclerView)?.childCount == deals }
        (main.visible(R.id.view_all_deals_list) as RecyclerView).getChildAt(row).performClick()
        waitUntil { main.visible(R.id.deal_view_details)?.texts()?.any { it.isNotBlank() } == true }
        return main
    }

    /** Signs the client p1 in and opens her deal's collection "Brooklyn lofts" from the Home tab's collections list. */
    fun openClientCollection(): MainActivity {
        signIn("p1")
        val main = launch()
        tap(main, R.id.li_collections)
        waitUntil { main.visible(R.id.rv_collections)?.texts()?.contains("Brooklyn lofts") == true }
        main.findViewById<RecyclerView>(R.id.rv_collections).getChildAt(0).performClick()
        return main
    }

    /** Launches the app and, once the Search tab lists [results] listings, opens the one on row [row]: its detail. */
    fun openListing(row: Int = 0, results: Int = 1): ListingDetailV2Activity {
        val main = launch()
        val list = main.findViewById<RecyclerView>(R.id.search_results_list)
        waitUntil { list.childCount == results }
        list.getChildAt(row).performClick()
        return main.opened()
    }

    /** Opens the detail page of building [id]. */
    fun openBuilding(id: String): BuildingDetailActivity {
        val intent = Intent(app, BuildingDetailActivity::class.java).putExtra("building_id", id)
        return Robolectric.buildActivity(BuildingDetailActivity::class.java, intent).setup().get()
    }

    /** Opens the public profile of agent [id]. */
    fun openProfile(id: String): ProfileActivity {
        val intent = Intent(app, ProfileActivity::class.java).putExtra("profile_info", EntityInfo(id, EntityType.COMPASS_AGENT))
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    /** Scrolls [detail]'s sections (its recycler_view) from the top until [find] finds its view. */
    fun <T : View> scrollTo(detail: Activity, find: () -> T?): T {
        val sections = detail.findViewById<RecyclerView>(R.id.recycler_view)
        sections.scrollToPosition(0)
        var found: T? = null
        waitUntil {
            found = find()
            if (found == null) sections.scrollBy(0, 300)
            found != null
        }
        return found!!
    }

    /**
     * Runs the main looper until the stand-in has answered every request and had no new one for a
     * while: what the app asked for so far is answered (a screen that shows whichever answer comes
     * last would otherwise take a late one for an older request over a newer one).
     */
    fun waitUntilQuiet() {
        var asked = -1
        waitUntil { server.requests.size.let { now -> (now == asked && server.answered.get() == now).also { asked = now; Thread.sleep(100) } } }
    }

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
fun View.find(text: String): View? = find { it is android.widget.TextView && it.text.toString() == text && it.isShown }

/** The nearest view from this one up that takes taps. */
fun View.clickable(): View = if (hasOnClickListeners()) this else (parent as View).clickable()

/** This view and every view below it, in drawing order. */
fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

/** The views of type [T] in this view's tree, in drawing order. */
inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

/** The first view of type [T] in this view's tree. */
inline fun <reified T : View> View.first(): T? = all<T>().firstOrNull()

/** The first view in this view's tree that [match] accepts. */
fun View.find(match: (View) -> Boolean): View? = tree().firstOrNull(match)

/** The activity this one started last (of those Robolectric lists as started for a result), built from its intent. */
inline fun <reified A : Activity> Activity.started(): A =
    Robolectric.buildActivity(A::class.java, shadowOf(this).nextStartedActivityForResult.intent).setup().get()

/** The activity this one started last (of those Robolectric lists as started), built from its intent. */
inline fun <reified A : Activity> Activity.opened(): A =
    Robolectric.buildActivity(A::class.java, shadowOf(this).nextStartedActivity).setup().get()

/** The names on the rows of the contact list on screen. */
fun MainActivity.contactRows(): List<String> {
    val list = visible(R.id.contacts_recycler_view) as? RecyclerView ?: return emptyList()
    return (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? SingleLineListItem)?.title?.toString() }
}

/** Each row's view, bound by position: rows taller than the screen are not all laid out. */
fun RecyclerView.boundRows(): List<View> = adapter!!.let { a ->
    (0 until a.itemCount).map { i -> a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
}
