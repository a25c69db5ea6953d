package com.cydevex.compass.tasksharing

import android.view.View
import android.widget.EditText
import com.cydevex.compass.R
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A deal's tasks, from the deal screen's tasks section to the tasks screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun aTaskAddedToADealShowsInItsOpenTasksAndMovesWhenCompleted() {
        val main = driver.openDeal()
        val section = { main.findViewById<DealTaskAndNotesView>(R.id.deal_view_tasks) }
        driver.waitUntil { section()?.texts()?.contains("No open tasks") == true }

        section().findViewById<View>(R.id.deal_section_view_all).performClick()
        val tasks = main.started<TaskSharingActivity>()
        driver.waitUntil { tasks.findViewById<View>(R.id.tasks_incomplete)?.isShown == true }
        tasks.findViewById<View>(R.id.tasks_add).performClick()
        driver.waitUntil { tasks.findViewById<View>(R.id.name_text_field) != null }
        tasks.findViewById<View>(R.id.name_text_field).findViewById<EditText>(R.id.task_name_input).setText("Call the lender")
        tasks.findViewById<CompassToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.task_save, 0)

        // back on the deal's lists, the new task is among the open ones
        val open = { tasks.findViewById<TasksListView>(R.id.tasks_incomplete) }
        val done = { tasks.findViewById<TasksListView>(R.id.tasks_completed) }
        driver.waitUntil { open()?.viewBinding?.rvTask?.texts()?.contains("Call the lender") == true }
        assertEquals("Smith purchase", tasks.findViewById<CompassToolbar>(R.id.tasks_toolbar).title)

        open().viewBinding.rvTask.findViewById<CompassCheckBox>(R.id.check_box).performClick()
        // completing it moves it to the completed list; the open list is left empty
        driver.waitUntil { done().viewBinding.rvTask.texts().contains("Call the lender") }
        driver.waitUntil { open().viewBinding.textHeaderSubtitle.text.toString() == "Incomplete (0)" }
        assertEquals("true", driver.server.rows("tasks").single()["completed"].toString())
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("deals") { deal("d1", "Smith purchase") }
    }.toString()
}
