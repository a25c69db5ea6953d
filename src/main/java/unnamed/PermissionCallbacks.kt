package unnamed

/**
 * What a screen does at each step of a runtime permission request that PermissionHelper runs.
 */
interface PermissionCallbacks {
    /** The permission is (or already was) granted. */
    fun onPermissionGranted()

    /** The user refused before: the screen explains why it asks. */
    fun showRationale()

    /** The user refused for good: only the app's settings can grant it now. */
    fun permissionAlwaysDenied()

    /** The user refused this time. */
    fun permissionDenied()
}
