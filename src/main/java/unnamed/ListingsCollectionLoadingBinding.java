/*
 * Inflates a merge layout of two placeholder cards into a parent and binds each included card
 * through ListingCollectionSkeletonBinding. inflate attaches the layout's views directly to the
 * parent and passes that parent to bind. bind finds each include by its id and hands the found
 * view to the nested binding. The parent is the root both of this binding and of every lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;

/**
 * View binding for R.layout.listings_collection_loading, a merge layout inflated into
 * BaseListingsCollectionLoading: two included placeholder cards.
 */
public final class ListingsCollectionLoadingBinding implements ViewBinding {
   private final View rootView;
   /**
    * Nested binding of the first placeholder card, reached by its include id rather than by
    * position.
    */
   public final ListingCollectionSkeletonBinding firstSkeleton;
   public final ListingCollectionSkeletonBinding secondSkeleton;

   private ListingsCollectionLoadingBinding(View rootView, ListingCollectionSkeletonBinding firstSkeleton,
         ListingCollectionSkeletonBinding secondSkeleton) {
      this.rootView = rootView;
      this.firstSkeleton = firstSkeleton;
      this.secondSkeleton = secondSkeleton;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ListingsCollectionLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // The non-null parent makes this call attach, so the includes exist under the parent before
      // bind runs.
      inflater.inflate(R.layout.listings_collection_loading, parent);
      return bind(parent);
   }

   public static ListingsCollectionLoadingBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // Each include is looked up on the root by its own id and bound separately, first and then
      // second, so the two cards get distinct nested bindings.
      return new ListingsCollectionLoadingBinding(rootView,
            ListingCollectionSkeletonBinding.bind(rootView.findViewById(R.id.first_skeleton)),
            ListingCollectionSkeletonBinding.bind(rootView.findViewById(R.id.second_skeleton)));
   }
}
