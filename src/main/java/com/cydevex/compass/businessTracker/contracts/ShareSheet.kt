/*
 * Wraps a share activity launch that is registered when the lifecycle owner is created and
 * unregistered when it is destroyed. share stores the callback and then launches with the request.
 * Every ShareResult reaches the stored callback without any null filter.
 */
package com.cydevex.compass.businessTracker.contracts

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cydevex.compass.sharing.dto.ShareSheetRequestDto
import unnamed.ShareContract
import unnamed.ShareResult

class ShareSheet(
    lifecycle: Lifecycle,
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {
    private lateinit var getAddedClients: ActivityResultLauncher<ShareSheetRequestDto>
    private var shareCallback: ((ShareResult) -> Unit)? = null

    init {
        lifecycle.addObserver(this)
    }

    fun share(
        input: ShareSheetRequestDto,
        callback: (ShareResult) -> Unit
    ) {
        shareCallback = callback
        getAddedClients.launch(input)
    }

    companion object {
        private const val KEY = "share_sheet"
    }

    override fun onCreate(owner: LifecycleOwner) {
        getAddedClients = registry.register(
            KEY,
            ShareContract()
        ) { result: ShareResult ->
            shareCallback?.invoke(result)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Frees the registry entry held under the key, so launch must not be called after this
        // point.
        getAddedClients.unregister()
        shareCallback = null
    }
}
