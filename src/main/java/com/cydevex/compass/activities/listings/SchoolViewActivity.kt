/*
 * Shows the schools passed in the intent through SchoolsViewUI, starting at the given index. If
 * the "schools" extra is missing or of another type, an error is logged when a reporter is set and
 * the activity finishes, and the return leaves onCreate before any view is built. Otherwise the UI
 * becomes the content view and its toolbar becomes the action bar with a back arrow. The filter
 * labels are updated last, once the views exist.
 */
package com.cydevex.compass.activities.listings

import android.os.Bundle
import android.view.MenuItem

import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import unnamed.ErrorReporterProvider
import apiv3.gen.listingtranslation.processedlisting.SchoolInfo
import org.jetbrains.anko.setContentView
import unnamed.NavigationHost

import java.util.ArrayList

class SchoolViewActivity : BaseActivity(), NavigationHost {

    override fun shouldInterceptNavigation(): Boolean {
        return super.shouldInterceptNavigation()
    }

    override fun onNavigateUpRequested() {
        super.onNavigateUpRequested()
    }

    override fun onNavigateBack() {
        super.onNavigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val schoolsList = (intent.getSerializableExtra("schools") as? ArrayList<SchoolInfo>)
                ?: run {
                    ErrorReporterProvider.reporter?.apply {
                        this.logError("schools is null from ${callingActivity?.className}")
                    }
                    finish()
                    return
                }
        val schoolsIndex = intent.getSerializableExtra("schools_index") as Int

        val schoolsViewUI = SchoolsViewUI(this, schoolsList, schoolsIndex)
        schoolsViewUI.setContentView(this)
        setSupportActionBar(schoolsViewUI.toolbar)
        supportActionBar?.apply {
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue)
        }

        schoolsViewUI.updateFilterLabels()
    }

    /**
     * Home acts as back, and the event then still reaches the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
