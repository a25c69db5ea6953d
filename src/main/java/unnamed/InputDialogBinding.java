/*
 * Abstract data-binding class for the input dialog layout. It holds the confirm and cancel buttons
 * and the text input, and its static inflate methods create an instance from
 * R.layout.input_dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;

public abstract class InputDialogBinding extends ViewDataBinding {
   public final CompassMaterialButton cancelButton;
   public final CompassMaterialButton confirmButton;
   public final CompassTextInputLayout inputLayout;

   public InputDialogBinding(Object component, View root, int localFieldCount, CompassMaterialButton confirmButton, CompassMaterialButton cancelButton, CompassTextInputLayout inputLayout) {
      super(component, root, localFieldCount);
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.inputLayout = inputLayout;
   }

   public static InputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Uses the default DataBindingComponent registered with DataBindingUtil, which is null when
      // none has been set.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static InputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // The cast assumes the binding created for this layout is an InputDialogBinding. When
      // attachToParent is true, the inflated root is added to parent.
      return (InputDialogBinding)ViewDataBinding.inflateInternal(inflater, com.cydevex.compass.R.layout.input_dialog, parent, attachToParent, component);
   }
}
