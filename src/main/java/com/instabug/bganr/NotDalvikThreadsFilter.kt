/*
 * The negation of the header check: true for a line with no "DALVIK THREADS (n):" header.
 */
package com.instabug.bganr

import kotlin.text.Regex

internal object NotDalvikThreadsFilter : (String) -> Boolean {

    override fun invoke(line: String) =
        line.contains(Regex("DALVIK THREADS \\(\\d*\\):")) != true
}
