/*
 * Returns true for empty strings and for strings made only of whitespace.
 */
package com.instabug.bganr

internal object BlankCheckReference : (String) -> Boolean {
    override operator fun invoke(value: String): Boolean =
        value.isBlank()
}
