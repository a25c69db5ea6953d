package com.cydevex.compass.sharing.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R

/**
 * The share sheet's screen (opened through ShareContract): a navigation host on share_sheet_nav,
 * whose share sheet gets the request under [EXTRA_REQUEST] and whose sheets share the host's view
 * model.
 */
class ShareSheetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_sheet)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.share_sheet_nav, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(R.id.share_sheet_host, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    companion object {
        /** The key ShareSheetFragment reads its request under. */
        const val EXTRA_REQUEST = "ss_reques_dto"
    }
}
