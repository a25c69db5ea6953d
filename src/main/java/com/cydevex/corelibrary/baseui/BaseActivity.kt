package com.cydevex.corelibrary.baseui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities. The app's own base (compass BaseActivity) adds the privacy
 * consent prompt on top of it.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The intent's extra [key], or [default] when it is absent or of another type. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getExtra(key: String, default: T): T {
        val value = intent?.extras?.get(key)
        return if (default::class.javaObjectType.isInstance(value)) value as T else default
    }

    /** The intent's string extra [key]; throws IllegalStateException with [message] when absent. */
    fun requireValue(key: String, message: String): String =
        intent?.getStringExtra(key) ?: throw IllegalStateException(message)
}
