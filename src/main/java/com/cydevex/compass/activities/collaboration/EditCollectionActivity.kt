package com.cydevex.compass.activities.collaboration

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R

/**
 * The collection view's settings screen: hosts the edit collection screen (EditCollectionFragment,
 * in its own navigation host) for the collection the intent names by "collection_id",
 * "collection_name" and "owner_id".
 */
class EditCollectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val host = NavHostFragment.create(
            R.navigation.edit_collection_nav,
            bundleOf(
                "board_id" to intent.getStringExtra("collection_id").orEmpty(),
                "board_name" to intent.getStringExtra("collection_name").orEmpty(),
                "ownerId" to intent.getStringExtra("owner_id").orEmpty()
            )
        )
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commit()
    }
}
