/*
 * True for a line containing a "DALVIK THREADS (n):" header, where n may be empty.
 */
package com.instabug.bganr

import kotlin.text.Regex

internal object DalvikThreadsHeaderFilter : (String) -> Boolean {

    override fun invoke(line: String) =
        line.contains(Regex("DALVIK THREADS \\(\\d*\\):")) == true
}
