package com.cydevex.compass.helpers

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import unnamed.PermissionCallbacks

/**
 * Asks for one runtime [permission] on behalf of [fragment] and tells [permissionCallback] the
 * outcome. Made while the fragment is constructed, since it registers for the permission result.
 */
class PermissionHelper(
    private val fragment: Fragment,
    private val permissionCallback: PermissionCallbacks,
    private val permission: String
) {
    private val launcher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            when {
                granted -> permissionCallback.onPermissionGranted()
                // Refused without the system offering the rationale again: refused for good.
                !fragment.shouldShowRequestPermissionRationale(permission) -> permissionCallback.permissionAlwaysDenied()
                else -> permissionCallback.permissionDenied()
            }
        }

    /** Granted already: the callback hears it at once; refused before: the rationale first; else the system asks. */
    fun requestPermission() {
        when {
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED ->
                permissionCallback.onPermissionGranted()
            fragment.shouldShowRequestPermissionRationale(permission) -> permissionCallback.showRationale()
            else -> launchPermissionRequest()
        }
    }

    /** Shows the system's permission prompt. */
    fun launchPermissionRequest() {
        launcher.launch(permission)
    }
}
