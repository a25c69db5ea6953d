/*
 * Holds a replaceable static log-saving function whose default takes an activity name, JSON text
 * and a checkpoint position, and discards them.
 */
package com.cydevex.corelibrary.database.customLogger

import com.cydevex.corelibrary.customLogger.logger.BeforeAfter

abstract class CustomLoggerDatabase {
    companion object {
        // Stubbable function
        @JvmStatic
        var saveLogFn =
            { activityName: String, jsonData: String, beforeAfter: BeforeAfter ->
                // no-op
            }
    }
}
