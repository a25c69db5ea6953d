/*
 * Gives typed references to the four list items of the client "more" screen. inflate adds the
 * merge layout's views straight into the given parent and then calls bind on that parent. The
 * parent itself therefore becomes the binding's root, and the items are found among its children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * View binding for R.layout.client_more, a merge layout: its views are children of the
 * ClientMoreView it is inflated into, which is the root.
 */
public final class ClientMoreBinding implements ViewBinding {
   private final View rootView;
   public final SingleLineListItem liRecentlyViewed;
   public final SingleLineListItem liNotInterested;
   public final SingleLineListItem liCollections;
   public final SingleLineListItem liSavedBuildings;

   private ClientMoreBinding(View rootView, SingleLineListItem liRecentlyViewed, SingleLineListItem liNotInterested, SingleLineListItem liCollections, SingleLineListItem liSavedBuildings) {
      this.rootView = rootView;
      this.liRecentlyViewed = liRecentlyViewed;
      this.liNotInterested = liNotInterested;
      this.liCollections = liCollections;
      this.liSavedBuildings = liSavedBuildings;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ClientMoreBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // A merge layout can only be inflated into a parent, so a null parent is rejected before
      // inflation.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // With a non-null root, the two-argument inflate attaches the views to parent.
      inflater.inflate(R.layout.client_more, parent);
      return bind(parent);
   }

   public static ClientMoreBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      // The items are looked up with findViewById under rootView. A missing id leaves that field
      // null, and no error is raised here.
      return new ClientMoreBinding(rootView,
            rootView.findViewById(R.id.li_recently_viewed),
            rootView.findViewById(R.id.li_not_interested),
            rootView.findViewById(R.id.li_collections),
            rootView.findViewById(R.id.li_saved_buildings));
   }
}
