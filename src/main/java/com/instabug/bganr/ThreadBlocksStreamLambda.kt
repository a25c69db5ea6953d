package com.instabug.bganr

import java.io.InputStream

/**
 * Feeds the lines of the trace's "DALVIK THREADS" section, up to the trace end,
 * to [threadBlocks], which yields the thread blocks.
 */
internal fun threadBlocksSequence(stream: InputStream, threadBlocks: TraceStreamParser): Sequence<ThreadBlock> =
    sequence<String> {
        // Each kept line is appended to threadBlockBuilder before flushBlocks sees it. Neither the header
        // line nor the end marker reaches the parser.
        stream.bufferedReader().use { reader ->
            reader
                .lineSequence()
                .dropWhile(NotDalvikThreadsFilter)
                .takeWhile(NotTraceEndFilter)
                .filterNot(DalvikThreadsHeaderFilter)
                .onEach(threadBlocks.threadBlockBuilder::appendLine)
                .forEach { line ->
                    with(threadBlocks) { flushBlocks(line) }
                }
        }
    }.map(ThreadBlockFactoryReference)
