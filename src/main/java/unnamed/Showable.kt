package unnamed

/**
 * A view that can be put on and taken off the screen by a call. setShown() with no argument takes
 * the animated path.
 */
interface Showable {
    fun setShown(animated: Boolean = true)
}
