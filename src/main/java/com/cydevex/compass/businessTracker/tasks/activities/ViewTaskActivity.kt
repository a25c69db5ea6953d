package com.cydevex.compass.businessTracker.tasks.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.fragments.ViewTaskFragment
import com.cydevex.router.models.nav.DealTaskNavData

/**
 * Shows a deal's task ("taskDto") from the deal screen's tasks section; the result tells whether
 * the task was changed ("is_task_updated") or deleted ("task_deleted").
 */
class ViewTaskActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_host)
        if (savedInstanceState == null) {
            val args = bundleOf(
                "taskDto" to intent.getParcelableExtra<TaskDTO>("taskDto"),
                "sourceFragment" to "deal",
                "dealTaskNavData" to intent.getParcelableExtra<DealTaskNavData>("dealTaskNavData")
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.task_host_container, ViewTaskFragment::class.java, args)
                .commit()
        }
    }
}
