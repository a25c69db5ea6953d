package com.cydevex.compass.fragments.collections

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cydevex.router.models.nav.CollectionFragmentNavData

/**
 * The collection screen's arguments: the board to show (and what to open on it) under "data";
 * null when the screen was opened with plain arguments (board_id, board_title, ...) instead.
 */
data class CollectionFragmentArgs(
    val data: CollectionFragmentNavData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionFragmentArgs {
            bundle.setClassLoader(CollectionFragmentArgs::class.java.classLoader)
            @Suppress("DEPRECATION")
            return CollectionFragmentArgs(bundle.getParcelable<CollectionFragmentNavData>("data"))
        }
    }
}
