/*
 * Binds the listings collection layout by hand: the constructor looks up each view by id once, and
 * executeBindings wires the view model's chips and empty state to the chip bar and the empty view.
 * Either setter, setLifecycleOwner or setListingsViewModel, may come first, since each reruns
 * executeBindings and nothing is observed until both are set. The Runnable held in unbind is run
 * before a new pair of observers is made.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.compass.clientDashboard.viewModels.BaseListingsCollectionViewModel;
import com.cydevex.compass.clientDashboard.views.BaseListingsCollectionLoading;
import com.cydevex.compass.common.views.ChipsSubToolbar;
import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.EmptyStateView;
import com.cydevex.designsystem.library.components.banner.Banner;

/**
 * Binding for R.layout.fragment_listings_collection: a Home tab listings collection (its toolbar
 * and filter chips, error banner, loading skeleton, empty state, the refreshable list and, for a
 * collection with a map, the map's container and its toggle). The
 * layout binds the variable listingsViewModel: its chips go to the chip bar, and the empty state
 * shows while showEmptyView is true.
 */
public class BaseListingsCollectionBinding extends ViewDataBinding {
    public final FrameLayout clContainer;
    public final LinearLayout contentLayout;
    public final LinearLayout appBarLayout;
    public final CompassToolbar toolbar;
    public final ChipsSubToolbar chipsSubToolbar;
    public final Banner bannerError;
    public final BaseListingsCollectionLoading listingsHeader;
    public final EmptyStateView emptyView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout flcMapContainer;
    public final View mapToggleButton;

    private BaseListingsCollectionViewModel viewModel;
    private LifecycleOwner owner;
    private Runnable unbind;

    /**
     * The root must be a FrameLayout; each other field is whatever findViewById finds, null when
     * the id is absent from the layout. The local field count of 0 means no observable fields are
     * tracked.
     */
    public BaseListingsCollectionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.clContainer = (FrameLayout) root;
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.chipsSubToolbar = root.findViewById(R.id.chips_sub_toolbar);
        this.bannerError = root.findViewById(R.id.banner_error);
        this.listingsHeader = root.findViewById(R.id.listings_header);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.flcMapContainer = root.findViewById(R.id.flc_map_container);
        this.mapToggleButton = root.findViewById(R.id.map_toggle_button);
    }

    public static BaseListingsCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseListingsCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_listings_collection, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The binding component is null, as this binding uses none.
        return new BaseListingsCollectionBinding(null, root);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // super runs first so ViewDataBinding holds the owner too; the bindings then rerun against
        // the new owner.
        super.setLifecycleOwner(lifecycleOwner);
        owner = lifecycleOwner;
        executeBindings();
    }

    public void setListingsViewModel(BaseListingsCollectionViewModel viewModel) {
        this.viewModel = viewModel;
        executeBindings();
    }

    /** Observes the view model's chips and empty state for the lifecycle owner's life. */
    @Override
    protected void executeBindings() {
        // Runs the previous pair's unbind before new observers are made, so a second call, after
        // either setter, replaces the old pair rather than adding to it.
        if (unbind != null) {
            unbind.run();
            unbind = null;
        }
        // Without both a view model and an owner nothing is observed; a later setter call
        // completes the pair.
        if (viewModel == null || owner == null) return;
        // A null chips value is shown as an empty chip list rather than passed on.
        Runnable chipsUnbind = LiveDataObservers.observe(owner, viewModel.getChips(), chips ->
            chipsSubToolbar.setChipsList(chips == null ? java.util.Collections.emptyList() : chips));
        // Only Boolean.TRUE shows the empty view; false or null hides it with GONE.
        Runnable emptyUnbind = LiveDataObservers.observe(owner, viewModel.getShowEmptyView(), empty ->
            emptyView.setVisibility(Boolean.TRUE.equals(empty) ? View.VISIBLE : View.GONE));
        unbind = () -> {
            chipsUnbind.run();
            emptyUnbind.run();
        };
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings run at once in the setters, so none is ever pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is not checked: any BaseListingsCollectionViewModel value is taken, and
        // anything else is refused with false.
        if (value instanceof BaseListingsCollectionViewModel) {
            setListingsViewModel((BaseListingsCollectionViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change needs a rebind.
        return false;
    }
}
