/*
 * Abstract data-binding base for the fragment_collection_unshared layout, holding typed references
 * to its views. A generated subclass passes eighteen views through the constructor, while the
 * warning text and invite button are looked up by id on the root. Both inflate helpers go through
 * ViewDataBinding.inflateInternal, with the one-argument form falling back to the default binding
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Subclasses supply the views and the binding logic; this class only stores the references and
 * creates instances through inflate.
 */
public abstract class FragmentCollectionUnsharedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CompassMaterialButton submitButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CompassTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CompassTextView primaryText;

  @NonNull
  public final CompassTextView secondaryText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout header;

  /**
   * Unlike the fields above, this is not a constructor argument; it is assigned in the constructor
   * by searching the root.
   */
  @NonNull
  public final TextView unsharedCollectionWarning;

  @NonNull
  public final Button inviteButton;

  /**
   * The subclass must pass its views in exactly this parameter order, because each one is assigned
   * to the field of the same position.
   */
  public FragmentCollectionUnsharedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, CompassMaterialButton submitButton,
      Spinner spinner, ImageView leftIcon, ImageView rightIcon, NestedScrollView scrollView,
      LinearLayout listContainer, LinearLayout contentContainer, RecyclerView recyclerView,
      LinearLayout emptyContainer, SwipeRefreshLayout swipeRefreshLayout, CompassTextView titleText,
      TextView subtitleText, TextView captionText, CompassTextView primaryText,
      CompassTextView secondaryText, LinearLayout footer, RelativeLayout header) {
    // _localFieldCount is the number of observable fields the subclass tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.submitButton = submitButton;
    this.spinner = spinner;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.scrollView = scrollView;
    this.listContainer = listContainer;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.footer = footer;
    this.header = header;
    // findViewById searches the whole subtree under _root, so these two views can sit at any depth
    // in the layout.
    this.unsharedCollectionWarning = _root.findViewById(com.cydevex.compass.R.id.unshared_collection_warning);
    this.inviteButton = _root.findViewById(com.cydevex.compass.R.id.invite_button);
  }

  @NonNull
  public static FragmentCollectionUnsharedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set as the default on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectionUnsharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the inflated view is not attached, so the
    // caller must add the root to a container. The cast assumes this layout's generated binding
    // extends this class.
    return (FragmentCollectionUnsharedBinding) ViewDataBinding.inflateInternal(inflater,
        com.cydevex.compass.R.layout.fragment_collection_unshared, null, false, component);
  }
}
