package com.cydevex.compass.views.listings.media

/**
 * An enumerator for the toggle Mode of the [ToggleSwitchView].
 */
enum class ToggleMode
{
    /** The left toggle button of the [ToggleSwitchView].*/
    LEFT,

    /** The right toggle button of the [ToggleSwitchView].*/
    RIGHT
}
