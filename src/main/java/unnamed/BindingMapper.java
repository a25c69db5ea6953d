/*
 * Abstract factory that turns an inflated view, or an array of views, plus a layout id into a
 * ViewDataBinding. Subclasses must supply both creation methods, while getItems defaults to an
 * immutable empty list.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class BindingMapper {
   public abstract ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId);

   public abstract ViewDataBinding createBindingFromViews(DataBindingComponent component, View[] views, int layoutId);

   public List getItems() {
      return Collections.emptyList();
   }
}
