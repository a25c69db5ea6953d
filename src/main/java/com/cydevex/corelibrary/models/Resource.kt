package com.cydevex.corelibrary.models

import com.cydevex.corelibrary.utils.CompassException

data class Resource(
    val status: Status,
    val data: Any? = null,
    val error: Throwable? = null
) {
    /**
     * True only when the error is a CompassException whose response code is 403. A null or other
     * error gives false.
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
        fun success(data: Any?): Resource = Resource(Status.SUCCESS, data)

        fun error(error: Throwable?, data: Any? = null): Resource = Resource(Status.ERROR, data, error)

        fun loading() = Resource(Status.LOADING)
    }
}
