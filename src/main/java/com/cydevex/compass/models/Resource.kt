/*
 * Pairs a load status with optional data or error, both null by default.
 */
package com.cydevex.compass.models

data class Resource(val status: Status, val data: Any? = null, val error: Throwable? = null) {
    companion object {}

    enum class Status {
        SUCCESS, ERROR, LOADING
    }
}
