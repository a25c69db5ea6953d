/*
 * Binds the comments list without the dirty-flag machinery. executeBindings attaches LiveData
 * observers directly and runs at once whenever the view model or lifecycle owner changes.
 * Observation starts only after both are set, in either order. Each run first removes the previous
 * run's observers through the stored unbind callback. It then observes chips, rebuilding the chip
 * bar from FilterChip items, and showEmptyView, toggling the empty state. The toolbar, banner,
 * refresh layout and list are left to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.compass.clientDashboard.viewModels.ClientCommentsViewModel;
import com.cydevex.compass.common.views.ChipsSubToolbar;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.EmptyStateView;
import com.cydevex.designsystem.library.components.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding for R.layout.fragment_client_dashboard_comments: the Home tab's comments list (its
 * toolbar, filter chips, error banner, empty state and the refreshable list of commented listings).
 * The layout binds the variable viewModel: its chips go to the chip bar, and the empty state shows
 * while showEmptyView is true.
 */
public class FragmentClientDashboardCommentsBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final ChipsSubToolbar chipsSubToolbar;
    public final Banner bannerError;
    public final EmptyStateView emptyStateView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    private ClientCommentsViewModel viewModel;
    private LifecycleOwner owner;
    /**
     * Removes the observers attached by the latest executeBindings run; it is null until the first
     * run that had both a view model and an owner.
     */
    private Runnable unbind;

    public FragmentClientDashboardCommentsBinding(Object bindingComponent, View root) {
        // Zero fields are passed because observation goes through LiveDataObservers, not through
        // the base class registrations.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.chipsSubToolbar = root.findViewById(R.id.chips_sub_toolbar);
        this.bannerError = root.findViewById(R.id.banner_error);
        this.emptyStateView = root.findViewById(R.id.empty_state_view);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentClientDashboardCommentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClientDashboardCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_client_dashboard_comments, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentClientDashboardCommentsBinding(null, root);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Stored after super, so the executeBindings call that follows observes with the new
        // owner.
        owner = lifecycleOwner;
        executeBindings();
    }

    /**
     * Rebinds immediately rather than scheduling a rebind; without an owner the call only stores
     * the view model.
     */
    public void setViewModel(ClientCommentsViewModel viewModel) {
        this.viewModel = viewModel;
        executeBindings();
    }

    /** Observes the view model's chips and empty state for the lifecycle owner's life. */
    @Override
    protected void executeBindings() {
        // Runs before the null checks, so clearing the view model or owner also stops the earlier
        // observers.
        if (unbind != null) {
            unbind.run();
            unbind = null;
        }
        if (viewModel == null || owner == null) return;
        // Each chips emission rebuilds the full ChipItem list and replaces the chip bar's contents
        // with it.
        Runnable chipsUnbind = LiveDataObservers.observe(owner, viewModel.getChips(), chips -> {
            List<ChipItem> items = new ArrayList<>();
            for (FilterChip chip : chips) {
                // items.size() is read before the add, so chips get consecutive indexes 0, 1, 2 in
                // list order.
                items.add(new ChipItem(chip.getId(), null, chip.getLabel(), chip.getCount(), chip.getEnabled(),
                        true, null, items.size(), chip.getSelected()));
            }
            chipsSubToolbar.setChipsList(items);
        });
        Runnable emptyUnbind = LiveDataObservers.observe(owner, viewModel.getShowEmptyView(), empty ->
            emptyStateView.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE));
        // One callback undoes both observations, so the next run stops them together.
        unbind = () -> {
            chipsUnbind.run();
            emptyUnbind.run();
        };
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever queued, because bindings run synchronously inside executeBindings.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is ignored and any ClientCommentsViewModel is accepted; null or a value
        // of another type returns false.
        if (value instanceof ClientCommentsViewModel) {
            setViewModel((ClientCommentsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
