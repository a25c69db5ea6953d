package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.cydevex.compass.R

/** The dialogs around a runtime permission request: why the app asks, and where to grant it once refused for good. */
object PermissionDialogs {
    fun showPermissionRationale(
        context: Context,
        @StringRes title: Int,
        @StringRes body: Int,
        onPositiveButtonClick: () -> Unit,
        onNegativeButtonClick: () -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(R.string.permission_continue) { _, _ -> onPositiveButtonClick() }
            .setNegativeButton(R.string.cancel) { _, _ -> onNegativeButtonClick() }
            .show()
    }

    /** The positive button opens the app's settings page, where the permission can still be granted. */
    fun showPermissionAlwaysDenied(
        context: Context,
        @StringRes title: Int,
        @StringRes body: Int,
        onNegativeButtonClick: () -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(R.string.permission_settings) { _, _ ->
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            .setNegativeButton(R.string.cancel) { _, _ -> onNegativeButtonClick() }
            .show()
    }
}
