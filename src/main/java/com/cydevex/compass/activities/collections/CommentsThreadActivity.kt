/*
 * Shows a comments thread: reads the screen's navigation arguments, takes the nav data out of them
 * on first use, and on a fresh start fills the container with a CommentsThreadFragment built from
 * the intent extras and that nav data.
 */
package com.cydevex.compass.activities.collections

import android.os.Bundle
import androidx.navigation.navArgs
import com.cydevex.compass.R
import com.cydevex.compass.activities.BaseActivity
import com.cydevex.compass.fragments.collections.CommentsThreadFragment
import com.cydevex.router.models.nav.CommentsActivityNavData
import unnamed.CommentsThreadNavArgs
import unnamed.NavigationHost

class CommentsThreadActivity : BaseActivity(), NavigationHost {
    private val navArgsDelegate = navArgs<CommentsThreadNavArgs>()
    val navArgs: CommentsThreadNavArgs by navArgsDelegate

    /**
     * Deferred so the arguments are read only when the fragment is first created.
     */
    private val navDataDelegate = lazy { navArgs.navData }
    private val navData: CommentsActivityNavData by navDataDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comments_thread)
        // After recreation the fragment manager restores the earlier fragment itself, and
        // replacing it again would throw away its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.comments_fragment_container,
                    CommentsThreadFragment.newInstance(intent.extras, navData),
                    "fragment_tag_comments"
                )
                .commit()
        }
    }
}
