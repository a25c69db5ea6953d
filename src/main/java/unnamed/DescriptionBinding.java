/*
 * Pushes the description of a DescriptionModel into a DescriptionView through
 * DescriptionBinder.setDescription. Bit 1 of dirtyFlags marks a model change and bit 2 marks a
 * full invalidation. executeBindings takes and clears the flags under the lock, then rebinds when
 * either bit is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.listingsV2.views.DescriptionView;

public class DescriptionBinding
  extends BaseDescriptionBinding
{
  public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  public static final SparseIntArray VIEW_IDS = null;

  /**
   * Starts with every bit set until the constructor's invalidateAll call replaces it with 2.
   */
  public long dirtyFlags = -1L;
  public final DescriptionView descriptionView;

  public DescriptionBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
  }
  public DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    descriptionView = ((DescriptionView)bindings[0]);
    descriptionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 requests a full rebind, and the mask 3 in executeBindings includes it.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean bool;
    // Id 30 is the same id that setDescriptionModel passes to notifyPropertyChanged.
    if (30 == variableId)
    {
      setDescriptionModel((DescriptionModel)variable);
      bool = true;
      return bool;
    }
    bool = false;
    return bool;
  }

  public void setDescriptionModel(DescriptionModel model)
  {
    descriptionModel = model;
    synchronized (this)
    {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Taking and clearing the flags inside the lock means a model set while binding runs marks
      // bits for the next pass.
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    DescriptionModel model = descriptionModel;
    String description = null;
    if ((l & 3L) != 0L) {
      // With a null model, setDescription receives null. For example, flags of 1 give 1 & 3 = 1,
      // so the view is updated.
      if (model != null) {
        description = model.getDescription();
      }
    }
    if ((l & 3L) != 0L) {
      DescriptionBinder.setDescription(descriptionView, description);
    }
  }
}
