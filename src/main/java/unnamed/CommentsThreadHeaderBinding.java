/*
 * Binds the thread header, whose root is the included view, to the address text view inside it.
 * bind() is its only constructor path and requires that text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;

/**
 * The binding for the comments_thread_header view (included in fragment_comments_thread): the
 * address of the listing the thread is about.
 */
public final class CommentsThreadHeaderBinding implements ViewBinding {
    private final View rootView;
    public final TextView addressTextView;

    private CommentsThreadHeaderBinding(View rootView, TextView addressTextView) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * If the header lacks address_text_view, this throws a NullPointerException whose message
     * holds the view's resource name, rather than returning a binding with a null field.
     */
    public static CommentsThreadHeaderBinding bind(View rootView) {
        TextView address = rootView.findViewById(R.id.address_text_view);
        if (address == null) {
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(R.id.address_text_view));
        }
        return new CommentsThreadHeaderBinding(rootView, address);
    }
}
