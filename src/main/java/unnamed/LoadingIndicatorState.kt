/*
 * Loading indicator visibility and optional color; by default it is hidden with no color.
 */
package unnamed

data class LoadingIndicatorState(
    val showLoadingIndicator: Boolean = false,
    val indicatorColor: Int? = null
)
