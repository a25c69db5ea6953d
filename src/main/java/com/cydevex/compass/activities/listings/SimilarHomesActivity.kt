/*
 * Wraps SimilarHomesFragment in a container layout and forwards the listing id, property id,
 * sold-homes flag and agent flag from the intent as the fragment's arguments.
 */
package com.cydevex.compass.activities.listings

import android.os.Bundle
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.listings.SimilarHomesFragment
import unnamed.NavigationHost

class SimilarHomesActivity : BaseActivity(), NavigationHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_similar_homes)
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // -1 stands for "no property id" and is passed on as null, so a real id of -1 can't be
        // forwarded.
        val propertyId = intent.getLongExtra("property_id", -1L)
        // This runs only on first creation; on recreation the restored fragment is kept.
        // showFilter follows the is_agent flag.
        transaction.replace(R.id.fl_container, SimilarHomesFragment.newInstance(
            listingIdSha = intent.getStringExtra("listing_id"),
            propertyId = if (propertyId != -1L) propertyId else null,
            isSoldHomes = intent.getBooleanExtra("isSoldHomes", false),
            isAgent = intent.getBooleanExtra("is_agent", false)
        ))
        transaction.commit()
    }
}
