/*
 * Data binding for a home list item that binds no variables: it maps the layout's views into a
 * seven-slot array, passes them to its base class, and keeps a dirty flag so the binding lifecycle
 * sees a pending rebind until the first executeBindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassTextView;

public class HomeItemBinding extends BaseHomeItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array; slot 0 is left for the root container.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_image, 1);
    sViewsWithIds.put(R.id.iv_chevron, 2);
    sViewsWithIds.put(R.id.ctv_name, 3);
    sViewsWithIds.put(R.id.ctv_address, 4);
    sViewsWithIds.put(R.id.ctv_type, 5);
    sViewsWithIds.put(R.id.v_divider, 6);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true until executeBindings first runs.
   */
  public long dirtyFlags = -1L;

  public HomeItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  public HomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order: slot 4, the address,
    // comes before slot 3, the name.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (CompassTextView) bindings[4]
        , (CompassTextView) bindings[3]
        , (CompassTextView) bindings[5]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (View) bindings[6]
        );
    // Clears the root container's tag before setRootTag registers this binding on the root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
