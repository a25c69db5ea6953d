/*
 * Hosts the import result navigation graph and decides what Back does on each of its screens.
 * onCreate loads the graph with the launching intent's extras as start arguments, and when the
 * "is_success_page" extra is true it moves straight on to the success destination. The back
 * callback then reads the current destination: the contacts screen finishes the activity when that
 * same extra is true and otherwise pops, the partial-failure screen finishes the activity, and
 * every other screen navigates up.
 */
package com.cydevex.compass.activities.contacts

import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.contacts.PartialFragmentDirections
import unnamed.navigateSafely

class ImportResultActivity : BaseActivity() {
    /**
     * Lazy so the lookup runs only after setContentView has inflated the container; if the
     * container holds no NavHostFragment this is null, the graph is never set and Back presses are
     * swallowed.
     */
    val navHostFragment: NavHostFragment? by lazy {
        supportFragmentManager.findFragmentById(R.id.importFragmentContainerView) as? NavHostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_import_result)
        navHostFragment?.navController?.let { navController ->
            navController.setGraph(R.navigation.import_result_nav, intent.extras)
            val enableBackPressLogic: Boolean = getExtra("is_success_page", false)
            if (enableBackPressLogic) {
                navController.navigateSafely(PartialFragmentDirections.actionToSuccess(15))
            }
        }

        // Registered with this activity as owner, so it replaces the default Back handling while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this) {
            navHostFragment?.navController?.let { navController ->
                when (navController.currentDestination?.id) {
                    R.id.contactsFragment -> {
                        val enableBackPressLogic: Boolean = getExtra("is_success_page", false)
                        if (enableBackPressLogic) {
                            finish()
                        } else {
                            navController.navigateUp()
                        }
                    }

                    R.id.importPartialFailureFragment -> {
                        finish()
                    }

                    else -> {
                        navController.navigateUp()
                    }
                }
            }

        }
    }
}
