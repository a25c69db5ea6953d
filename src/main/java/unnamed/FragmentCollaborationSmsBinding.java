/*
 * Inflates the SMS conversation list and exposes its search row, progress bar, list and empty text
 * for the caller to drive. Inflation and construction are done by hand with no binding component,
 * and no binding expression is ever evaluated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_collaboration_sms: the conversation list's search row, loading bar, list and empty state.
 */
public class FragmentCollaborationSmsBinding extends ViewDataBinding {
    public final TextView search;
    public final ProgressBar loading;
    public final RecyclerView conversations;
    public final TextView empty;

    /**
     * Each field is null if its id is absent from the inflated tree.
     */
    public FragmentCollaborationSmsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.search = root.findViewById(R.id.sms_search);
        this.loading = root.findViewById(R.id.sms_loading);
        this.conversations = root.findViewById(R.id.sms_conversations);
        this.empty = root.findViewById(R.id.sms_empty);
    }

    /**
     * Inflates with LayoutInflater directly rather than through the data binding library's
     * helpers.
     */
    public static FragmentCollaborationSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_collaboration_sms, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentCollaborationSmsBinding(null, root);
    }

    /**
     * Empty: the screen's state is set on the views by the caller.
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
     * No variables exist, so every id returns false.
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
