/*
 * Checks what the add task screen saves as a task's type, due date and related record, against a
 * server holding one agent, contact k1 (Bo Lee) and deals d1 and d2. openAddTask opens the first
 * deal's tasks screen and its add form. Each test then fills in the title, picks values through
 * bottom sheets or the related-to screen, and returns with the toolbar's navigation button. It
 * then saves and reads the one task row the server stored.
 */
package com.cydevex.compass.tasksharing

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.tasks.tasks.constants.TaskType
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView
import com.cydevex.compass.tasksharing.activities.TaskSharingActivity
import com.cydevex.compass.tasksharing.fragments.AddEditTaskFragment
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.contact
import com.cydevex.compass.testing.deal
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.texts
import com.cydevex.designsystem.library.components.CompassToolbar
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem
import com.google.android.material.tabs.TabLayout
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CalendarProvider
import unnamed.TaskDateUtils

/** A task's type, due date and the contact it is related to, picked on the add task screen and saved. */
@RunWith(RobolectricTestRunner::class)
class TaskLinksTest {
    /**
     * The driver is built per test from data(), so every test starts with no tasks.
     */
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun aNewTaskIsSavedWithThePickedTypeDueDateAndContact() {
        val tasks = openAddTask()
        tasks.findViewById<EditText>(R.id.task_name_input).setText("Call Bo")
        // the deal it is added from is what it is related to at first
        assertEquals("Smith purchase", tasks.findViewById<TextView>(R.id.related_to_value).text.toString())

        // Each row opens a bottom sheet hosted by AddEditTaskFragment; sheetRow waits until the
        // sheet with that tag shows the wanted option, and clicking that option picks the value.
        tasks.findViewById<View>(R.id.type_row).performClick()
        sheetRow(tasks, "task_type", R.id.tv_type_call).performClick()
        tasks.findViewById<View>(R.id.due_date_row).performClick()
        sheetRow(tasks, "task_due_date", R.id.tv_select_tomorrow).performClick()

        // Tapping the contact relates the task to it; the assigned item showing confirms the pick
        // before going back to the form.
        tasks.findViewById<View>(R.id.related_to_row).performClick()
        firstContact(tasks).performClick()
        driver.waitUntil { tasks.findViewById<View>(R.id.assigned_item)?.isShown == true }
        tasks.findViewById<CompassToolbar>(R.id.toolbar).navigationView().performClick()

        // The task name field showing again means the add form is back in front.
        driver.waitUntil { tasks.findViewById<View>(R.id.name_text_field) != null }
        assertEquals("Bo Lee", tasks.findViewById<TextView>(R.id.related_to_value).text.toString())
        tasks.findViewById<CompassToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.task_save, 0)
        driver.waitUntil { driver.server.rows("tasks").isNotEmpty() }

