package com.cydevex.designsystem.library.components.listitem

/**
 * The kind of view SingleLineListItem shows at its end. The endItemType XML attribute holds the
 * lower-case name ("icon", "button", ...).
 */
enum class EndItemType {
    NONE,
    ICON,
    BUTTON,
    TEXT,
    TEXTLINK,
    BADGE;

    companion object {
        /** An unknown or empty name gives NONE. */
        fun parse(value: String): EndItemType =
            values().firstOrNull { it.name.equals(value.trim(), ignoreCase = true) } ?: NONE
    }
}
