/*
 * Models the frustration flow as a closed set of states, where only Action carries a count.
 */
package unnamed

internal sealed class FrustrationState {
    object Idle : FrustrationState()
    data class Action(val frustrationCount: Int) : FrustrationState()
    object Opened : FrustrationState()
    object Closed : FrustrationState()
    object Dismissed : FrustrationState()
}
