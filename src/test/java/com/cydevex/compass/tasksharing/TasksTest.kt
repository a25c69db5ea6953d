/*
 * Follows a deal's tasks through the deal screen's tasks section, the tasks screen and the task
 * screens, against a server holding one agent and the deal d1, Smith purchase. Each test opens
 * that deal from Collaborate and adds, completes or deletes a task through the UI. It then checks
 * both what the lists show and the tasks rows the server holds.
 */
package com.cydevex.compass.tasksharing

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.tasks.activities.AddTaskActivity
import com.cydevex.compass.businessTracker.tasks.activities.ViewTaskActivity
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView
import com.cydevex.compass.tasksharing.activities.TaskSharingActivity
import com.cydevex.compass.tasksharing.helpers.views.TasksListView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.deal
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.texts
import com.cydevex.designsystem.library.components.CompassCheckBox
import com.cydevex.designsystem.library.components.CompassToolbar
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deal's tasks, from the deal screen's tasks section to the tasks screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {
    /**
     * A fresh driver and server are built per test, so no task carries over from another test.
     */
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun aTaskAddedToADealShowsInItsOpenTasksAndMovesWhenCompleted() {
        val main = driver.openDeal()
        val section = { main.findViewById<DealTaskAndNotesView>(R.id.deal_view_tasks) }
        // 'No open tasks' marks the section as loaded, with the deal still having no tasks.
        driver.waitUntil { section()?.texts()?.contains("No open tasks") == true }

        section().findViewById<View>(R.id.deal_section_view_all).performClick()
        // The tasks screen is started for a result, so started builds it from that recorded
        // intent.
        val tasks = main.started<TaskSharingActivity>()
        driver.waitUntil { tasks.findViewById<View>(R.id.tasks_incomplete)?.isShown == true }
        tasks.findViewById<View>(R.id.tasks_add).performClick()
        driver.waitUntil { tasks.findViewById<View>(R.id.name_text_field) != null }
        // The name input is reached through its field, which appears once the add form shows.
        tasks.findViewById<View>(R.id.name_text_field).findViewById<EditText>(R.id.task_name_input).setText("Call the lender")
        // Saving sends the task to the server and returns to the deal's lists.
        tasks.findViewById<CompassToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.task_save, 0)

        // back on the deal's lists, the new task is among the open ones
        val open = { tasks.findViewById<TasksListView>(R.id.tasks_incomplete) }
        val done = { tasks.findViewById<TasksListView>(R.id.tasks_completed) }
        driver.waitUntil { open()?.viewBinding?.rvTask?.texts()?.contains("Call the lender") == true }
        // The screen's title is the deal's name, read from the loaded deal.
        assertEquals("Smith purchase", tasks.findViewById<CompassToolbar>(R.id.tasks_toolbar).title)

        // The check box of the only open row completes the task; completion reaches the server
        // too, as the last assertion shows.
        open().viewBinding.rvTask.findViewById<CompassCheckBox>(R.id.check_box).performClick()
        // completing it moves it to the completed list; the open list is left empty
        driver.waitUntil { done().viewBinding.rvTask.texts().contains("Call the lender") }
        // The header's count, for example 'Incomplete (0)', shows that the open list has been
        // emptied.
        driver.waitUntil { open().viewBinding.textHeaderSubtitle.text.toString() == "Incomplete (0)" }
        // completed is compared as JSON text, so it must be the boolean true rather than a string.
        assertEquals("true", driver.server.rows("tasks").single()["completed"].toString())
    }

    @Test
    fun aTaskAddedFromTheDealsTasksSectionShowsThereAndDeletingItEmptiesIt() {
        val main = driver.openDeal()
        val section = { main.findViewById<DealTaskAndNotesView>(R.id.deal_view_tasks) }
        driver.waitUntil { section()?.texts()?.contains("No open tasks") == true }
        section().findViewById<View>(R.id.deal_section_add).performClick()
        // The section's add button starts AddTaskActivity for a result, and Robolectric only
        // records that, so the test builds the activity from the recorded intent.
        val addIntent = shadowOf(main).nextStartedActivityForResult.intent
        val add = Robolectric.buildActivity(AddTaskActivity::class.java, addIntent).setup().get()
        add.findViewById<EditText>(R.id.task_name_input).setText("Call the lender")
        add.findViewById<CompassToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.task_save, 0)
        // The activity finishing marks the save as done; the new task must be related to d1, the
        // deal it was added from.
        driver.waitUntil { add.isFinishing }
        val resource = (driver.server.rows("tasks").single()["primaryResources"] as JsonArray).single().jsonObject
        assertEquals("d1", resource["resourceId"]!!.jsonPrimitive.content)

        // the section reloads on the result and lists it; a tap opens it, and deleting it empties the section
        shadowOf(main).receiveResult(addIntent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val rows = { section().findViewById<RecyclerView>(R.id.deal_section_list) }
        driver.waitUntil { rows().texts().contains("Call the lender") }
        // Row 0 is the new task; tapping it starts ViewTaskActivity for a result.
        rows().getChildAt(0).performClick()
        val viewIntent = shadowOf(main).nextStartedActivityForResult.intent
        val task = Robolectric.buildActivity(ViewTaskActivity::class.java, viewIntent).setup().get()
        assertEquals("Call the lender", task.findViewById<android.widget.TextView>(R.id.txt_header_title).text.toString())
        // Its header shows the task's title over its deal's name.
        assertEquals("Smith purchase", task.findViewById<android.widget.TextView>(R.id.txt_header_subtitle).text.toString())
        task.findViewById<CompassToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.task_delete, 0)
        driver.waitUntil { task.isFinishing }
        // The delete result is handed back the same way, so the section reloads and lists nothing.
        shadowOf(main).receiveResult(viewIntent, shadowOf(task).resultCode, shadowOf(task).resultIntent)
        driver.waitUntil { section().texts().contains("No open tasks") && rows().childCount == 0 }
        // The delete also removed the server's row.
        assertEquals(0, driver.server.rows("tasks").size)
    }

    @Test
    fun aTaskDeletedOnItsOwnScreenLeavesTheDealsList() {
        // This task is already related to d1 before the app opens, so the section lists it on its
        // first load and no add is needed.
        driver.server.load("""{"tasks":[{"id":"t1","title":"Call the lender","primaryResources":[{"resourceId":"d1","resourceType":5}]}]}""")
        val main = driver.openDeal()
        val section = { main.findViewById<DealTaskAndNotesView>(R.id.deal_view_tasks) }
        driver.waitUntil { section()?.texts()?.contains("Call the lender") == true }
        section().findViewById<View>(R.id.deal_section_view_all).performClick()
        val tasks = main.started<TaskSharingActivity>()
        val open = { tasks.findViewById<TasksListView>(R.id.tasks_incomplete) }
        driver.waitUntil { open()?.viewBinding?.rvTask?.texts()?.contains("Call the lender") == true }
        // Tapping the row opens the task within the same tasks screen; its delete action shows
        // once the task has loaded.
        open().viewBinding.rvTask.getChildAt(0).performClick()
        driver.waitUntil { tasks.findViewById<CompassToolbar>(R.id.toolbar)?.menu?.findItem(R.id.task_delete) != null }
        tasks.findViewById<CompassToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.task_delete, 0)

        // back on the lists, the deleted task is no longer among the open ones
        driver.waitUntil { open()?.viewBinding?.textHeaderSubtitle?.text?.toString() == "Incomplete (0)" }
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("deals") { deal("d1", "Smith purchase") }
    }.toString()
}
