/*
 * Binds the deals list screen: the constructor finds the toolbar, the RecyclerView, the empty text
 * and the progress bar under root. inflate inflates the layout, takes its root view (the parent's
 * newest child when attaching) and wraps it in a binding with no component. Nothing is observable,
 * so the binding hooks are empty and setVariable refuses every id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_view_all_deals: the deals list of the Collaborate tab, its
 * toolbar, empty text and loader. The layout binds no variables.
 */
public class FragmentViewAllDealsBinding extends ViewDataBinding {
    public final Toolbar viewAllDealsToolbar;
    public final RecyclerView viewAllDealsList;
    public final TextView viewAllDealsEmpty;
    public final ProgressBar viewAllDealsProgress;

    /**
     * Each view is null if its id is missing from the inflated layout.
     */
    public FragmentViewAllDealsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.viewAllDealsToolbar = root.findViewById(R.id.view_all_deals_toolbar);
        this.viewAllDealsList = root.findViewById(R.id.view_all_deals_list);
        this.viewAllDealsEmpty = root.findViewById(R.id.view_all_deals_empty);
        this.viewAllDealsProgress = root.findViewById(R.id.view_all_deals_progress);
    }

    /**
     * attachToParent true needs a non-null parent. For example, if the parent already has two
     * children, getChildAt(2) returns the new layout root.
     */
    public static FragmentViewAllDealsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_view_all_deals, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The component is null. This binding never reads one.
        return new FragmentViewAllDealsBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No observables, so no rebind is ever pending.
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
