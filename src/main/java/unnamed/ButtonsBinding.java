package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassMaterialButton;

/**
 * Binding for a layout with two buttons (view_pre_approved: accept, then decline). Both are fixed at
 * construction and passed in that order.
 */
public abstract class ButtonsBinding extends ViewDataBinding {
  @NonNull
  public final CompassMaterialButton cmbPreapprovedAccept;

  @NonNull
  public final CompassMaterialButton cmbPreapprovedDecline;

  public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassMaterialButton cmbPreapprovedAccept, CompassMaterialButton cmbPreapprovedDecline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmbPreapprovedAccept = cmbPreapprovedAccept;
    this.cmbPreapprovedDecline = cmbPreapprovedDecline;
  }
}
