/*
 * Pairs the current update state with its outcomes and provides a default starting value.
 */
package unnamed

internal data class UpdateResults(
    val current: UpdateState,
    val outcomes: Outcomes,
) {
    companion object {
        val DEFAULT = UpdateResults(
            current = UpdateState.DEFAULT.copy(),
            outcomes = Outcomes()
        )
    }
}
