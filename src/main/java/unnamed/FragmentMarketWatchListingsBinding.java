/*
 * Holds the six views of the market watch listings layout, each found by id when the binding is
 * built. The three-argument inflate creates it, and since no variable is bound, the binding hooks
 * do nothing and return false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassSubToolbar;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.fragment_market_watch_listings: the listings of one market watch, with its
 * toolbars, list, progress and empty state. The layout binds no variables.
 */
public class FragmentMarketWatchListingsBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final CompassSubToolbar subToolbar;
    public final ProgressBar progressBar;
    public final TextView emptyState;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public FragmentMarketWatchListingsBinding(Object bindingComponent, View root) {
        // 0 local fields: nothing observable is registered.
        super(bindingComponent, root, 0);
        // Field names drop the layout ids' prefix; each field is null if its id is missing from
        // the inflated tree.
        this.toolbar = root.findViewById(R.id.market_watch_listings_toolbar);
        this.subToolbar = root.findViewById(R.id.market_watch_listings_sub_toolbar);
        this.progressBar = root.findViewById(R.id.market_watch_listings_progress_bar);
        this.emptyState = root.findViewById(R.id.market_watch_listings_empty_state);
        this.swipeRefresh = root.findViewById(R.id.market_watch_listings_swipe_refresh);
        this.recyclerView = root.findViewById(R.id.market_watch_listings_recycler_view);
    }

    public static FragmentMarketWatchListingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, a non-null parent still supplies the root's layout params,
        // but the view is not added to it.
        View root = inflater.inflate(R.layout.fragment_market_watch_listings, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // No binding component is passed; the constructor needs none.
        return new FragmentMarketWatchListingsBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since there is nothing to bind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so callers learn that no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
