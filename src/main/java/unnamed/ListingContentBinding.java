/*
 * Abstract data binding base that holds a DealListingView in mView and forwards the component,
 * root and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListingContentBinding extends ViewDataBinding {
   public DealListingView mView;

   public ListingContentBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
