/*
 * Registers, on the owner's create, a picker launch under a fixed key that takes the IDs passed to
 * addClients plus this deal's ID. A person picked there goes to the callback stored by the latest
 * addClients call. The callback is dropped on destroy.
 */
package com.cydevex.compass.businessTracker.contracts

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import apiv3.gen.people.api.person.Person
import unnamed.AddClientContract

class AddClientToDeal(
    lifecycle: Lifecycle,
    private val registry: ActivityResultRegistry,
    private val dealId: String
) : DefaultLifecycleObserver {
    /**
     * Assigned only in onCreate, so calling addClients before the lifecycle reaches CREATED throws
     * because the lateinit is still unset.
     */
    private lateinit var getAddedClients: ActivityResultLauncher<ArrayList<String>>
    private var clientAddedCallback: ((Person) -> Unit)? = null

    init {
        lifecycle.addObserver(this)
    }

    fun addClients(
        input: ArrayList<String>,
        callback: (Person) -> Unit
    ) {
        clientAddedCallback = callback
        getAddedClients.launch(input)
    }

    companion object {
        private const val KEY = "add_single_client_to_deal"
    }

    override fun onCreate(owner: LifecycleOwner) {
        getAddedClients = registry.register(
            KEY,
            AddClientContract(dealId)
        ) { selectedPerson: Person? ->
            // The picker left without a pick gives no person.
            selectedPerson?.let { clientAddedCallback?.invoke(it) }
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clientAddedCallback = null
    }
}
