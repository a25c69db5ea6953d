/*
 * Shows EmailComposeFragment for the list passed in the "listing_data" extra. If that extra is
 * missing or is not an ArrayList, it logs an error and finishes before any layout is set. The
 * fragment is added to the back stack, so system back and the toolbar home button both go through
 * navigateBack, which pops deeper fragments and finishes once only the first one remains.
 */
package com.cydevex.compass.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import com.cydevex.compass.R
import com.cydevex.compass.fragments.EmailComposeFragment
import unnamed.ErrorReporterProvider
import unnamed.NavigationHost

class EmailComposeActivity : BaseActivity(), NavigationHost {

    companion object {}

    override fun onEnterNavigation() {
        super.onEnterNavigation()
    }

    override fun onLeaveNavigation() {
        super.onLeaveNavigation()
    }

    override fun canNavigateBack(): Boolean {
        return super.canNavigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null both when the extra is missing and when it has another type.
        // The element types are not checked here.
        val listingShaIds = intent.getSerializableExtra("listing_data") as? ArrayList<*>

        if (listingShaIds == null) {
            // callingActivity is null unless this screen was started for a result, so the message
            // may name null.
            ErrorReporterProvider.reporter?.logError("listingShaIds is null from ${callingActivity?.className}")
            finish()
            return
        }

        setContentView(R.layout.activity_email_compose)

        showComposeFragment(listingShaIds)

        onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }
    }

    private fun navigateBack() {
        // The first compose fragment is itself a back-stack entry. With a count of 2, back pops to
        // that fragment; with a count of 1, back finishes the activity instead of leaving the
        // container empty.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> navigateBack()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showComposeFragment(shaIds: ArrayList<*>){
        // The cast is unchecked, so elements that are not String pairs fail only when the fragment
        // reads them.
        @Suppress("UNCHECKED_CAST")
        EmailComposeFragment.newInstance(shaIds as ArrayList<Pair<String, String>>).let {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl_container, it, "EmailComposeFragment")
                    .addToBackStack("EmailComposeFragment")
                    .commit()
        }
    }

}
