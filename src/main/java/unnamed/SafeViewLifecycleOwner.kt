package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The fragment's view lifecycle while it has a view, else the fragment itself. */
fun Fragment.safeViewLifecycleOwner(): LifecycleOwner =
    try {
        viewLifecycleOwner
    } catch (e: IllegalStateException) {
        this
    }

/** The scope of safeViewLifecycleOwner: cancelled when that lifecycle is destroyed. */
fun Fragment.safeLifecycleScope(): CoroutineScope = safeViewLifecycleOwner().lifecycleScope
