/*
 * Forwards text to escapeSpecialCharacters on the receiver, which must be an ExperimentMapper or
 * the cast throws on each call.
 */
package com.instabug.apm.cache.handler.experiment.mapping

internal class EscapeSpecialCharsReference(private val receiver: Any) : (String) -> String {
    override fun invoke(text: String): String =
        (receiver as ExperimentMapper).escapeSpecialCharacters(text)
}
