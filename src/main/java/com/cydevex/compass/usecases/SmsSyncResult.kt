package com.cydevex.compass.usecases

/**
 * The outcome of an SMS call whose answer is saved on the device: hasError is set when the server
 * answered with an error.
 */
class SmsSyncResult {
    var hasError: Boolean = false
}
