package unnamed

/** Named looks that ViewStyler.setStyle applies to a view. */
enum class ViewStyles {
    /** A white panel. */
    CONTAINER,

    /** A borderless text field with the hint colour. */
    EDIT_TEXT
}
