/*
 * Thin extension wrappers and aliases over Play Core's in-app update API. A caller fetches
 * AppUpdateInfo through requestUpdateInfo, builds options with setOption, and hands the info, the
 * options and an intent-sender launcher to startUpdateFlow.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener

/** Play's in-app update types under the names the app's update observer uses. */
typealias InAppUpdateClient = AppUpdateManager
typealias InstallStatusListener = InstallStateUpdatedListener
typealias StartForResultContract = ActivityResultContracts.StartIntentSenderForResult
typealias UpdateOptions = AppUpdateOptions

/**
 * The returned Task completes later, so read the info in its success listener rather than right
 * after this call.
 */
fun InAppUpdateClient.requestUpdateInfo(): Task<AppUpdateInfo> = appUpdateInfo

fun InAppUpdateClient.startUpdateFlow(
    info: AppUpdateInfo,
    launcher: ActivityResultLauncher<IntentSenderRequest>,
    options: AppUpdateOptions
): Boolean = startUpdateFlowForResult(info, launcher, options)

/**
 * Sets only the asset-pack deletion flag; the update type is fixed when the builder is created.
 */
fun AppUpdateOptions.Builder.setOption(allowAssetPackDeletion: Boolean): AppUpdateOptions.Builder =
    setAllowAssetPackDeletion(allowAssetPackDeletion)

/** Days since Play learned of the update, null when it knows none. */
fun AppUpdateInfo.stalenessDays(): Int? = clientVersionStalenessDays()
