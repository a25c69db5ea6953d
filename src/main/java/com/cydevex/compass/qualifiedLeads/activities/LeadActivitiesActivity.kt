/*
 * Shows the activity fragment for the contact whose id arrives in the intent extra "contact_id".
 * When that id is missing or empty, the screen logs a warning and closes before any layout is set.
 */
package com.cydevex.compass.qualifiedLeads.activities

import android.os.Bundle
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.contacts.AboutContactActivityFragment
import android.util.Log
import unnamed.NavigationHost

class LeadActivitiesActivity : BaseActivity(), NavigationHost {

    var contactId: String = ""
    var profileType: String = "contact"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactId = intent.getStringExtra("contact_id") ?: ""
        if (contactId.isEmpty()) {
            Log.w("LeadActivitiesActivity", "Contact ID is null from: ${callingActivity?.className}")
            // The return matters because finish() does not stop onCreate, and the layout and
            // fragment would still be set up.
            finish()
            return
        }
        profileType = intent.getStringExtra("profile_type") ?: "contact"
        setContentView(R.layout.activity_lead_activities)
        // The fragment is added to the back stack, so the first back press pops it.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.activities_container,
                AboutContactActivityFragment.newInstance(contactId),
                "AboutContactActivityFragment"
            )
            .addToBackStack("AboutContactActivityFragment")
            .commit()
    }

    /**
     * super only pops the fragment pushed in onCreate, which leaves the container empty, so
     * finish() closes the screen on that same press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
