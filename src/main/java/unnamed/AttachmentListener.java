/*
 * Callback pair for an attachment: once when picked, once after upload.
 */
package unnamed;

import android.net.Uri;

public interface AttachmentListener {

    void onFileSelected(String attachmentName, Uri attachmentUrl);
    void onFileUploaded(String attachmentName, Uri pickedUri,String uploadedUrl);
}
