/*
 * Enumerates error codes, each carrying an integer value.
 */
package com.cydevex.corelibrary.constants

enum class CompassErrorCodes(val code: Int) {
    UNKNOWN_ERROR(-1)
}
