/*
 * Holds direct references to the views of a shared-note row, so callers do not need to look them
 * up again. bind checks each of the eight required children of the given root in a fixed order.
 * When all of them are found, it wraps them together with the root, which must be a
 * ConstraintLayout. At the first missing child it stops and throws a NullPointerException naming
 * that child's resource. getRoot returns the root that was passed to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.UserAvatar;

public final class SharedNoteItemBinding implements ViewBinding {

  public final CompassTextView folderName;

  public final UserAvatar authorUserAvatar;

  public final CompassTextView sharedNoteTitle;

  public final CompassTextView sharedNoteAuthor;

  /**
   * The same view that was passed to bind; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final CompassTextView sharedNoteSubtitle;

  public final CompassTextView sharedNoteCreatedFrom;

  public final AppCompatImageView endIcon;

  /**
   * Nested ConstraintLayout inside the root. Like the other children, it is required.
   */
  public final ConstraintLayout sharedNoteAuthInfo;

  /**
   * Stores the references without checking them; bind is the path that verifies each one exists.
   */
  public SharedNoteItemBinding(ConstraintLayout rootView, UserAvatar authorUserAvatar, AppCompatImageView endIcon, CompassTextView folderName, ConstraintLayout sharedNoteAuthInfo, CompassTextView sharedNoteAuthor, CompassTextView sharedNoteCreatedFrom, CompassTextView sharedNoteSubtitle, CompassTextView sharedNoteTitle) {
    super();
    this.rootView = rootView;
    this.authorUserAvatar = authorUserAvatar;
    this.endIcon = endIcon;
    this.folderName = folderName;
    this.sharedNoteAuthInfo = sharedNoteAuthInfo;
    this.sharedNoteAuthor = sharedNoteAuthor;
    this.sharedNoteCreatedFrom = sharedNoteCreatedFrom;
    this.sharedNoteSubtitle = sharedNoteSubtitle;
    this.sharedNoteTitle = sharedNoteTitle;
  }

  public static SharedNoteItemBinding bind(View view) {
    // id of the view being looked up, reported if it is missing
    int id = R.id.author_user_avatar;
    // Lookups search the root's descendants, and each one must succeed before the next is
    // attempted.
    UserAvatar authorUserAvatar = (UserAvatar) ViewBindings.findChildViewById(view, R.id.author_user_avatar);
    if (authorUserAvatar != null) {
        // id is updated before every lookup, so if the chain falls through it still holds the id
        // that returned null. Example: if end_icon is missing, id is R.id.end_icon when the
        // exception is built.
        id = R.id.end_icon;
        AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.end_icon);
        if (endIcon != null) {
            id = R.id.folder_name;
            CompassTextView folderName = (CompassTextView) ViewBindings.findChildViewById(view, R.id.folder_name);
            if (folderName != null) {
                id = R.id.shared_note_auth_info;
                ConstraintLayout sharedNoteAuthInfo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.shared_note_auth_info);
                if (sharedNoteAuthInfo != null) {
                    id = R.id.shared_note_author;
                    CompassTextView sharedNoteAuthor = (CompassTextView) ViewBindings.findChildViewById(view, R.id.shared_note_author);
                    if (sharedNoteAuthor != null) {
                        id = R.id.shared_note_created_from;
                        CompassTextView sharedNoteCreatedFrom = (CompassTextView) ViewBindings.findChildViewById(view, R.id.shared_note_created_from);
                        if (sharedNoteCreatedFrom != null) {
                            id = R.id.shared_note_subtitle;
                            CompassTextView sharedNoteSubtitle = (CompassTextView) ViewBindings.findChildViewById(view, R.id.shared_note_subtitle);
                            if (sharedNoteSubtitle != null) {
                                id = R.id.shared_note_title;
                                CompassTextView sharedNoteTitle = (CompassTextView) ViewBindings.findChildViewById(view, R.id.shared_note_title);
                                if (sharedNoteTitle != null) {
                                    // Reached only after all eight children are found. A root that
                                    // is not a ConstraintLayout throws ClassCastException at this
                                    // cast.
                                    return new SharedNoteItemBinding((ConstraintLayout) view, authorUserAvatar, endIcon, folderName, sharedNoteAuthInfo, sharedNoteAuthor, sharedNoteCreatedFrom, sharedNoteSubtitle, sharedNoteTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Gives the full package:type/entry name of the missing view's id, which is then appended to
    // the message prefix.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
