/*
 * Inflates the collections list layout and exposes its views as final fields, so the screen drives
 * them directly. Either inflate overload ends in the constructor, which looks each view up by id
 * once. Nothing is observed or bound after that, and every binding hook is overridden to do
 * nothing, so each later change to these views is made by the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.EmptyStateView;
import com.cydevex.designsystem.library.components.banner.Banner;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding for R.layout.fragment_client_collections_list: the collections list's toolbar, error
 * banner, list, loading placeholder, empty state and add button. The layout binds no variables.
 */
public class FragmentClientCollectionsListBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final Banner bannerError;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvCollections;
    public final View loadingLayout;
    public final View espCollections;
    public final EmptyStateView emptyState;
    public final ExtendedFloatingActionButton cefAddCollection;

    /**
     * bindingComponent may be null, as both inflate overloads pass it. A view whose id is not in
     * the inflated tree is left null, because findViewById returns null when nothing matches.
     */
    public FragmentClientCollectionsListBinding(Object bindingComponent, View root) {
        // Zero observed fields, so the base class keeps no LiveData or observable registrations
        // for this binding.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.bannerError = root.findViewById(R.id.banner_error);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.rvCollections = root.findViewById(R.id.rv_collections);
        this.loadingLayout = root.findViewById(R.id.loading_layout);
        this.espCollections = root.findViewById(R.id.esp_collections);
        this.emptyState = root.findViewById(R.id.empty_state);
        this.cefAddCollection = root.findViewById(R.id.cef_add_collection);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    public static FragmentClientCollectionsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClientCollectionsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_client_collections_list, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentClientCollectionsListBinding(null, root);
    }

    /**
     * Empty because there are no expressions to evaluate; with hasPendingBindings always false
     * there is never queued work.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Returns false for every id, which tells callers that the value they passed was not used.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
