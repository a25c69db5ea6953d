/*
 * Pairs an optional URL with an optional Show, Disable or Hidden state.
 */
package com.cydevex.compass.listingsV2.models

data class ShowingTimeState(
    val url: String?,
    val state: State?,
) {
    enum class State {
        Show,
        Disable,
        Hidden,
    }
}
