/*
 * Data-binding holder for the client create-collection screen: it exposes the layout's views as
 * final fields, carries a ClientCreateCollectionViewModel variable, and inflates the layout
 * without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.compass.clientDashboard.viewModels.ClientCreateCollectionViewModel;
import com.cydevex.designsystem.library.components.CompassTextInputLayout;
import com.cydevex.designsystem.library.components.CompassTextView;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.StickyButton;
import com.cydevex.designsystem.library.components.banner.Banner;

public abstract class ClientCreateCollectionBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Barrier listBarrier;

  @NonNull
  public final CompassToolbar toolbar;

  @NonNull
  public final CompassTextInputLayout tvSearch;

  @NonNull
  public final CompassTextView ctvSelectTransactionText;

  /**
   * Holds a nested binding rather than a single view.
   */
  @NonNull
  public final CollectionTitleBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StickyButton button;

  /**
   * Null until assigned; getViewModel returns this field as it stands.
   */
  public ClientCreateCollectionViewModel mViewModel;

  /**
   * Views arrive in this fixed order and are each stored once in a final field.
   */
  public ClientCreateCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Barrier listBarrier, CompassToolbar toolbar, CompassTextInputLayout tvSearch,
      CompassTextView ctvSelectTransactionText, CollectionTitleBinding loadingLayout, RecyclerView recyclerView, StickyButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.listBarrier = listBarrier;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.ctvSelectTransactionText = ctvSelectTransactionText;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Nullable
  public ClientCreateCollectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract, so how a new view model is applied is up to the concrete subclass.
   */
  public abstract void setViewModel(
      @Nullable ClientCreateCollectionViewModel clientCreateCollectionViewModel);

  /**
   * Supplies the default binding component to the two-argument form.
   */
  @NonNull
  public static ClientCreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClientCreateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and the
    // caller places it in a view hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_client_create_collection,
                null, false, component);
  }
}
