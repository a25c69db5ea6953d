package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import com.instabug.library.lr4

/**
 * Returns a modifier that hands key events to [onKeyEvent].
 */
public fun Modifier.onKeyEvent(onKeyEvent: (KeyEvent) -> Boolean): Modifier =
    composed(inspectorInfo = debugInspectorInfo { name = "onKeyEvent" }) {
        // The handler goes in the first argument; the preview slot stays null.
        lr4(onKeyEvent, null)
    }
