/*
 * Binds a merge layout straight into a parent view group and holds its header and list views.
 * inflate adds the layout's views to the parent and then calls bind on that same parent. That
 * parent becomes the binding's root, and bind looks up both children by id on whatever view it is
 * given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.HeaderComponent;

/**
 * View binding for R.layout.listings_carousel_view, a merge layout: its views are children of the
 * ListingsCarouselView it is inflated into, which is the root.
 */
public final class ListingsCarouselViewBinding implements ViewBinding {
   /**
    * The view the children were looked up under; after inflate this is the parent that was passed
    * in, not a view of the layout.
    */
   private final View rootView;
   public final HeaderComponent header;
   public final RecyclerView rvList;

   private ListingsCarouselViewBinding(View rootView, HeaderComponent header, RecyclerView rvList) {
      this.rootView = rootView;
      this.header = header;
      this.rvList = rvList;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * A null parent throws here, before any inflation, since a merge layout has no root of its own
    * to return.
    */
   public static ListingsCarouselViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // With a non-null root the two-argument inflate attaches the views, so they are already the
      // parent's children when bind searches it.
      inflater.inflate(R.layout.listings_carousel_view, parent);
      return bind(parent);
   }

   public static ListingsCarouselViewBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // findViewById gives null for an id it cannot find, so a root lacking either view yields a
      // binding with that field null; no check is made.
      return new ListingsCarouselViewBinding(rootView,
            rootView.findViewById(R.id.header),
            rootView.findViewById(R.id.rv_list));
   }
}
