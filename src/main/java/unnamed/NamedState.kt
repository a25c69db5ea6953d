/*
 * Two singleton states whose text and hash come from their class's simple name.
 */
package unnamed

sealed class NamedState {

    object Idle : NamedState()
    object Empty : NamedState()

    override fun hashCode(): Int = toString().hashCode()
    override fun toString(): String = this::class.simpleName!!
}