        val saved = driver.server.rows("tasks").single()
        assertEquals("\"Call Bo\"", saved["title"].toString())
        assertEquals(TaskType.CONTACT_PHONE_CALL.name, (saved["type"] as JsonPrimitive).content)
        // The expected date is worked out the same way, as today's calendar plus one day, so dueAt
        // must equal exactly that epoch-millisecond value.
        val tomorrow = TaskDateUtils.addDays(CalendarProvider.today().timeInMillis, 1)
        assertEquals(tomorrow, (saved["dueAt"] as JsonPrimitive).content.toLong())
        val resource = (saved["primaryResources"] as JsonArray).single() as JsonObject
        // The contact's id, k1, becomes the task's one primary resource.
        assertEquals("k1", (resource["resourceId"] as JsonPrimitive).content)
    }

    @Test
    fun tappingTheRelatedContactAgainLeavesTheTaskRelatedToNothing() {
        val tasks = openAddTask()
        tasks.findViewById<EditText>(R.id.task_name_input).setText("Call Bo")
        tasks.findViewById<View>(R.id.related_to_row).performClick()
        firstContact(tasks).performClick()
        driver.waitUntil { tasks.findViewById<View>(R.id.assigned_item)?.isShown == true }
        // A second tap on the same contact clears the pick, and the assigned item hides.
        firstContact(tasks).performClick()
        driver.waitUntil { tasks.findViewById<View>(R.id.assigned_item)?.isShown == false }
        tasks.findViewById<CompassToolbar>(R.id.toolbar).navigationView().performClick()

        driver.waitUntil { tasks.findViewById<TextView>(R.id.related_to_value)?.text?.toString() == "None" }
        tasks.findViewById<CompassToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.task_save, 0)
        driver.waitUntil { driver.server.rows("tasks").isNotEmpty() }
        val saved = driver.server.rows("tasks").single()
        // A missing array and an empty one both count as no relation: as? turns the first into
        // null and takeIf turns the second into null, so either passes.
        assertEquals(null, (saved["primaryResources"] as? JsonArray)?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun aTaskIsRelatedToAnotherDealPickedOnTheDealsTab() {
        val tasks = openAddTask()
        tasks.findViewById<EditText>(R.id.task_name_input).setText("Send the offer")
        tasks.findViewById<View>(R.id.related_to_row).performClick()
        driver.waitUntil { tasks.findViewById<TabLayout>(R.id.tab_layout) != null }
        // Tab 1 is the deals tab.
        tasks.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // the deals tab shows the deal the task is related to now, then the agent's deals
        val now = { tasks.findViewById<DoubleLineListItem>(R.id.assigned_to_item) }
        driver.waitUntil { now()?.isShown == true && now().title?.toString() == "Smith purchase" }
        // tap finds the shown text and clicks the nearest view above it that has a click listener.
        driver.tap(tasks, "Jones sale")
        driver.waitUntil { now().title?.toString() == "Jones sale" }
        tasks.findViewById<CompassToolbar>(R.id.toolbar).navigationView().performClick()

        driver.waitUntil { tasks.findViewById<TextView>(R.id.related_to_value)?.text?.toString() == "Jones sale" }
        tasks.findViewById<CompassToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.task_save, 0)
        driver.waitUntil { driver.server.rows("tasks").isNotEmpty() }
        val resource = (driver.server.rows("tasks").single()["primaryResources"] as JsonArray).single() as JsonObject
        assertEquals("d2", (resource["resourceId"] as JsonPrimitive).content)
    }

    /** The add task screen of the deal's tasks, from the Collaborate tab. */
    private fun openAddTask(): FragmentActivity {
        // This waits until Collaborate lists both deals, then opens row 0, which the tests expect
        // to be Smith purchase, the deal a new task is related to at first.
        val main = driver.openDeal(deals = 2)
        val section = { main.findViewById<DealTaskAndNotesView>(R.id.deal_view_tasks) }
        // 'No open tasks' marks the section as loaded, with the deal still having no tasks.
        driver.waitUntil { section()?.texts()?.contains("No open tasks") == true }
        section().findViewById<View>(R.id.deal_section_view_all).performClick()
        // View all starts the tasks screen for a result; started builds it from the intent
        // Robolectric recorded.
        val tasks = main.started<TaskSharingActivity>()
        driver.waitUntil { tasks.findViewById<View>(R.id.tasks_add)?.isShown == true }
        tasks.findViewById<View>(R.id.tasks_add).performClick()
        driver.waitUntil { tasks.findViewById<View>(R.id.name_text_field) != null }
        return tasks
    }

    /** The first contact of the related-to screen, once shown. */
    private fun firstContact(tasks: FragmentActivity): View {
        // A childCount of 1 matches the data's single contact, so waiting for it means the list
        // has loaded and getChildAt(0) is Bo Lee.
        driver.waitUntil { (tasks.findViewById<View>(R.id.contacts_list) as? RecyclerView)?.childCount == 1 }
        return (tasks.findViewById<View>(R.id.contacts_list) as RecyclerView).getChildAt(0)
    }

    private fun sheetRow(activity: FragmentActivity, tag: String, id: Int): View {
        lateinit var row: View
        // The sheet is a child of AddEditTaskFragment, which is itself a child of one of the
        // activity's fragments. The check assigns row only once the option view exists, so the
        // lateinit is set whenever waitUntil returns.
        driver.waitUntil {
            val host = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<AddEditTaskFragment>().firstOrNull()
            val sheet: Fragment? = host?.childFragmentManager?.findFragmentByTag(tag)
            sheet?.view?.findViewById<View>(id)?.also { row = it } != null
        }
        return row
    }

    /**
     * The toolbar's first ImageButton child is taken as its navigation button; first throws if
     * there is none.
     */
    private fun CompassToolbar.navigationView(): View =
        (0 until childCount).map { getChildAt(it) }.first { it is ImageButton }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("contacts") { contact("k1", "Bo", "Lee") }
        putJsonArray("deals") { deal("d1", "Smith purchase"); deal("d2", "Jones sale") }
    }.toString()
}
