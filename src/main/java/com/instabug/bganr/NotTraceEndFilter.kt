/*
 * True unless the line contains an end marker such as "----- end 123 -----".
 */
package com.instabug.bganr

import kotlin.text.Regex

internal object NotTraceEndFilter : (String) -> Boolean {

    override fun invoke(line: String) =
        line.contains(Regex("----- end \\d* -----")) != true
}
