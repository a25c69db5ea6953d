/*
 * Asks the manager to process every screenshot after the first, passing onComplete through
 * unchanged. The list must be non-empty, because subList(1, size) needs size to be at least one.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import unnamed.ScreenshotTarget

internal class ScreenshotSublistAction(
    private val manager: ScreenshotManager,
    private val activity: Activity,
    private val screenshots: List<ScreenshotTarget>,
    private val onComplete: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        with(manager) {
            processScreenshots(activity, screenshots.subList(1, screenshots.size), onComplete)
        }
    }
}
