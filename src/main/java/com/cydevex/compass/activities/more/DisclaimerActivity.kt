/*
 * Shows a disclaimer screen that uses a toolbar taken from a bound navigation presenter, with a
 * close icon in the up position; tapping that icon finishes the activity.
 */
package com.cydevex.compass.activities.more

import android.os.Bundle
import android.view.MenuItem
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import unnamed.NavigationHost
import unnamed.NavigationPresenter
import unnamed.PresenterBinder

class DisclaimerActivity : BaseActivity(), NavigationHost {

    @JvmField
    val presenter = NavigationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PresenterBinder.bind(presenter, this)
        // The presenter's toolbar is read only after the bind call above, then installed as the
        // support action bar.
        setSupportActionBar(presenter.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_blue_close)
        }
    }

    /**
     * The home item finishes the activity but still goes on to the superclass, whose result is
     * returned in both branches.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            super.onOptionsItemSelected(item)
        } else {
            super.onOptionsItemSelected(item)
        }
}
