/*
 * Acts on a choice from the avatar photo menu, picked by its label text. "Take photo" makes a
 * file, shares it through a FileProvider URI, and starts the camera with request code 5. "Choose
 * from gallery" starts an image picker with request code 6. "Remove picture" clears the avatar
 * from the lead view model and the screen, marks the form dirty and refreshes the save state.
 * "Cancel" only dismisses the dialog.
 */
package com.cydevex.compass.qualifiedLeads.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.cydevex.compass.R
import com.heapanalytics.android.internal.HeapInternal
import java.io.File
import java.io.IOException

class PhotoOptionsListener(
    private val options: Array<String>,
    private val activity: EditLeadActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, item: Int) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, item)
        // Choices are matched by exact label text, so a label not listed here does nothing.
        when {
            options[item] == "Take photo" -> {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                var photoFile: File? = null
                try {
                    // If the file can't be created, the IOException message is logged and
                    // photoFile stays null. No camera is started in that case.
                    photoFile = EditLeadActivity.createPhotoFile(activity)
                } catch (e: IOException) {
                    e.message?.let { msg ->
                        Log.d("Take photo", msg)
                    }
                }
                photoFile?.also {
                    // The authority must match a FileProvider configured for the app, or
                    // getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        activity,
                        "com.cydevex.uilibrary.provider",
                        it
                    )
                    // The camera writes the full image to this URI instead of returning it in the
                    // result.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // The activity gets the result with code 5, which is how it tells a camera
                    // result from a gallery result (code 6).
                    activity.startActivityForResult(takePictureIntent, 5)
                }
            }
            options[item] == "Choose from gallery" -> {
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                activity.startActivityForResult(pickIntent, 6)
            }
            options[item] == "Cancel" -> {
                dialog?.dismiss()
            }
            options[item] == "Remove picture" -> {
                // Both the in-memory photo and the lead's avatar URL are cleared, so neither the
                // old image nor the old URL remains.
                EditLeadActivity.accessLeadViewModel(activity).avatarPhoto = null
                EditLeadActivity.accessLeadViewModel(activity).lead.setAvatarURL(null)
                activity.binding.myAvatar.setImageDrawable(activity.getDrawable(R.drawable.avatar_oval))
                activity.binding.avatarHint.visibility = View.VISIBLE
                dialog?.dismiss()
                // The form is marked dirty before refreshSaveState, so the refresh sees the
                // removal as an unsaved change.
                EditLeadActivity.setDirty(
                    activity,
                    true
                )
                EditLeadActivity.refreshSaveState(activity)
            }
        }
    }

}
