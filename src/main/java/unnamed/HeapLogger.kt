/*
 * Maps each Heap log level to the matching Android Log priority and prefixes the message with its
 * tag in brackets when a tag is given. Levels outside the five handled ones are dropped silently.
 */
package unnamed

import android.util.Log
import io.heap.core.logs.LogLevel

/** Forwards Heap log messages to Android's [Log] under the "Heap" tag */
class HeapLogger : HeapLogSink {
    override fun log(logLevel: LogLevel, message: String, tag: String?, throwable: Throwable?) {
        val newMessage = if (tag != null) "[$tag] $message" else message
        when (logLevel) {
            LogLevel.TRACE -> Log.v("Heap", newMessage, throwable)
            LogLevel.DEBUG -> Log.d("Heap", newMessage, throwable)
            LogLevel.INFO -> Log.i("Heap", newMessage, throwable)
            LogLevel.WARN -> Log.w("Heap", newMessage, throwable)
            LogLevel.ERROR -> Log.e("Heap", newMessage, throwable)
            else -> {
            }
        }
    }

    companion object
}
