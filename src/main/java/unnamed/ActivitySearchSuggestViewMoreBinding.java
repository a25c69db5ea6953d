/*
 * A plain view binding for the screen that shows more recent searches. It finds the toolbar and
 * list once on a LinearLayout root and exposes that root, with none of the data binding rebind
 * machinery.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * View binding for R.layout.activity_search_suggest_view_more: the toolbar and the list of recent
 * searches under it.
 */
public final class ActivitySearchSuggestViewMoreBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final CompassToolbar toolbar;
   public final RecyclerView recyclerView;

   /**
    * The constructor is private, so inflate is the only way to create one.
    */
   private ActivitySearchSuggestViewMoreBinding(LinearLayout rootView) {
      this.rootView = rootView;
      this.toolbar = rootView.findViewById(R.id.toolbar);
      this.recyclerView = rootView.findViewById(R.id.recycler_view);
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ActivitySearchSuggestViewMoreBinding inflate(LayoutInflater inflater) {
      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySearchSuggestViewMoreBinding(
            (LinearLayout) inflater.inflate(R.layout.activity_search_suggest_view_more, null, false));
   }
}
