/*
 * Lowercases a value and checks it against allowedValues, which must be set before use and hold
 * lowercase entries to match.
 */
package com.instabug.apm.networkinterception.sanitization

internal class LowercaseAllowListPredicate : (String) -> Boolean {
    lateinit var allowedValues: List<String>

    override fun invoke(value: String): Boolean =
        allowedValues.contains(value.lowercase())
}
