/*
 * Parses one thread block of a text thread dump. It reads the quoted name, priority, tid and state
 * from the block's first line and collects every line starting with "at " as a frame.
 * buildStackTrace joins frames up to a limit and counts the rest. toErrorJson and toThreadJson
 * combine that text with parseThreadInfo into JSON. isMainThread and isTerminated share one lazily
 * built matcher, while parseThreadInfo builds a fresh one on each call.
 */
package com.instabug.bganr

import java.util.regex.Matcher
import org.json.JSONObject

class ThreadBlock(private val threadBlock: String) {
    /**
     * find() runs once, on first use; if the header does not match, group() throws
     * IllegalStateException, which callers turn into false via runCatching.
     */
    private val attrsMatcher: Matcher by lazy {
        "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
            .toPattern()
            .matcher(threadBlock)
            .apply { find() }
    }

    /**
     * Returns the joined frame text plus the count of frames past the limit; with the default
     * Int.MAX_VALUE nothing is dropped.
     */
    fun buildStackTrace(limit: Int = Int.MAX_VALUE, header: String? = null): Pair<String, Int> {
        // Global frames counter
        var frama = 0

        return buildString {
            // Add the header if there is one
            header?.let { append(it).append('\n') }

            // The sequence is lazy, so each frame passes onEach before filter and frama is its
            // 1-based index; for 5 frames and limit 3, frames 1–3 are kept, frama ends at 5 and 2
            // are reported dropped.
            getStackFrames()
                // Count every frame, including the dropped ones
                .onEach { frama++ }
                // Keep only the frames within the limit
                .filter { frama <= limit }
                .forEach { append(it.first) }
        }
            // Calculate the number of omitted frames
            .let { Pair(it, (frama - limit).takeIf { it > 0 } ?: 0) }
    }

    /**
     * The error stack trace has the exception text as its first line and no frame limit; location
     * is omitted when there are no frames.
     */
    fun toErrorJson(message: String, exception: String): JSONObject = JSONObject().apply {
        put("thread", parseThreadInfo())

        put("error", JSONObject().apply {
            put("name", message)
            put("exception", exception)
            put("stackTrace", buildStackTrace(header = exception).first)
            getLocation()?.let { put("location", it) }
        })
    }

    fun toThreadJson(
        isAppMainThreadToCheck: Boolean,
        limit: Int
    ): JSONObject = JSONObject().apply {
        val threadInfoJson = parseThreadInfo()

        val (stackTrace, droppedFrames) = buildStackTrace(limit)

        threadInfoJson.apply {
            // True only when the thread name equals "main", ignoring case, and the caller says the
            // app's main thread should be checked.
            put("isMain", isMainThread() && isAppMainThreadToCheck)
            put("isCrashing", false)
            put("stackTrace", stackTrace)
            put("droppedFrames", droppedFrames)
        }

        put("thread", threadInfoJson)
    }

    /**
     * Uses the first frame's text inside the parentheses: any value with a colon is kept as is,
     * such as "B.java:10"; "Native Method" becomes "Native Method:-2" and anything else gets
     * ":-1".
     */
    fun getLocation(): String? {
        return getStackFrames().firstOrNull()?.second?.let {
            if ("(.*):(.*)".toRegex().matches(it)) it
            // Default line number if no file position is found
            else "$it:${when {
                it.equals("Native Method", true) -> -2
                else -> -1
            }}"
        }
    }

    // Pairs of (frame text, location inside the parentheses)
    fun getStackFrames(): Sequence<Pair<String, String>> = sequence {
        for (line in threadBlock.lineSequence()) {
            val frame = line.trim()
            if (frame.startsWith("at ")) {
                // For "at a.B.c(B.java:10)" the location is "B.java:10"; without parentheses the
                // whole trimmed line is used.
                yield(Pair(frame + '\n', frame.substringAfterLast('(').substringBeforeLast(')')))
            }
        }
    }

    /**
     * Each key is written only if its group matched and parses; when the header does not match,
     * runCatching swallows the exception and the keys are left out. For a first line of "main"
     * prio=5 tid=1 Runnable (name quoted), this gives threadName main, threadPriority 5, threadId
     * 1 and threadState Runnable.
     */
    fun parseThreadInfo(): JSONObject = JSONObject().apply {
        // group(3) = "(?: tid=(\\d+))*"
        "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
            .toPattern()
            .matcher(threadBlock)
            .apply { find() }
            .runCatching {
                group(1)?.let { name ->
                    put("threadName", name)
                }
                group(3)?.let { tid ->
                    tid.toLongOrNull()?.let { put("threadId", it) }
                }
                group(2)?.let { prio ->
                    prio.toIntOrNull()?.let { put("threadPriority", it) }
                }
                group(4)?.let { state ->
                    put("threadState", state)
                }
            }

        "group=\"(.*)\""
            .toPattern()
            .matcher(threadBlock)
            .apply { find() }
            .runCatching {
                // The group name goes in a nested object under threadGroup, taken from the first
                // group="…" found anywhere in the block.
                group(1)?.let { group ->
                    put("threadGroup", JSONObject().apply {
                        put("name", group)
                    })
                }
            }
    }

    fun isMainThread(): Boolean =
        attrsMatcher.runCatching { group(1)?.equals("main", true) ?: false }.getOrDefault(false)

    /**
     * Compares the header's state word to "TERMINATED", ignoring case; a missing state or a failed
     * match gives false.
     */
    fun isTerminated(): Boolean = attrsMatcher.runCatching {
        group(4)?.equals(Thread.State.TERMINATED.name, true) ?: false
    }.getOrDefault(false)
}
