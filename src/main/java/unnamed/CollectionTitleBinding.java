package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the collection_title layout, which fragment_client_create_collection includes
 * as its loading layout; its callers only show and hide the included root.
 */
public final class CollectionTitleBinding implements ViewBinding {
    public final LinearLayout rootView;

    private CollectionTitleBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CollectionTitleBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CollectionTitleBinding((LinearLayout) rootView);
    }
}
