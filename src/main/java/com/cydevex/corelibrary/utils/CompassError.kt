package com.cydevex.corelibrary.utils

/**
 * An error the backend or the app reports: a readable message, the HTTP status or CompassErrorCodes
 * code, and the failure that led to it, if any.
 */
data class CompassError(
    val message: String?,
    val code: Int,
    val cause: Throwable?
)
