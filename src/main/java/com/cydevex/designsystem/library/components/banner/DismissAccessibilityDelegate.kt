/*
 * Adds a click action labelled "dismiss banner" to the dismiss icon's accessibility node and
 * reports the node's class as a button, after the base delegate has filled in its own information.
 * Banner installs this delegate on its dismiss icon during construction.
 */
package com.cydevex.designsystem.library.components.banner

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

class DismissAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info?.addAction(
            AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                "dismiss banner"
            )
        )
        info?.className = "android.widget.Button"
    }
}
