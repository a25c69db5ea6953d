/*
 * Installs a crash handler through CrashHandlerInstaller and can put back the uncaught-exception
 * handler saved before installation, with an atomic flag set by enable and cleared by disable.
 */
package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

class CrashReporter(
    private val sdkCore: SdkCore,
) {
    private val isInstalled = AtomicBoolean(false)
    private var previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    fun enable(context: Context) {
        installHandler(context)
        isInstalled.set(true)
    }

    fun restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    fun installHandler(context: Context) {
        // Saved here, so restoreDefaultHandler puts back whatever handler was set at the latest
        // install.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        CrashHandlerInstaller(sdkCore, context).install()
    }

    fun disable() {
        restoreDefaultHandler()
        isInstalled.set(false)
    }

    companion object
}
