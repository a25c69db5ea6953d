/*
 * Lists the ways a tracking feature can be switched on, each matched by its value string.
 */
package com.cydevex.compass.privacy

enum class TrackingEnablingMode(val value: String) {
    ENABLED("enabled"),
    CPRA("cpra"),
    DISABLED("disabled")
}
