package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * View binding for listing_collection_footer, a merge layout that ListingCollectionFooterView
 * inflates into itself: the star and dislike buttons, the comments icon the badge anchors to, the
 * action button and the co-buyer message.
 */
public final class ListingCollectionFooterBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final CompassMaterialButton starButton;
    public final CompassMaterialButton dislikeButton;
    public final ImageView commentsAnchor;
    public final CompassMaterialButton buttonText;
    public final CompassTextView coBuyerMessage;

    private ListingCollectionFooterBinding(ViewGroup rootView) {
        this.rootView = rootView;
        this.starButton = rootView.findViewById(R.id.star_button);
        this.dislikeButton = rootView.findViewById(R.id.dislike_button);
        this.commentsAnchor = rootView.findViewById(R.id.comments_anchor);
        this.buttonText = rootView.findViewById(R.id.button_text);
        this.coBuyerMessage = rootView.findViewById(R.id.co_buyer_message);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The layout's views are added to parent, which becomes the binding's root. */
    public static ListingCollectionFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.listing_collection_footer, parent);
        return new ListingCollectionFooterBinding(parent);
    }
}
