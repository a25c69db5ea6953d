/*
 * Severity levels whose enum names become the "level" log attribute.
 */
package com.cydevex.corelibrary.services.logging

enum class RUMLogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
