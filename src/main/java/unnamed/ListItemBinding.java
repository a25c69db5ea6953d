/*
 * Data-binding base for a layout with one SingleLineListItem child. The other constructor
 * arguments go unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

public abstract class ListItemBinding extends ViewDataBinding {

  public final SingleLineListItem listItem;

  public ListItemBinding(Object obj, final View view, int i3, SingleLineListItem listItem) {
    super(obj, view, i3);
    this.listItem = listItem;
  }
}
