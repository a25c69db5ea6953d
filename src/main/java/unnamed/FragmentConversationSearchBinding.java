/*
 * Finds five views of the contact search layout by id, starting from the root it is given. inflate
 * supplies that root, taking it back out of the parent when the layout was attached. Nothing is
 * bound, so the binding hooks are empty and report no pending work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_conversation_search: the contact search's toolbar, field, clear button, US-only warning and results.
 */
public class FragmentConversationSearchBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final EditText searchInput;
    public final ImageView clearSearch;
    public final TextView usNumbersOnly;
    public final RecyclerView results;

    /**
     * A missing id leaves its field null; the views stay fixed for the binding's life.
     */
    public FragmentConversationSearchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.conversation_search_toolbar);
        this.searchInput = root.findViewById(R.id.conversation_search_input);
        this.clearSearch = root.findViewById(R.id.conversation_search_clear);
        this.usNumbersOnly = root.findViewById(R.id.conversation_search_us_only);
        this.results = root.findViewById(R.id.conversation_search_results);
    }

    /**
     * parent must be non-null when attachToParent is true, because its last child is read. This
     * relies on the inflater having appended the layout as the parent's last child.
     */
    public static FragmentConversationSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_conversation_search, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // Null component, as nothing is bound.
        return new FragmentConversationSearchBinding(null, root);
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
