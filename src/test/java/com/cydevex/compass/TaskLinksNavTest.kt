package com.cydevex.compass

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView
import com.cydevex.compass.tasksharing.activities.TaskSharingActivity
import com.cydevex.compass.tasksharing.helpers.views.TasksListView
import com.cydevex.compass.testing.AppDriver
import com.cydevex.compass.testing.texts
import com.cydevex.compass.testing.visible
import com.cydevex.router.Tab
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A task row of the tasks screen opens the task (task_list_nav's action to task_view_nav). */
@RunWith(RobolectricTestRunner::class)
class TaskLinksNavTest {
    private val driver = AppDriver(data())

    @After
    fun tearDown() = driver.stop()

    @Test
    fun tappingATaskRowOpensTheTask() {
        driver.signIn("a1")
        val main = driver.launch()
        main.openTab(Tab.COLLABORATE)
        driver.waitUntil { (main.visible(R.id.view_all_deals_list) as? RecyclerView)?.childCount == 1 }
        (main.visible(R.id.view_all_deals_list) as RecyclerView).getChildAt(0).performClick()
        val section = { main.findViewById<DealTaskAndNotesView>(R.id.deal_view_tasks) }
        driver.waitUntil { section()?.findViewById<View>(R.id.deal_section_view_all)?.isShown == true }
        section().findViewById<View>(R.id.deal_section_view_all).performClick()
        val tasks = Robolectric.buildActivity(TaskSharingActivity::class.java,
            shadowOf(main).nextStartedActivityForResult.intent).setup().get()

        val open = { tasks.findViewById<TasksListView>(R.id.tasks_incomplete) }
        driver.waitUntil { open()?.viewBinding?.rvTask?.texts()?.contains("Call the lender") == true }
        open().viewBinding.rvTask.getChildAt(0).performClick()

        driver.waitUntil { tasks.findViewById<TextView>(R.id.txt_header_title)?.text?.toString() == "Call the lender" }
        assertEquals("Smith purchase", tasks.findViewById<TextView>(R.id.txt_header_subtitle).text.toString())
    }

    private fun data(): String = buildJsonObject {
        putJsonArray("people") {
            addJsonObject {
                put("personId", "a1"); put("firstName", "Al")
                putJsonArray("roles") { add("Verified") }
                putJsonObject("profile") { putJsonObject("agent") {} }
            }
        }
        putJsonArray("deals") {
            addJsonObject { put("id", "d1"); put("name", "Smith purchase"); put("type", "BUY"); put("ownerId", "a1") }
        }
        putJsonArray("tasks") {
            addJsonObject {
                put("id", "t1"); put("ownerId", "a1"); put("title", "Call the lender"); put("completed", false)
                putJsonArray("primaryResources") { addJsonObject { put("resourceId", "d1"); put("resourceType", 5) } }
            }
        }
    }.toString()
}
