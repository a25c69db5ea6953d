/*
 * Registers the pre-approval contract with the registry when the owner reaches onCreate, and
 * launches it with Unit input. Its result handler is empty, so callers get nothing back. Calling
 * launch before onCreate fails because the launcher is lateinit.
 */
package com.cydevex.compass.listingsV2.contracts

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.PreApprovedContracts

class GetPreApproved(lifecycle: Lifecycle, private val registry: ActivityResultRegistry) :
    DefaultLifecycleObserver {

    private lateinit var getPreApproved: ActivityResultLauncher<Unit>

    init {
        lifecycle.addObserver(this)
    }

    fun launch(
        input: Unit
    ) {
        getPreApproved.launch(input)
    }

    /**
     * This fixed key is the one the registry uses to deliver the result back after the owner is
     * recreated.
     */
    override fun onCreate(owner: LifecycleOwner) {
        getPreApproved =
            registry.register(
                "PRE_APPROVED",
                PreApprovedContracts()
            ) {
            }
    }

    companion object
}
