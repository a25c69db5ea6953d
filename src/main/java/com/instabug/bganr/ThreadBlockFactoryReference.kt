package com.instabug.bganr

/**
 * Only wraps the text, and ThreadBlock parses it when queried.
 */
internal object ThreadBlockFactoryReference : (String) -> ThreadBlock {
    override fun invoke(threadBlock: String): ThreadBlock =
        ThreadBlock(threadBlock)
}
