/*
 * Wraps the contact-creation activity result for a lifecycle owner. The constructor subscribes to
 * the lifecycle, and onCreate registers the launcher under a fixed key, so launch must not be
 * called before onCreate. launch stores the callback and then starts the contract, and the Boolean
 * result goes to whichever callback is stored. onDestroy clears that callback.
 */
package com.cydevex.compass.listingsV2.contracts

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import apiv3.gen.contactinfo.ContactInfo
import unnamed.ContactContracts

class CreateContact(lifecycle: Lifecycle, private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    private lateinit var createContact: ActivityResultLauncher<ContactInfo>
    private var callback: ((result: Boolean) -> Unit)? = null

    init {
        lifecycle.addObserver(this)
    }

    fun launch(
        contactInfo: ContactInfo,
        callback: (isSuccess: Boolean) -> Unit
    ) {
        // Only the most recent callback is kept, so an earlier pending launch gets its result
        // delivered to the newer callback.
        this.callback = callback
        createContact.launch(contactInfo)
    }

    override fun onCreate(owner: LifecycleOwner) {
        createContact =
            registry.register(
                "create_contact",
                ContactContracts()
            ) { callback?.invoke(it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callback = null
    }

    companion object
}
