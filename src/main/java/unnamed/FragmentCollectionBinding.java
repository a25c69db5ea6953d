/*
 * Inflates a collection screen and gives the caller its toolbar, sub toolbar, banner, refreshable
 * list, empty text, progress bar and map container. Views are resolved by id once, in the
 * constructor, and the root is tagged so the binding can be found from it. No data flows through
 * the binding itself, because every hook is a no-op. Any showing or hiding of the list, empty
 * text, progress bar or map container is done on these views by the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevex.uilibrary.views.PersistentNotificationBanner;
import com.cydevex.uilibrary.views.SubToolbarView;

/**
 * Binding for R.layout.fragment_collection: a collection's toolbar, filter/sort/list/map bar,
 * review banner, list (in its pull-to-refresh), empty text, progress and map container. The layout
 * binds no variables.
 */
public class FragmentCollectionBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final SubToolbarView subToolbar;
    public final PersistentNotificationBanner reviewBanner;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ProgressBar progressBar;
    /**
     * The binding itself places nothing in this container.
     */
    public final FrameLayout mapContainer;

    /**
     * Zero observed fields are passed to super because nothing in the layout is bound.
     */
    public FragmentCollectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.fragment_collection_toolbar);
        this.subToolbar = root.findViewById(R.id.fragment_collection_sub_toolbar);
        this.reviewBanner = root.findViewById(R.id.fragment_collection_review_banner);
        this.swipeRefresh = root.findViewById(R.id.fragment_collection_swipe_refresh);
        this.recyclerView = root.findViewById(R.id.fragment_collection_recycler);
        this.emptyView = root.findViewById(R.id.fragment_collection_empty);
        this.progressBar = root.findViewById(R.id.fragment_collection_progress);
        this.mapContainer = root.findViewById(R.id.fragment_collection_map_container);
        // Tags the root with this binding so it can later be retrieved from the view.
        setRootTag(root);
    }

    /**
     * With attachToParent true, the root is added to parent during inflation; with false, adding
     * it is left to the caller.
     */
    public static FragmentCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collection, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Nothing to evaluate, so the pending-bindings pass leaves the views untouched.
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
     * Rejects every id, since the layout declares no variables.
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
