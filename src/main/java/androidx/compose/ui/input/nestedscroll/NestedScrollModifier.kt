package androidx.compose.ui.input.nestedscroll

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import com.instabug.library.e36

/**
 * Hooks [connection] into nested scrolling for this modifier.
 *
 * @param connection nested connection to hook into the scroll pipeline
 * @param dispatcher optional dispatcher for this modifier. If `null` is provided, an internal
 * instance will be created.
 */
fun Modifier.nestedScroll(
    connection: e36,
    dispatcher: NestedScrollDispatcher? = null
): Modifier =
    composed(
        inspectorInfo = debugInspectorInfo {
            name = "nestedScroll"
            properties["connection"] = connection
            // The dispatcher is listed only when the caller passed one in.
            if (dispatcher != null) {
                properties["dispatcher"] = dispatcher
            }
        }
    ) {
        val scope = rememberCoroutineScope()
        // A dispatcher created here is remembered, so it survives recomposition.
        val actualDispatcher = dispatcher ?: remember { NestedScrollDispatcher() }
        // Rebuilt only when the connection, dispatcher or scope changes; otherwise the same
        // instance is reused.
        val modifierLocal = remember(connection, actualDispatcher, scope) {
            NestedScrollModifierLocal(actualDispatcher, connection, scope)
        }
        modifierLocal
    }
