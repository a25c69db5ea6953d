/*
 * Hosts EditMarketWatchFragment for the market watch whose ID comes in the intent extra
 * market_watch_id. Back navigation pops fragments until one back-stack entry is left, then
 * finishes.
 */
package com.cydevex.compass.marketwatch.activities

import android.os.Bundle
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.marketwatch.fragments.EditMarketWatchFragment
import unnamed.NavigationHost

class EditMarketWatchActivity : BaseActivity(), NavigationHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_market_watch)

        val marketWatchId: String? = intent.getStringExtra("market_watch_id")
        // Without an ID there is nothing to edit. The activity closes before any fragment is
        // created.
        if(marketWatchId == null) {
            finish()
            return
        }

        // A recreated activity keeps the fragment restored with it, and the name being edited.
        if (savedInstanceState == null) {
            val fragment = EditMarketWatchFragment.newInstance(marketWatchId)
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, fragment)
                .commit()
        }
    }

    override fun onBackPressed() {
        // If more than one entry is on the back stack, Back pops one and the activity stays open.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        // The slide-out-right transition plays on every Back press, whether it popped a fragment
        // or finished the activity.
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_right)
    }
}
