package com.cydevex.corelibrary.utils

import java.net.InetAddress

object NetworkOffLineError : Exception() {

    /**
     * Returns this object instead of e only when the lookup fails and e's class name contains one
     * of ignoredPrefixes; otherwise returns e unchanged.
     */
    fun mapToOfflineError(e: Throwable): Throwable {
        return if (isInternetReachable()) {
            val throwableName = e::class.java.name
            if (ignoredPrefixes.any { throwableName.contains(it) }) {
                this
            } else {
                e
            }
        } else {
            e
        }
    }

    private val ignoredPrefixes = listOf(
        "java.net.",
        "javax.net.",
        "java.io.IOException"
    )

    // Returns true only when the host lookup throws; a successful lookup yields false.
    fun isInternetReachable(): Boolean {
        return runCatching { InetAddress.getByName("www.google.com").equals("") }.getOrDefault(true)
    }

}
