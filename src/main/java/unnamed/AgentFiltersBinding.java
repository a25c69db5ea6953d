/*
 * Holds the recycler view of one agent-filters page. The constructor finds it by id, and inflate
 * builds the root with no parent. Since no variable is bound, every rebind method is empty and
 * setVariable rejects every id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.agent_filters: one page of the agent filters screen, its list of filter
 * rows. The layout binds no variables.
 */
public class AgentFiltersBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public AgentFiltersBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static AgentFiltersBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout root's layout_ attributes are not turned into layout params
        // at this point.
        return new AgentFiltersBinding(null, inflater.inflate(R.layout.agent_filters, null, false));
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
