/*
 * Custom RUM action kinds with their string names "log" and "metric".
 */
package com.cydevex.corelibrary.services.logging

enum class RUMCustomUserActionType(val value: String) {
    LOG("log"),
    METRIC("metric")
}
