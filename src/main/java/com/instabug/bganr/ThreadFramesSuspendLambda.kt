/*
 * Lazily yields one pair for each line in the thread block that starts with two spaces and "at".
 * The first element is the frame reformatted with a tab prefix and a trailing newline; the second
 * is the text inside its last parentheses.
 */
package com.instabug.bganr

import java.util.regex.Pattern

internal class ThreadFramesSuspendLambda(
    private val thread: ThreadObject,
) {

    suspend fun SequenceScope<Pair<String, String?>>.invoke() {
        val matcher =
            Pattern.compile(" {2}at (.*\\((.*)\\))")
                .matcher(thread.getThreadBlock())

        // Parsing failures end the sequence without propagating
        runCatching {
            while (matcher.find()) {
                // For example, the line "  at a.B.c(B.kt:5)" yields "\t at a.B.c(B.kt:5)\n" paired
                // with "B.kt:5".
                yield(
                    String.format(
                        "\t at %s\n",
                        matcher.group(1)
                    )
                            to matcher.group(2),
                )
            }
        }
    }
}
