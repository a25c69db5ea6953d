package com.cydevex.compass.businessTracker.tasks.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.tasksharing.fragments.AddEditTaskFragment
import com.cydevex.router.models.nav.DealTaskNavData

/**
 * Adds a task to a deal from the deal screen's tasks section: the add task screen for the deal in
 * "dealTaskNavData"; saving returns "KEY_TASKS_NEED_REFRESH" in the result.
 */
class AddTaskActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_host)
        if (savedInstanceState == null) {
            val deal = intent.getParcelableExtra<DealTaskNavData>("dealTaskNavData")
            supportFragmentManager.beginTransaction()
                .replace(R.id.task_host_container, AddEditTaskFragment::class.java, bundleOf("dealTaskNavData" to deal, "source" to "deal"))
                .commit()
        }
    }
}
