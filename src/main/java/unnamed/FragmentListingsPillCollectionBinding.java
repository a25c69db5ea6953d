/*
 * Finds the list screen's views by id and binds a BasePillListingsViewModel to two of them by
 * observing LiveData. setViewModel and setLifecycleOwner each store their argument and run
 * executeBindings at once, so their order does not matter; nothing is observed until both are
 * non-null. Each pass first runs the teardown kept from the previous pass, then observes chips and
 * showEmptyView and keeps the two Runnables that are returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.compass.clientDashboard.viewModels.BasePillListingsViewModel;
import com.cydevex.compass.common.views.ChipsSubToolbar;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.EmptyStateView;
import com.cydevex.designsystem.library.components.banner.Banner;

/**
 * Binding for R.layout.fragment_listings_pill_collection: a Home tab list of listing pills (its
 * toolbar, filter chips and their loading row, error banner, empty state and the refreshable list).
 * The layout binds the variable viewModel: its chips go to the chip bar, and the empty state shows
 * while showEmptyView is true.
 */
public class FragmentListingsPillCollectionBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final ChipsSubToolbar chipsSubToolbar;
    /**
     * Wraps the view found under shimmer_chips with CollectionTitleBinding.bind.
     */
    public final CollectionTitleBinding shimmerChips;
    public final Banner bannerError;
    public final EmptyStateView emptyStateView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Stays null until setViewModel is called.
     */
    private BasePillListingsViewModel viewModel;
    private LifecycleOwner owner;
    /**
     * Teardown from the last pass, or null when nothing is observed.
     */
    private Runnable unbind;

    public FragmentListingsPillCollectionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.chipsSubToolbar = root.findViewById(R.id.chips_sub_toolbar);
        this.shimmerChips = CollectionTitleBinding.bind(root.findViewById(R.id.shimmer_chips));
        this.bannerError = root.findViewById(R.id.banner_error);
        this.emptyStateView = root.findViewById(R.id.empty_state_view);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentListingsPillCollectionBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentListingsPillCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_listings_pill_collection, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentListingsPillCollectionBinding(null, root);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The local copy is the owner that executeBindings hands to LiveDataObservers.
        owner = lifecycleOwner;
        // Binds at once instead of scheduling a pass, so a new owner replaces the old observers
        // right away.
        executeBindings();
    }

    public void setViewModel(BasePillListingsViewModel viewModel) {
        this.viewModel = viewModel;
        // Passing null tears down the current observers and leaves the views as they were last
        // set.
        executeBindings();
    }

    /** Observes the view model's chips and empty state for the lifecycle owner's life. */
    @Override
    protected void executeBindings() {
        if (unbind != null) {
            // Runs before the null check, so clearing either the view model or the owner also
            // drops the old observers.
            unbind.run();
            unbind = null;
        }
        if (viewModel == null || owner == null) return;
        Runnable chipsUnbind = LiveDataObservers.observe(owner, viewModel.getChips(), chips -> chipsSubToolbar.setChipsList(chips));
        Runnable emptyUnbind = LiveDataObservers.observe(owner, viewModel.getShowEmptyView(), empty ->
            emptyStateView.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE));
        // Combined so that the next pass runs both.
        unbind = () -> {
            chipsUnbind.run();
            emptyUnbind.run();
        };
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is queued: every pass runs at once in the setters.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variableId is not checked: any BasePillListingsViewModel is taken whatever id it
        // comes under, and other values give false.
        if (value instanceof BasePillListingsViewModel) {
            setViewModel((BasePillListingsViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
