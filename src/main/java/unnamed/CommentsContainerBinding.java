/*
 * Binds the comments section's header and list, which are merged into the container view. The
 * container must be the parent when inflating, since it becomes the root. The binding holds the
 * header component and the RecyclerView.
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
 * View binding for R.layout.comments_container, a merge layout: its views are children of the
 * CommentsContainerView it is inflated into, which is the root.
 */
public final class CommentsContainerBinding implements ViewBinding {
   private final View rootView;
   public final HeaderComponent headerComponent;
   public final RecyclerView rvList;

   private CommentsContainerBinding(View rootView, HeaderComponent headerComponent, RecyclerView rvList) {
      this.rootView = rootView;
      this.headerComponent = headerComponent;
      this.rvList = rvList;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * The layout's views become children of the parent. The parent is then passed to bind(), so it
    * also serves as the binding's root.
    */
   public static CommentsContainerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.comments_container, parent);
      return bind(parent);
   }

   /**
    * Both views are found by id under the given root.
    */
   public static CommentsContainerBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new CommentsContainerBinding(rootView,
            rootView.findViewById(R.id.header_component),
            rootView.findViewById(R.id.rv_list));
   }
}
