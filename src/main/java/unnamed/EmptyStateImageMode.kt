package unnamed

/** How an empty state's image is sized: [Fixed] draws it at a set size in dp. */
sealed class EmptyStateImageMode {
    data class Fixed(val widthDp: Int, val heightDp: Int) : EmptyStateImageMode()
}
