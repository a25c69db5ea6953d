/*
 * Abstract data-binding base that stores two view references, a LinearLayout container and a
 * CardHeader, for subclasses and callers to use.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CardHeader;

public abstract class CardHeaderLayoutBinding
  extends ViewDataBinding
{
  public final LinearLayout container;
  public final CardHeader cardHeader;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding unchanged.
   */
  public CardHeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, CardHeader cardHeader)
  {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.cardHeader = cardHeader;
  }
}
