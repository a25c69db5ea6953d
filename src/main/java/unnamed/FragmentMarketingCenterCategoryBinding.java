/*
 * Holds the eight views of the marketing center category layout, each found by id when the binding
 * is built. The three-argument inflate creates it, and since no variable is bound, the binding
 * hooks do nothing and return false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.fragment_marketing_center_category: one category of the marketing center (or the
 * user's own designs): toolbar, count, category, format and sort choices, progress, empty state and grid. The
 * layout binds no variables.
 */
public class FragmentMarketingCenterCategoryBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final TextView countText;
    public final TextView filterButton;
    public final TextView formatButton;
    public final TextView sortButton;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    public FragmentMarketingCenterCategoryBinding(Object bindingComponent, View root) {
        // 0 local fields: nothing observable is registered.
        super(bindingComponent, root, 0);
        // Field names drop the layout ids' prefix; each field is null if its id is missing from
        // the inflated tree.
        this.toolbar = root.findViewById(R.id.marketing_center_category_toolbar);
        this.countText = root.findViewById(R.id.marketing_center_category_count);
        // The filter, format and sort choices are plain TextViews; nothing here gives them a click
        // handler.
        this.filterButton = root.findViewById(R.id.marketing_center_category_filter);
        this.formatButton = root.findViewById(R.id.marketing_center_category_format);
        this.sortButton = root.findViewById(R.id.marketing_center_category_sort);
        this.progressBar = root.findViewById(R.id.marketing_center_category_progress_bar);
        this.emptyText = root.findViewById(R.id.marketing_center_category_empty);
        this.recyclerView = root.findViewById(R.id.marketing_center_category_recycler_view);
    }

    public static FragmentMarketingCenterCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, a non-null parent still supplies the root's layout params,
        // but the view is not added to it.
        View root = inflater.inflate(R.layout.fragment_marketing_center_category, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // No binding component is passed; the constructor needs none.
        return new FragmentMarketingCenterCategoryBinding(null, root);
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
