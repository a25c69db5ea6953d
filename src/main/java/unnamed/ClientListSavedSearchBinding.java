/*
 * Data binding for the saved searches list. The constructor looks up every view once.
 * executeBindings ties the view model's two LiveData flags to the visibility of the list and the
 * empty state. setViewModel and setLifecycleOwner may come in either order: each one reruns
 * executeBindings. A rerun first removes the observers it added before and does nothing more until
 * both are set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.compass.clientDashboard.viewModels.ClientListSavedSearchViewModel;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.EmptyStateView;
import com.cydevex.designsystem.library.components.banner.Banner;

/**
 * Binding for R.layout.fragment_client_saved_search_list: the Home tab's saved searches list (its
 * toolbar, error banner, loading skeleton, divider, empty state and the refreshable list). The
 * layout binds the variable viewModel: the list hides while shouldHideRecyclerView is true and the
 * empty state shows while emptyViewVisibility is true.
 */
public class ClientListSavedSearchBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final Banner bannerError;
    public final CollectionTitleBinding loadingState;
    public final View vDivider;
    public final EmptyStateView emptyState;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvSavedSearches;

    private ClientListSavedSearchViewModel viewModel;
    private LifecycleOwner owner;
    private Runnable unbind;

    public ClientListSavedSearchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.bannerError = root.findViewById(R.id.banner_error);
        // The loading skeleton is an included layout, so it gets its own binding, built from the
        // include's root view.
        this.loadingState = CollectionTitleBinding.bind(root.findViewById(R.id.loading_state));
        this.vDivider = root.findViewById(R.id.v_divider);
        this.emptyState = root.findViewById(R.id.empty_state);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.rvSavedSearches = root.findViewById(R.id.rv_saved_searches);
    }

    public static ClientListSavedSearchBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller has to place the root.
        // bindingComponent is null.
        return new ClientListSavedSearchBinding(null, inflater.inflate(R.layout.fragment_client_saved_search_list, null, false));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        owner = lifecycleOwner;
        executeBindings();
    }

    public void setViewModel(ClientListSavedSearchViewModel viewModel) {
        this.viewModel = viewModel;
        executeBindings();
    }

    /** Observes the view model's list and empty state visibility for the lifecycle owner's life. */
    @Override
    protected void executeBindings() {
        // Undoing the previous observers first means a new view model or owner replaces the old
        // observation rather than adding to it.
        if (unbind != null) {
            unbind.run();
            unbind = null;
        }
        if (viewModel == null || owner == null) return;
        // A null value counts as false, so the list stays visible, and below, the empty state
        // stays gone.
        Runnable hideUnbind = LiveDataObservers.observe(owner, viewModel.getShouldHideRecyclerView(), hide ->
            rvSavedSearches.setVisibility(Boolean.TRUE.equals(hide) ? View.GONE : View.VISIBLE));
        Runnable emptyUnbind = LiveDataObservers.observe(owner, viewModel.getEmptyViewVisibility(), empty ->
            emptyState.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE));
        // A single Runnable removes both observers, so the next call can undo this binding in one
        // step.
        unbind = () -> {
            hideUnbind.run();
            emptyUnbind.run();
        };
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings run at once in executeBindings, so no work is ever queued.
        return false;
    }

    /**
     * There are no dirty flags to reset. Views refresh through setViewModel or setLifecycleOwner.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any ClientListSavedSearchViewModel whatever variableId says, and refuses any
        // other value with false.
        if (value instanceof ClientListSavedSearchViewModel) {
            setViewModel((ClientListSavedSearchViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind. The LiveData
        // observers do that work.
        return false;
    }
}
