package com.cydevex.uilibrary.utils

/**
 * Default callback for the text watcher built by UiUtils; ignores the text.
 */
internal object NoOpTextWatcherCallback : (String) -> Unit {
    /**
     * Lets the object stand wherever a (String) -> Unit is needed; calls are dropped.
     */
    override fun invoke(text: String) = onTextChanged(text)

    fun onTextChanged(text: String) {
        // no op
    }
}
