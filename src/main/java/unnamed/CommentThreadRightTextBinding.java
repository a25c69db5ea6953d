/*
 * View binding for the comments_thread_right_text layout, holding the LinearLayoutCompat root and
 * three CompassTextView children for a comment body, its timestamp and a date header. bind looks
 * up the three children by id in that order and returns a binding only when all of them are found.
 * inflate builds the view tree first and then delegates to bind. Once created, the binding exposes
 * the views as final fields and returns the root from getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * The binding for the comments_thread_right_text view.
 */
public final class CommentThreadRightTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    public CommentThreadRightTextBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull CompassTextView commentBody,
        @NonNull CompassTextView commentTimestamp,
        @NonNull CompassTextView dateHeader
    ) {
        this.rootView = rootView;
        this.commentBody = commentBody;
        this.commentTimestamp = commentTimestamp;
        this.dateHeader = dateHeader;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public final CompassTextView commentBody;

    public final CompassTextView commentTimestamp;

    public final CompassTextView dateHeader;

    @NonNull
    public static CommentThreadRightTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {

            CompassTextView commentBody = (CompassTextView) ViewBindings.findChildViewById(rootView, R.id.comment_body);
            if (commentBody != null) {

                CompassTextView commentTimestamp = (CompassTextView) ViewBindings.findChildViewById(rootView, R.id.comment_timestamp);
                if (commentTimestamp != null) {

                    CompassTextView dateHeader = (CompassTextView) ViewBindings.findChildViewById(rootView, R.id.date_header);
                    if (dateHeader != null) {
                        return new CommentThreadRightTextBinding((LinearLayoutCompat) rootView, commentBody, commentTimestamp, dateHeader);
                    }
                    id = R.id.date_header;
                } else {
                    id = R.id.comment_timestamp;
                }
            } else {
                id = R.id.comment_body;
            }
        }
        String missingId = rootView.getResources()
            .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommentThreadRightTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attachToParent false and adds the view itself, so parent must be non-null
        // when attachToParent is true, but may be null otherwise.
        View root = inflater.inflate(R.layout.comments_thread_right_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
