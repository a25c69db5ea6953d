/*
 * Inflates the owners filter screen and hands its toolbar, member list and buttons to the caller.
 * Views are found by id in the constructor, and the root is tagged with this binding. All binding
 * hooks are empty or return false, since nothing in the layout is evaluated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;

/**
 * Binding for R.layout.fragment_collaborate_owner_filter: the owners filter's toolbar, the list
 * that holds a check box per team member, and the reset and apply buttons. The layout binds no
 * variables.
 */
public class FragmentCollaborateOwnerFilterBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar collabOwnerFilterToolbar;

    /**
     * This binding adds no rows here; the per-member check boxes come from the caller.
     */
    @NonNull
    public final LinearLayout collabOwnerFilterList;

    @NonNull
    public final Button collabOwnerFilterReset;

    @NonNull
    public final Button collabOwnerFilterApply;

    /**
     * Zero observed fields are passed, so the base class registers nothing for this binding.
     */
    public FragmentCollaborateOwnerFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.collabOwnerFilterToolbar = root.findViewById(R.id.collab_owner_filter_toolbar);
        this.collabOwnerFilterList = root.findViewById(R.id.collab_owner_filter_list);
        this.collabOwnerFilterReset = root.findViewById(R.id.collab_owner_filter_reset);
        this.collabOwnerFilterApply = root.findViewById(R.id.collab_owner_filter_apply);
        setRootTag(root);
    }

    @NonNull
    public static FragmentCollaborateOwnerFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params and the caller attaches getRoot().
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collaborate_owner_filter, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Nothing to evaluate, so the pending-bindings pass leaves every view as the caller set it.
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
     * False for every id, because there are no layout variables to set.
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
