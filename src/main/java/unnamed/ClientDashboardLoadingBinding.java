package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for `client_dashboard_loading.xml`, the dashboard's loading view, included in
 * fragment_client_dashboard.
 */
public final class ClientDashboardLoadingBinding implements ViewBinding {

  /**
   * The root view of the bound layout.
   */
  public final FrameLayout root;

  private ClientDashboardLoadingBinding(FrameLayout root) {
    this.root = root;
  }

  @Override
  public FrameLayout getRoot() {
    return this.root;
  }

  /**
   * Binds the included layout's root; it must be a FrameLayout.
   */
  public static ClientDashboardLoadingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ClientDashboardLoadingBinding((FrameLayout) rootView);
  }
}
