/*
 * Decides whether to show the Instabug welcome message and records each time it is shown.
 * triggerInstabugPromptEvent subscribes to user emissions from the session handler. Each emission
 * with a verified user, while the prompt feature flag is on, launches a check. The check loads the
 * stored record, reads gap and count limits from remote flags, and passes both to
 * shouldPromptInstabug. When that allows it, the message is shown live and the record is saved
 * with the current time and an incremented count. The subscription is disposed in onCleared.
 */
package com.cydevex.compass.instabug

import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import com.cydevex.corelibrary.services.ab.interfaces.VariableKey
import com.instabug.library.Instabug
import com.instabug.library.ui.onboarding.WelcomeMessage
import kotlinx.coroutines.launch
import unnamed.Disposable
import unnamed.RemoteFeatureFlags
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler
import unnamed.orFalse
import unnamed.shouldPromptInstabug
import androidx.lifecycle.viewModelScope

class InstabugPromptViewModel(
    private val sessionManager: SessionHandler,
    val instabugPromptRepo: InstabugPromptRepository
) : ViewModel() {

    /**
     * Holds the two prompt limits read from variables of the INSTABUG_PROMPT feature.
     */
    class InsabugConfig(val daysGapMin: Int, val displayTimesMax: Int) {


        // equals / hashCode (à la data class)
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InsabugConfig) return false
            if (daysGapMin != other.daysGapMin) return false
            if (displayTimesMax != other.displayTimesMax) return false
            return true
        }

        override fun hashCode(): Int {
            var result = daysGapMin
            result = 31 * result + displayTimesMax
            return result
        }

        // toString
        override fun toString(): String {
            return "InsabugConfig(daysGapMin=$daysGapMin, displayTimesMax=$displayTimesMax)"
        }

        companion object {
            fun fromFeatureFlags(): InsabugConfig {
                val daysGapMin = instabugConfig(
                    VariableKey.GAP_DAYS_MIN, 365
                )
                val displayTimesMax = instabugConfig(
                    VariableKey.DISPLAY_TIMES_MAX, 1
                )

                return InsabugConfig(daysGapMin, displayTimesMax)
            }

            /**
             * A null from getIntValue falls back to the given default, so with nothing configured
             * the config is daysGapMin 365 and displayTimesMax 1.
             */
            private fun instabugConfig(
                variableKey: VariableKey,
                default: Int
            ): Int {
                return RemoteFeatureFlags.instance.getIntValue(
                    FeatureKey.INSTABUG_PROMPT, variableKey.key
                ) ?: default
            }
        }
    }

    private fun promptWelcomeMessage() {
        viewModelScope.launch {
            // With no stored record, or one that fails to decode, a fresh record stamped now with
            // count 0 is checked instead; it is saved only if the prompt is shown.
            val localRecord = instabugPromptRepo.getCurrentUserInstabugRecord()
                ?: InstabugPromptRecord(
                    lastTimeMillis = System.currentTimeMillis(),
                    promptCount = 0
                )

            val remoteConfig = InsabugConfig.fromFeatureFlags()
            val canPrompt =
                shouldPromptInstabug(localRecord, remoteConfig.daysGapMin, remoteConfig.displayTimesMax)

            if (canPrompt) {
                Instabug.showWelcomeMessage(WelcomeMessage.State.LIVE)
                // For example, a stored count of 0 becomes 1 and the time becomes the moment of
                // showing, which the next check will read.
                val updated = localRecord.copy(
                    lastTimeMillis = System.currentTimeMillis(),
                    promptCount = localRecord.promptCount + 1
                )
                instabugPromptRepo.addInstabugRecord(updated)
            }
        }
    }


    private var sessionSubscription: Disposable? = null

    fun triggerInstabugPromptEvent() {
        // Every qualifying emission launches its own check coroutine, so repeated emissions each
        // run the full load, decide and save sequence.
        sessionSubscription = sessionManager.observeUser().subscribe(onNext = { user: User? ->
            if (user?.isVerified.orFalse() &&
                RemoteFeatureFlags.isEnabled(FeatureKey.INSTABUG_PROMPT)
            ) {
                promptWelcomeMessage()
            }
        })
    }

    override fun onCleared() {
        // Stops later user emissions from launching checks; the ?. skips disposal when
        // triggerInstabugPromptEvent was never called.
        sessionSubscription?.dispose()
        super.onCleared()
    }

}
