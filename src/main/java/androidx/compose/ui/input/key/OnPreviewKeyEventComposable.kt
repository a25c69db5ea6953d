package androidx.compose.ui.input.key

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instabug.library.lr4

internal class OnPreviewKeyEventComposable {
    /**
     * Read when composed() runs, so set it before composing.
     */
    public var onKeyEvent: ((KeyEvent) -> Boolean)? = null

    // the handler is passed as the preview handler only
    @Composable
    fun Modifier.composed(): Modifier =
        lr4(null, onKeyEvent)

}
