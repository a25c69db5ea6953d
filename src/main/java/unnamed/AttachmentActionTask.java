/*
 * Carries out one attachment action for host, chosen by actionId, then runs the same cleanup on
 * host whichever branch ran, including when the id matches no branch. Each branch acts only when
 * its x accessor returns non-null.
 */
package unnamed;

import android.view.View;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.x;
import com.instabug.library.model.Attachment;

public class AttachmentActionTask implements Runnable {

    public final x host;
    public final int actionId;
    public final View view;
    public final Attachment attachment;

    public AttachmentActionTask(x host, int actionId, View view, Attachment attachment) {
        this.host = host;
        this.actionId = actionId;
        this.view = view;
        this.attachment = attachment;
    }

    @Override
    public void run() {
        // The image item and the edit button share one path. The remove branch checks x.S3 but
        // then casts the value of x.T3 to AttachmentPresenter.
        if (actionId == R.id.instabug_attachment_img_item || actionId == R.id.instabug_btn_image_edit_attachment) {
            if (x.R3(host) != null) {
                x.g3(host, view, attachment);
            }
        } else if (actionId == R.id.instabug_btn_remove_attachment) {
            if (x.S3(host) != null) {
                ((AttachmentPresenter) x.T3(host)).removeAttachment(attachment);
            }
        } else if (actionId == R.id.instabug_attachment_video_item) {
            if (attachment.g() != null) {
                x.q3(host, true);
                host.I3(attachment.g());
            }
        }
        // Both values are checked before removeCallbacks is called. After that, x.b3 runs with
        // null in every case.
        if (x.U3(host) != null && x.V3(host) != null) {
            x.U3(host).removeCallbacks(x.V3(host));
        }
        x.b3(host, null);
    }
}
