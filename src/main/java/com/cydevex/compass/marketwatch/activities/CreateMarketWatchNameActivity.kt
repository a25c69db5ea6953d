/*
 * Hosts CreateMarketWatchNameFragment, the screen for naming a new market watch. It reads the
 * search query and time frame passed in the intent and hands both to the fragment.
 */
package com.cydevex.compass.marketwatch.activities

import android.os.Bundle
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.marketwatch.fragments.CreateMarketWatchNameFragment
import unnamed.NavigationHost

class CreateMarketWatchNameActivity : BaseActivity(), NavigationHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_market_watch_name)

        // A missing extra, or one of another type, falls back to an empty SearchQuery.
        val searchQuery = intent.getSerializableExtra("search_query") as? SearchQuery
            ?: SearchQuery()
        val timeframe: String? = intent.getStringExtra("time_frame")
        // After recreation the fragment manager restores the fragment, so a new one is added only
        // on first creation.
        if (savedInstanceState == null) {
            val fragment = CreateMarketWatchNameFragment.newInstance(searchQuery, timeframe)
            // Add the fragment to the main container
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, fragment)
                .commit()
        }
    }

    override fun onBackPressed() {
        // The activity is finished once one back-stack entry or fewer is left.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        // Back always plays the slide-out-right animation, whether a fragment was popped or the
        // activity finished.
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_right)
    }
}
