/*
 * Holds final references to the views of the unshared collections screen: its toolbar, search bar
 * with edit text and clear/cancel controls, pull-to-refresh container, results header and count,
 * no-results and empty-state views, progress bar and list. inflate creates the tree, resolves the
 * layout root and hands it to the constructor, which finds each view once by its
 * unshared_-prefixed id. The screen code then toggles and fills these views directly, because the
 * binding keeps no variables or observed state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.fragment_me_unshared_collections: the Me tab's unshared collections, with
 * its toolbar, search bar, result count, list and empty states. The layout binds no variables.
 */
public class FragmentMeUnsharedCollectionsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final View searchBar;
    public final EditText searchEditText;
    public final ImageView clearSearch;
    public final TextView cancelSearch;
    public final SwipeRefreshLayout swipeRefresh;
    public final View resultsHeader;
    public final TextView resultCount;
    public final TextView noResultsText;
    public final View emptyState;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * All twelve lookups run against the same root. A view missing from the layout leaves its
     * field null.
     */
    public FragmentMeUnsharedCollectionsBinding(Object bindingComponent, View root) {
        // With zero local fields, the base class watches no observables on this binding's behalf.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.unshared_toolbar);
        this.searchBar = root.findViewById(R.id.unshared_search_bar);
        this.searchEditText = root.findViewById(R.id.unshared_search_edit_text);
        this.clearSearch = root.findViewById(R.id.unshared_clear_search);
        this.cancelSearch = root.findViewById(R.id.unshared_cancel_search);
        this.swipeRefresh = root.findViewById(R.id.unshared_swipe_refresh);
        this.resultsHeader = root.findViewById(R.id.unshared_results_header);
        this.resultCount = root.findViewById(R.id.unshared_result_count);
        this.noResultsText = root.findViewById(R.id.unshared_no_results);
        this.emptyState = root.findViewById(R.id.unshared_empty_state);
        this.progressBar = root.findViewById(R.id.unshared_progress_bar);
        this.recyclerView = root.findViewById(R.id.unshared_collections_list);
    }

    /**
     * Example: a parent already holding 2 children gets the inflated root as its third child, so
     * getChildCount() - 1 = 2 selects it.
     */
    public static FragmentMeUnsharedCollectionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me_unshared_collections, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // A null binding component means no custom binding adapters are supplied.
        return new FragmentMeUnsharedCollectionsBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No variables exist that could be invalidated, so a rebind never has anything to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id matches, so the value is ignored and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered through the zero local field count, so no change can be
        // observed.
        return false;
    }
}
