/*
 * Holds the RecyclerView that lists the people a contact is shared with. inflate delegates to
 * DataBindingUtil, which inflates without a parent and returns the binding registered for this
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_shared_with: the list of the people a contact is shared with. The
 * layout binds no variables.
 */
public class FragmentSharedWithBinding extends ViewDataBinding {
    public final RecyclerView contactsList;

    /**
     * The single lookup runs once. A missing id leaves contactsList null.
     */
    public FragmentSharedWithBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.contactsList = root.findViewById(R.id.contacts_list);
    }

    public static FragmentSharedWithBinding inflate(LayoutInflater inflater) {
        // DataBindingUtil.inflate uses the default component, and with a null parent it applies no
        // layout params to the root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_shared_with, null, false);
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
