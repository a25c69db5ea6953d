package com.instabug.bganr

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Matches the thread header line: name, priority, tid and state
 */
internal class ThreadHeaderMatcherProvider(private val thread: ThreadBlock) : () -> Matcher {

    /**
     * find() has already run, so groups are readable on a match. For example, "main" prio=5 tid=1
     * Native gives main, 5, 1, Native.
     */
    override fun invoke(): Matcher =
        Pattern.compile(
            "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*",
            0
        )
            .matcher(thread.threadBlock)
            .apply { find() }
}
