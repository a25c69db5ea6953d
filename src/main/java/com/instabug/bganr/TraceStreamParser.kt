/*
 * Splits a trace stream into thread-block strings, closing a block at each blank line and yielding
 * any remainder once the stream ends.
 */
package com.instabug.bganr

import java.io.InputStream

class TraceStreamParser {
    internal val threadBlockBuilder = StringBuilder()

    /**
     * The shared builder holds the partial block, so the sequence is limited to a single pass.
     */
    fun readTrace(traceStream: InputStream): Sequence<String> = sequence {
        traceStream.bufferedReader().lineSequence()
            .forEach { line ->
                threadBlockBuilder.append(line).append('\n')
                flushBlocks(line)
            }
        if (threadBlockBuilder.isNotEmpty()) {
            yield(threadBlockBuilder.toString())
            threadBlockBuilder.clear()
        }
    }.constrainOnce()

    internal suspend fun SequenceScope<String>.flushBlocks(threadBlock: String) {
        // Only a blank line closes the current thread block
        if (!threadBlock.isBlank()) {
            return
        }

        // The blank line was appended before this point, so each yielded block ends with that
        // line's newline.
        yield(threadBlockBuilder.toString())
        threadBlockBuilder.clear()
    }
}
