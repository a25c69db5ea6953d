/*
 * Hosts the deal-creation navigation graph, wires the toolbar to the nav controller and restyles
 * the toolbar for each destination from that destination's arguments. Back from the deal view
 * screen finishes with RESULT_OK and an empty Intent, while back anywhere else uses the default
 * handling. Navigating up with nothing left in the graph finishes the activity.
 */
package com.cydevex.compass.businessTracker.create.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import unnamed.ActivityCreateDealBinding
import unnamed.NavigationHost

class CreateDealActivity : BaseActivity(), NavigationHost {
    override fun onBackPressed() {
        val currentDestinationId =
            findNavController(R.id.fcv_container).currentDestination?.id
        // Only the deal view screen reports success to the caller; backing out of any other screen
        // either pops normally or, at the start of the graph, finishes without a result being set
        // here.
        if (currentDestinationId == R.id.dealViewFragment) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val binding = ActivityCreateDealBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.ctbToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fcv_container) as NavHostFragment
        val navController = navHostFragment.navController

        // No top-level destinations; navigating up past the graph closes the activity
        val appBarConfig = AppBarConfiguration
            .Builder(
                setOf()
            ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                finish()
                true
            }
            .build()

        binding.ctbToolbar.setupWithNavController(navController, appBarConfig)
        // Runs on every destination change. Args with hideHostToolbar set hide both the bar and
        // the divider, and missing args or a missing flag show both. upNavIcon picks the up-arrow
        // drawable, falling back to the blue back arrow.
        navController.addOnDestinationChangedListener { _, _, args ->
            val actionBar = supportActionBar
            if (actionBar != null) {
                if (args?.getBoolean("hideHostToolbar") ?: false) {
                    actionBar.hide()
                    binding.vDiv.visibility = View.GONE
                } else {
                    actionBar.show()
                    binding.vDiv.visibility = View.VISIBLE
                }
                actionBar.setHomeAsUpIndicator(
                    args?.getInt(
                        "upNavIcon",
                        R.drawable.ic_back_arrow_blue
                    ) ?: R.drawable.ic_back_arrow_blue
                )
            }
        }
    }
}
