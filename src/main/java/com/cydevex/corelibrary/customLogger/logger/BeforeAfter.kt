package com.cydevex.corelibrary.customLogger.logger

/**
 * Checkpoint position of a custom log entry: BEFORE or AFTER.
 */
enum class BeforeAfter {
    /**
     * Declaration order fixes ordinals: BEFORE is 0, AFTER is 1.
     */
    BEFORE, AFTER
}
