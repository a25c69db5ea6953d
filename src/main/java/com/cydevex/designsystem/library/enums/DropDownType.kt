package com.cydevex.designsystem.library.enums

/** The list style of CompassDropDownField; the dropDownType XML enum holds the ordinal. */
enum class DropDownType {
    NORMAL,
    INDENTED,
    INDENTED_CHECKABLE,
    MULTI_ICON;

    companion object {
        /** An unknown value gives NORMAL. */
        fun fromInt(value: Int): DropDownType = values().getOrElse(value) { NORMAL }
    }
}
