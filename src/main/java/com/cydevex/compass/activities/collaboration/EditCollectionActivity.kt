package com.cydevex.compass.activities.collaboration

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.cydevex.compass.R
import unnamed.AppComponent

/**
 * The collection view's settings screen: hosts the edit collection screen (EditCollectionFragment,
 * in its own navigation host) for the collection the intent names by "collection_id",
 * "collection_name" and "owner_id" (the owner being the signed-in user makes it the owner's
 * screen). Saving, deleting or leaving finishes it with the result the collection view reads.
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
                "ownerId" to intent.getStringExtra("owner_id").orEmpty(),
                // The owner deletes the collection; anyone else leaves it.
                "isBoardOwner" to (intent.getStringExtra("owner_id") == AppComponent.from(this).viewModelFactory().sessionManager.user?.personId)
            )
        )
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commit()
    }
}
