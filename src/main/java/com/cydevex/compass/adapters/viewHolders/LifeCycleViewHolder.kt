package com.cydevex.compass.adapters.viewHolders

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder with a lifecycle of its own: resumed while its view is attached to the window,
 * created otherwise, so what a row observes updates only while the row shows. The adapter calls
 * markAttach and markDetach from its attach and detach callbacks.
 */
abstract class LifeCycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {

    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }

    override val lifecycle: Lifecycle
        get() = registry

    fun markAttach() {
        registry.currentState = Lifecycle.State.RESUMED
    }

    fun markDetach() {
        registry.currentState = Lifecycle.State.CREATED
    }
}
