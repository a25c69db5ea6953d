/*
 * Hosts the task-list navigation graph and picks its first screen from the intent extras. start()
 * launches it with an optional contact, and onCreate reads the "contact" and "dealTaskNavData"
 * extras, chooses a TasksListScreenType and passes it to the graph as a start argument.
 * navController is set in onCreate and is then used by onBackPressed, which walks back through the
 * graph before closing the activity.
 */
package com.cydevex.compass.tasksharing.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.tasksharing.fragments.TasksListScreenType
import com.cydevex.router.models.nav.DealTaskNavData
import unnamed.NavigationHost

class TaskSharingActivity : BaseActivity(), NavigationHost {

    companion object {
        /**
         * The contact extra is put even when it is null; onCreate then bases its choice only on
         * whether the contact has a non-empty id.
         */
        fun start(context: Context, contact: Contact? = null) {
            val intent = Intent(context, TaskSharingActivity::class.java).apply {
                putExtra("contact", contact)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun onBackPressed() {
        // On the add/edit screen the default back handling runs; anywhere else navigateUp pops the
        // graph, and when it returns false (nothing left to pop) the activity finishes.
        when (navController.currentDestination?.id) {
            R.id.addEditTaskFragment -> super.onBackPressed()
            else -> if (navController.navigateUp().not()) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_sharing)

        val contact = getExtra("contact", Contact())
        val dealTaskNavData = getExtra("dealTaskNavData", DealTaskNavData())
        navController = (supportFragmentManager.findFragmentById(R.id.navhost_tasks) as NavHostFragment).navController

        val bundle = Bundle().apply {
            // A contact id wins over a deal id: with both set the screen is TasksForContact, with
            // only a dealId it is TasksForDeal, and with neither it is ViewAllTasks.
            val screenType = when {
                contact.id.isNullOrEmpty().not() -> TasksListScreenType.TasksForContact(contact)
                dealTaskNavData.dealId.isNullOrEmpty().not() -> TasksListScreenType.TasksForDeal(dealTaskNavData)
                else -> TasksListScreenType.ViewAllTasks(dealTaskNavData)
            }
            putParcelable("screenType", screenType)
            putParcelable("dealTaskNavData", dealTaskNavData)
        }
        // The bundle becomes the start destination's arguments, so it must be built before the
        // graph is set.
        navController.setGraph(R.navigation.task_list_nav, bundle)
    }
}
