/*
 * Pairs a load state with optional data and error, built through the companion factories; empty()
 * and success(null) produce equal values, SUCCESS with no data.
 */
package com.cydevex.corelibrary.models

import com.cydevex.corelibrary.utils.CompassException

data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val error: Throwable? = null
) {
    /**
     * True only for a CompassException whose nested error code is 403, HTTP Forbidden.
     */
    val isForbidden: Boolean get() =
        error != null
            && error is CompassException
            && error.error.code == 403

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(error: Throwable?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, error)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING)

        /** No answer yet and nothing asked: a success that holds no data. */
        fun <T> empty(): Resource<T> = Resource(Status.SUCCESS)
    }
}
