/*
 * Wraps an already inflated skeleton card view: bind checks the root, looks up the actions
 * placeholder once and keeps both, and getRoot hands the root back.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;

/**
 * View binding for R.layout.listing_collection_skeleton, one loading placeholder card (included
 * twice by listings_collection_loading).
 */
public final class ListingCollectionSkeletonBinding implements ViewBinding {
   private final View rootView;
   public final View actionsSkeleton;

   private ListingCollectionSkeletonBinding(View rootView, View actionsSkeleton) {
      this.rootView = rootView;
      this.actionsSkeleton = actionsSkeleton;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ListingCollectionSkeletonBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // findViewById gives null when the layout has no actions_skeleton view, and that null is
      // stored as is, with no check like the root's.
      return new ListingCollectionSkeletonBinding(rootView, rootView.findViewById(R.id.actions_skeleton));
   }
}
