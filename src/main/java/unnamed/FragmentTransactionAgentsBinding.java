/*
 * Binds the deal agents screen: the constructor finds the toolbar and the agents RecyclerView
 * under root. inflate turns the layout into a view and picks out the layout's own root, then
 * builds the binding with no component. The binding hooks are empty because nothing in the layout
 * is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_transaction_agents: the toolbar and the deal's agents. The layout
 * binds no variables.
 */
public class FragmentTransactionAgentsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView agentsList;

    public FragmentTransactionAgentsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.agentsList = root.findViewById(R.id.agents_list);
    }

    /**
     * With attachToParent true, parent must be non-null, because its children are read right after
     * inflating.
     */
    public static FragmentTransactionAgentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attaching, LayoutInflater returns the parent, not the layout's root.
        View root = inflater.inflate(R.layout.fragment_transaction_agents, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // No binding component is passed; this binding never uses one.
        return new FragmentTransactionAgentsBinding(null, root);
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
