/*
 * Follows a task from a deal screen to its own view and back. The data holds agentAl, deal d1
 * ("Smith purchase") and one incomplete task t1 linked to d1. The test opens the deal, taps the
 * tasks section's view-all link and takes the started TaskSharingActivity. It taps the first row
 * of the incomplete list and checks the header's task title and deal subtitle. Finally it presses
 * the toolbar's first ImageButton and expects the list back with the activity still running.
 */
package com.cydevex.compass

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView
import com.cydevex.compass.tasksharing.activities.TaskSharingActivity
import com.cydevex.compass.tasksharing.helpers.views.TasksListView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.agentAl
import com.cydevex.compass.testing.deal
import com.cydevex.compass.testing.first
import com.cydevex.compass.testing.started
import com.cydevex.compass.testing.texts
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A task row of the tasks screen opens the task (task_list_nav's action to task_view_nav), whose toolbar's back returns to the list. */
@RunWith(RobolectricTestRunner::class)
class TaskLinksNavTest {
    @get:Rule
    val driver = AppDriver(data())

    @Test
    fun tappingATaskRowOpensTheTask() {
        val main = driver.openDeal()
        val section = { main.findViewById<DealTaskAndNotesView>(R.id.deal_view_tasks) }
        // The section's view-all link shows only once the deal's tasks have loaded, so it is
        // awaited before the click.
        driver.waitUntil { section()?.findViewById<View>(R.id.deal_section_view_all)?.isShown == true }
        section().findViewById<View>(R.id.deal_section_view_all).performClick()
        val tasks = main.started<TaskSharingActivity>()

        val open = { tasks.findViewById<TasksListView>(R.id.tasks_incomplete) }
        driver.waitUntil { open()?.viewBinding?.rvTask?.texts()?.contains("Call the lender") == true }
        // Child 0 is t1, the only task in the data.
        open().viewBinding.rvTask.getChildAt(0).performClick()

        driver.waitUntil { tasks.findViewById<TextView>(R.id.txt_header_title)?.text?.toString() == "Call the lender" }
        // The subtitle is the deal's name, showing that the task's primary resource d1 was
        // resolved to the deal.
        assertEquals("Smith purchase", tasks.findViewById<TextView>(R.id.txt_header_subtitle).text.toString())
        // the toolbar's back goes back to the list, as the system's back does
        tasks.findViewById<View>(R.id.toolbar).first<ImageButton>()!!.performClick()
        driver.waitUntil { open()?.isShown == true }
        // isFinishing false shows the back press stayed inside the activity instead of closing it.
        assertEquals(false, tasks.isFinishing)
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") { agentAl() }
        putJsonArray("deals") { deal("d1", "Smith purchase") }
        putJsonArray("tasks") {
            addJsonObject {
                // completed false is what puts t1 in the tasks_incomplete list the test reads.
                put("id", "t1"); put("ownerId", "a1"); put("title", "Call the lender"); put("completed", false)
                // The primary resource links t1 to deal d1, which is where the header subtitle
                // comes from.
                putJsonArray("primaryResources") { addJsonObject { put("resourceId", "d1"); put("resourceType", 5) } }
            }
        }
    }.toString()
}
