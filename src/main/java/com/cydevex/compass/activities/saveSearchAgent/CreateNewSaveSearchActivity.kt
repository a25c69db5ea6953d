/*
 * Hosts the flow for creating a saved search from a SearchQuery passed in the launching intent,
 * placing CreateNewSaveSearchFragment in the main container. Both system back and the toolbar home
 * button go through abandonSearchCreation, which records an abandonment event and then either pops
 * one fragment back-stack entry or closes the activity.
 */
package com.cydevex.compass.activities.saveSearchAgent

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.savedSearchAgent.CreateNewSaveSearchFragment
import unnamed.AnalyticsHolder
import unnamed.NavigationHost

class CreateNewSaveSearchActivity : BaseActivity(), NavigationHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_save_search)

        // Without a SearchQuery extra the activity finishes, and the return exits onCreate itself
        // because run is inline, so no fragment or back callback is set up.
        val searchQuery = (intent.getSerializableExtra("search_query") as? SearchQuery)
            ?: run {
                finish()
                return
            }

        val newFragment = CreateNewSaveSearchFragment.newInstance(searchQuery)
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, newFragment)
            .commit()

        // Replaces default back handling, so every back press is tracked as an abandonment.
        onBackPressedDispatcher.addCallback(this@CreateNewSaveSearchActivity) {
            abandonSearchCreation()
        }
    }

    override fun shouldInterceptNavigation(): Boolean {
        return super<NavigationHost>.shouldInterceptNavigation()
    }

    override fun onNavigateUpRequested() {
        super<NavigationHost>.onNavigateUpRequested()
    }

    override fun onNavigateBack() {
        super<NavigationHost>.onNavigateBack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            abandonSearchCreation()
        }
        return super.onOptionsItemSelected(item)
    }

    fun abandonSearchCreation() {
        AnalyticsHolder.tracker?.track(
            "saved_search_create_abandoned",
            mapOf(
                "product" to "search"
            )
        )

        // With zero or one entry the activity finishes instead of emptying its container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

}
