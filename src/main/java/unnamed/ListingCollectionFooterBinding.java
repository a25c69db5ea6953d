package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for R.layout.listing_collection_footer, a merge layout: its views are children of the
 * ListingCollectionFooterView it is inflated into, which is the root.
 */
public final class ListingCollectionFooterBinding implements ViewBinding {
   private final View rootView;
   public final MaterialButton starButton;
   public final MaterialButton dislikeButton;
   public final View commentsAnchor;
   public final TextView buttonText;
   public final TextView coBuyerMessage;

   private ListingCollectionFooterBinding(View rootView, MaterialButton starButton, MaterialButton dislikeButton, View commentsAnchor, TextView buttonText, TextView coBuyerMessage) {
      this.rootView = rootView;
      this.starButton = starButton;
      this.dislikeButton = dislikeButton;
      this.commentsAnchor = commentsAnchor;
      this.buttonText = buttonText;
      this.coBuyerMessage = coBuyerMessage;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ListingCollectionFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.listing_collection_footer, parent);
      return bind(parent);
   }

   public static ListingCollectionFooterBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ListingCollectionFooterBinding(rootView,
            rootView.findViewById(R.id.star_button),
            rootView.findViewById(R.id.dislike_button),
            rootView.findViewById(R.id.comments_anchor),
            rootView.findViewById(R.id.button_text),
            rootView.findViewById(R.id.co_buyer_message));
   }
}
