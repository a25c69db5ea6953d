/*
 * Holds the eleven views of the market watch screen, each found by id when the binding is built;
 * the three-argument inflate creates it from the layout. Nothing is bound to variables, so the
 * binding hooks do nothing and return false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.designsystem.library.components.CompassSubToolbar;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.fragment_market_watch: the Me tab's market watch list, with its toolbars,
 * list, empty state and create buttons. The layout binds no variables.
 */
public class FragmentMarketWatchBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final CompassSubToolbar subToolbar;
    /**
     * Typed as a plain View, so any view type under this id fits.
     */
    public final View toolbarBorder;
    public final ProgressBar marketWatchProgressBar;
    public final LinearLayout llMarketWatchEmptyState;
    public final TextView emptyStateTitle;
    public final TextView emptyStateSubtitle;
    public final Button createMarketWatchButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView marketWatchRecyclerView;
    public final Button createNewMarketWatch;

    public FragmentMarketWatchBinding(Object bindingComponent, View root) {
        // 0 local fields: nothing observable is registered.
        super(bindingComponent, root, 0);
        // The layout ids carry prefixes that the field names drop, so a renamed id has to be
        // changed here too; findViewById returns null for an id it does not find.
        this.toolbar = root.findViewById(R.id.market_watch_toolbar);
        this.subToolbar = root.findViewById(R.id.market_watch_sub_toolbar);
        this.toolbarBorder = root.findViewById(R.id.market_watch_toolbar_border);
        this.marketWatchProgressBar = root.findViewById(R.id.market_watch_list_progress_bar);
        this.llMarketWatchEmptyState = root.findViewById(R.id.ll_market_watch_empty_state);
        this.emptyStateTitle = root.findViewById(R.id.market_watch_empty_state_title);
        this.emptyStateSubtitle = root.findViewById(R.id.market_watch_empty_state_subtitle);
        this.createMarketWatchButton = root.findViewById(R.id.create_market_watch_button);
        this.swipeRefresh = root.findViewById(R.id.market_watch_swipe_refresh);
        this.marketWatchRecyclerView = root.findViewById(R.id.market_watch_recycler_view);
        this.createNewMarketWatch = root.findViewById(R.id.create_new_market_watch);
    }

    public static FragmentMarketWatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, a non-null parent still supplies the root's layout params,
        // but the view is not added to it.
        View root = inflater.inflate(R.layout.fragment_market_watch, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // No binding component is passed; the constructor needs none.
        return new FragmentMarketWatchBinding(null, root);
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
