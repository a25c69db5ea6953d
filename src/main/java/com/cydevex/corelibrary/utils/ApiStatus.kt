package com.cydevex.corelibrary.utils

/** Where a single request stands: not sent yet, under way, answered, or failed. */
enum class ApiStatus {
    IDLE,
    PENDING,
    SUCCESS,
    FAIL
}
