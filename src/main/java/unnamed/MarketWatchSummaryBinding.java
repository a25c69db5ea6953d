/*
 * Data-binding class for a market watch summary layout. A static table maps seven view ids to
 * slots in the bindings array. The constructor casts those slots to the views handed to the
 * superclass and keeps slot 0 as the root ConstraintLayout. The dirty flags start with every bit
 * set; invalidateAll narrows them to bit 0 and asks for a rebind. executeBindings only clears the
 * flags, since no variables or observable fields are bound.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.designsystem.library.components.CompassSubToolbar;
import com.cydevex.designsystem.library.components.CompassToolbar;

public class MarketWatchSummaryBinding extends FragmentMarketWatchSummaryBinding {

   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   static {
      // Each value is the index in the bindings array that mapBindings fills with the view having
      // that id; index 0 is left for the root.
      sViewsWithIds.put(com.cydevex.compass.R.id.market_watch_summary_toolbar, 1);
      sViewsWithIds.put(com.cydevex.compass.R.id.market_watch_summary_subtoolbar, 2);
      sViewsWithIds.put(com.cydevex.compass.R.id.swipe_refresh_layout, 3);
      sViewsWithIds.put(com.cydevex.compass.R.id.snack_view, 4);
      sViewsWithIds.put(com.cydevex.compass.R.id.market_watch_summary_recycler_view, 5);
      sViewsWithIds.put(com.cydevex.compass.R.id.market_watch_progress_bar, 6);
      sViewsWithIds.put(com.cydevex.compass.R.id.market_watch_bottom_bar, 7);
   }
   public final ConstraintLayout rootView;

   public MarketWatchSummaryBinding(DataBindingComponent bindingComponent, View root) {
      // 8 is the length of the bindings array: the root plus the seven ids registered above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }
   public MarketWatchSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 is the count of local observable fields, which matches onFieldChange watching
      // nothing.
      super(bindingComponent, root, 0
              , (FrameLayout) bindings[7]
              , (ProgressBar) bindings[6]
              , (RecyclerView) bindings[5]
              , (CompassSubToolbar) bindings[2]
              , (CompassToolbar) bindings[1]
              , (LinearLayout) bindings[4]
              , (SwipeRefreshLayout) bindings[3]
      );
      this.rootView = (ConstraintLayout) bindings[0];
      // Clearing the root's tag and then calling setRootTag(root) ties this binding to the root
      // view. invalidateAll then schedules the first binding pass.
      this.rootView.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Setting only bit 0 marks the whole layout as needing a rebind before requestRebind() is called.
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Anything stays pending while any flag bit is set, and only executeBindings() clears the flags.
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for any variable id without storing the value.
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // No views need updating, so running the bindings only resets the flags.
         // hasPendingBindings then reports false until the next invalidateAll.
         mDirtyFlags = 0;
      }
   }
   // dirty flag
   public long mDirtyFlags = 0xffffffffffffffffL;
}
