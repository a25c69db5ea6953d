/*
 * Hosts ClientCreateCollectionFragment in this activity's container and passes it the launching
 * intent's extras as they are.
 */
package com.cydevex.compass.clientDashboard.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cydevex.compass.clientDashboard.fragments.ClientCreateCollectionFragment
import unnamed.ActivityClientCreateCollectionBinding

class ClientCreateCollectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityClientCreateCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing fragment, and replacing it again would discard that restored
        // instance and its state.
        if (savedInstanceState == null) {
            val tx = supportFragmentManager.beginTransaction()
            tx.replace(
                binding.fragmentContainer.id,
                ClientCreateCollectionFragment.newInstance(intent.extras),
                "ClientCreateCollectionFragment"
            )
            tx.commit()
        }
    }
}
