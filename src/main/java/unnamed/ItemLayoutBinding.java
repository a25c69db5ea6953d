/*
 * Data-binding class for an item layout with two text views, a recycler view and an action button.
 * It tracks a dirty flag under its own lock but binds no variables, so executeBindings only clears
 * the flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

public class ItemLayoutBinding extends BaseItemLayoutBinding {
   public static final ViewDataBinding.IncludedLayouts includes = null;
   public static final SparseIntArray viewsWithIds = null;
   public long dirtyFlags;

   public ItemLayoutBinding(DataBindingComponent component, View[] views) {
      // mapBindings collects 4 views from the layout into the array that the other constructor
      // casts by index.
      this(component, views, ViewDataBinding.mapBindings(component, views, 4, includes, viewsWithIds));
   }

   public ItemLayoutBinding(DataBindingComponent component, View[] views, Object[] bindings) {
      super(component, views[0], 0, (CompassTextView)bindings[0], (CompassTextView)bindings[3], (RecyclerView)bindings[1], (CompassMaterialButton)bindings[2]);
      this.dirtyFlags = -1L;
      // The tags are cleared after mapBindings has read them.
      this.primaryText.setTag(null);
      this.secondaryText.setTag(null);
      this.recyclerView.setTag(null);
      this.actionButton.setTag(null);
      this.setRootTag(views);
      // invalidateAll replaces the initial -1 with 1 and requests a rebind. A fresh binding
      // therefore reports pending bindings until executeBindings runs.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id and stores nothing.
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
