package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassMaterialButton;

/**
 * Binding for a layout with two buttons. Both are fixed at construction and passed in the order
 * first, second.
 */
public abstract class ButtonsBinding extends ViewDataBinding {
  @NonNull
  public final CompassMaterialButton firstButton;

  @NonNull
  public final CompassMaterialButton secondButton;

  public ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassMaterialButton firstButton, CompassMaterialButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}
