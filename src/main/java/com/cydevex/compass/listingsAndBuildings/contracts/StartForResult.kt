/*
 * Lifecycle-bound helper that starts an Intent for a result through an ActivityResultRegistry
 * under a key the caller picks, and hands back the result's extras. The observer is added at
 * construction, and onCreate registers the launcher. launch saves the callback before starting the
 * Intent, and onDestroy clears the callback.
 */
package com.cydevex.compass.listingsAndBuildings.contracts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class StartForResult(lifecycle: Lifecycle, private val registry: ActivityResultRegistry, private val key:String, private val resultCode:Int = Activity.RESULT_OK) : DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    private var callback: ((Bundle?) -> Unit)? = null

    fun launch(input: Intent, callback: (output:Bundle?) -> Unit) {
        this.callback = callback
        launcher.launch(input)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callback = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Extras pass through only when the returned code equals resultCode, which defaults to
        // RESULT_OK. Any other code, such as RESULT_CANCELED, yields null, as does a result with
        // no data Intent.
        launcher = registry.register(key,
            ActivityResultContracts.StartActivityForResult()) { result ->
            callback?.invoke(result.data?.extras.takeIf { result.resultCode == resultCode })
        }
    }

}
