/*
 * Turns a serialized string back into a RumEventModel by parsing it as JSON and converting the
 * resulting element with toRumEvent(). If parsing throws JsonParseException or the conversion
 * throws IllegalStateException, the failure is logged as an error to the maintainer and telemetry
 * targets and null is returned, so callers must treat null as "unreadable input".
 */
package unnamed

import com.datadog.android.api.InternalLogger
import com.google.gson.JsonParseException
import java.util.Locale

class BuildingEventDeserializer : Deserializer<String, RumEventModel?> {
    override fun deserialize(model: String): RumEventModel? {
        var rumEvent: RumEventModel? = null
        try {
            val jsonElement = JsonParser.parse(model)
            val viewEvent = jsonElement.toRumEvent()
            rumEvent = viewEvent
        } catch (e: JsonParseException) {
            // The message is built inside a lambda, so the formatting with Locale.US happens only
            // if the logger evaluates it; the raw input string is embedded in the text.
            LoggerProvider.getLogger().log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                { String.format(
                    Locale.US,
                    ERROR,
                    model
                ) },
                e
            )
        } catch (e: IllegalStateException) {
            LoggerProvider.getLogger().log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                { String.format(
                    Locale.US,
                    ERROR,
                    model
                ) },
                e
            )
        }
        // Stays null on either caught exception; other exception types are not caught here and
        // propagate to the caller.
        return rumEvent
    }

    companion object{
        private const val ERROR =
            "Error while trying to deserialize the serialized RumEvent: %s"
    }
}
