/*
 * Sets the inspector entry's name to "onPreviewKeyEvent" when invoked.
 */
package androidx.compose.ui.input.key

import androidx.compose.ui.platform.InspectorInfo

class OnPreviewKeyEventInspector : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = "onPreviewKeyEvent"
    }

}
