package com.cydevex.compass.activities.collections

import android.os.Bundle
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import unnamed.AnalyticsHolder
import unnamed.CreateCollectionBinding
import unnamed.NavigationHost

class CreateCollectionActivity : BaseActivity(), NavigationHost {
    private lateinit var binding: CreateCollectionBinding

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_collection)
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.create_collection_nav_host) as NavHostFragment
        navController = navHostFragment.navController
        // Tied to this activity's lifecycle; it takes over every back press, so back never closes
        // the flow except through finish below.
        onBackPressedDispatcher.addCallback(this) {
            // Tracked on every back press, including ones that only go back a step; nothing is
            // sent when AnalyticsHolder.tracker returns null.
            val params = mapOf("product" to "search")
            AnalyticsHolder.tracker?.track("collection_create_abandoned", params)
            // Back from the contacts step closes the flow; any other step goes back one step.
            if (navController.currentDestination?.id == R.id.create_collection_contacts_fragment) {
                finish()
            } else {
                navController.popBackStack()
            }
        }
    }
}
