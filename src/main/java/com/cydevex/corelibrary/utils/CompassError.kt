package com.cydevex.corelibrary.utils

/**
 * What went wrong with a backend call: a message, a code (the HTTP status for an answer from the
 * backend, or an app code such as CompassErrorCodes.UNKNOWN_ERROR) and the cause, if any.
 */
class CompassError(
    val message: String?,
    val code: Int,
    val cause: Throwable?,
)
