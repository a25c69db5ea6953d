package com.cydevex.corelibrary.utils

import java.net.InetAddress

object NetworkOffLineError : Exception() {

    /**
     * Returns this object instead of e only when the lookup fails and e's class name contains one
     * of networkExceptionNames; otherwise returns e unchanged.
     */
    fun mapToOfflineError(e: Throwable): Throwable {
        return if (isInternetUnreachable()) {
            val throwableName = e::class.java.name
            if (networkExceptionNames.any { throwableName.contains(it) }) {
                this
            } else {
                e
            }
        } else {
            e
        }
    }

    private val networkExceptionNames = listOf(
        "java.net.",
        "javax.net.",
        "java.io.IOException"
    )

    // Returns true only when the host lookup throws; a successful lookup yields false.
    fun isInternetUnreachable(): Boolean {
        return runCatching { InetAddress.getByName("www.google.com").equals("") }.getOrDefault(true)
    }

}
