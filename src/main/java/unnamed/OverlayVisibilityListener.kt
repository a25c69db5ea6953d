package unnamed

/** A screen whose controls lie over full-screen media: shows or hides them (a tap on the media toggles them). */
interface OverlayVisibilityListener {
    fun setOverlayVisible(visible: Boolean)
}
