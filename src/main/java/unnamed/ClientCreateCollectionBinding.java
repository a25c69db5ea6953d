package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.compass.clientDashboard.viewModels.ClientCreateCollectionViewModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;
import com.cydevex.designsystem.library.components.banner.Banner;

/**
 * Abstract binding for fragment_client_create_collection. The view model is stored in mViewModel
 * through setViewModel().
 */
public abstract class ClientCreateCollectionBinding extends ViewDataBinding {
  @NonNull
  public final Banner errorBanner;

  @NonNull
  public final Barrier listBarrier;

  @NonNull
  public final CompassToolbar toolbar;

  @NonNull
  public final CompassTextInputLayout tvSearch;

  @NonNull
  public final CompassTextView tvSelected;

  /**
   * Despite its name, this is a nested binding for an included layout, not a text view.
   */
  @NonNull
  public final CollectionTitleBinding tvTitle;

  @NonNull
  public final RecyclerView rvHomes;

  @NonNull
  public final StickyButton stickyButton;

  public ClientCreateCollectionViewModel mViewModel;

  public ClientCreateCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner errorBanner, Barrier listBarrier, CompassToolbar toolbar, CompassTextInputLayout tvSearch,
      CompassTextView tvSelected, CollectionTitleBinding tvTitle, RecyclerView rvHomes, StickyButton stickyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBanner = errorBanner;
    this.listBarrier = listBarrier;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.tvSelected = tvSelected;
    this.tvTitle = tvTitle;
    this.rvHomes = rvHomes;
    this.stickyButton = stickyButton;
  }

  public abstract void setViewModel(
      @Nullable ClientCreateCollectionViewModel clientCreateCollectionViewModel);

  /**
   * Always inflates without a parent and without attaching. The caller must add the root view.
   */
  @NonNull
  public static ClientCreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    BindingDefaults.defaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ClientCreateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both overloads pass a null parent and false here, so layout params from a parent never
    // apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_client_create_collection,
                null, false, component);
  }
}
