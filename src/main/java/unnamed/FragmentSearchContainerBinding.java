package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_search_container: the Search tab's search bar, its results list,
 * its empty state and the save search button. The layout binds no variables.
 */
public class FragmentSearchContainerBinding extends ViewDataBinding {
    public final TextView searchBar;
    public final RecyclerView searchResultsList;
    public final TextView searchResultsEmpty;
    public final Button saveSearchButton;

    public FragmentSearchContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.searchBar = root.findViewById(R.id.search_bar);
        this.searchResultsList = root.findViewById(R.id.search_results_list);
        this.searchResultsEmpty = root.findViewById(R.id.search_results_empty);
        this.saveSearchButton = root.findViewById(R.id.save_search_button);
    }

    public static FragmentSearchContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_container, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentSearchContainerBinding(null, root);
    }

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

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
