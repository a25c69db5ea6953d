/*
 * Holds the six views of one attachment row, found once by id when the holder is created, so
 * rebinding a recycled row needs no new lookups. itemLayout, editButton and removeButton use the
 * same ids that AttachmentActionTask dispatches on.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;
import com.instabug.library.view.IconView;

public class AttachmentViewHolder extends RecyclerView.ViewHolder {

    public ImageView attachmentImage;
    public ImageView editButton;
    public RelativeLayout itemLayout;
    public IconView removeButton;
    public RelativeLayout thumbBackground;
    public View removeCircle;

    public AttachmentViewHolder(View view) {
        // findViewById returns null when the layout lacks an id, so any of these fields can be
        // null.
        super(view);
        attachmentImage = view.findViewById(R.id.instabug_img_attachment);
        editButton = view.findViewById(R.id.instabug_btn_image_edit_attachment);
        itemLayout = view.findViewById(R.id.instabug_attachment_img_item);
        removeButton = view.findViewById(R.id.instabug_btn_remove_attachment);
        thumbBackground = view.findViewById(R.id.instabug_attachemnt_thumb_background);
        removeCircle = view.findViewById(R.id.instabug_btn_remove_attachment_circle);
    }
}
