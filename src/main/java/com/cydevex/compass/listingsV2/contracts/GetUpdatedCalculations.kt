/*
 * Launches the payment-calculation contract with a CustomizedCalculation and passes the resulting
 * PaymentCalculations to a callback. The launcher is registered in onCreate under a fixed key, so
 * launch works only after that. launch saves the callback before starting the contract. onDestroy
 * clears the callback, so a result that arrives after destruction is dropped.
 */
package com.cydevex.compass.listingsV2.contracts

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cydevex.compass.models.listings.PaymentCalculations
import unnamed.CalculationsContracts
import unnamed.CustomizedCalculation

class GetUpdatedCalculations(lifecycle: Lifecycle, private val registry: ActivityResultRegistry) :
    DefaultLifecycleObserver {

    private lateinit var getUpdatedCalculations: ActivityResultLauncher<CustomizedCalculation>
    private var callback: ((result: PaymentCalculations) -> Unit)? =
        null

    init {
        lifecycle.addObserver(this)
    }

    fun launch(
        input: CustomizedCalculation,
        callback: (result: PaymentCalculations) -> Unit
    ) {
        this.callback = callback
        getUpdatedCalculations.launch(input)
    }

    override fun onCreate(owner: LifecycleOwner) {
        getUpdatedCalculations =
            registry.register(
                "update_payment_calculations",
                CalculationsContracts()
            ) {
                // While the callback is null, either before any launch or after onDestroy, the
                // result is silently ignored.
                callback?.invoke(it)
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callback = null
    }

    companion object
}
