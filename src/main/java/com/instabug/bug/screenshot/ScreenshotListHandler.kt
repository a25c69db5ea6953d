/*
 * Given a screenshot list, asks the manager to process it for the activity. The callback passed to
 * that processing step captures the target screenshot, and the capture's own callback then saves
 * that target.
 */
package com.instabug.bug.screenshot

import android.app.Activity
import unnamed.ScreenshotTarget

internal class ScreenshotListHandler(
    private val manager: ScreenshotManager,
    private val activity: Activity,
    private val target: ScreenshotTarget,
) : Function1<List<ScreenshotTarget>, Unit> {
    override fun invoke(screenshots: List<ScreenshotTarget>) {
        with(manager) {
            processScreenshots(activity, screenshots) {
                captureScreenshot(activity, target) {
                    saveScreenshot(target)
                }
            }
        }
    }
}
