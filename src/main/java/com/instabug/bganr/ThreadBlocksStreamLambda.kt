package com.instabug.bganr

import java.io.InputStream

/**
 * Feeds the lines of the trace's "DALVIK THREADS" section, up to the trace end,
 * to [threadBlocks], which yields the thread blocks.
 */
internal fun threadBlocksSequence(stream: InputStream, threadBlocks: TraceStreamParser): Sequence<ThreadBlock> =
    sequence {
        // Each kept line is appended to blockBuilder before emitBlocks sees it. Neither the header
        // line nor the end marker reaches the parser.
        stream.bufferedReader().use { reader ->
            reader
                .lineSequence()
                .dropWhile(NotDalvikThreadsFilter)
                .takeWhile(NotTraceEndFilter)
                .filterNot(DalvikThreadsHeaderFilter)
                .onEach(threadBlocks.blockBuilder::appendLine)
                .forEach { line ->
                    with(threadBlocks) { emitBlocks(line) }
                }
        }
    }
