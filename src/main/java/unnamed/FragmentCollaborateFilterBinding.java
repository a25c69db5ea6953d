/*
 * Inflates the deals filter screen and exposes its views for the caller to fill and wire. inflate
 * goes through the base class with the default component, and setRootTag links the root view to
 * this binding. Every binding hook does nothing or returns false, as there is nothing to evaluate.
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
 * Binding for R.layout.fragment_collaborate_filter: the deals filter's toolbar, owners row, the
 * containers of the deal type and transaction phase check boxes, reset and apply buttons. The layout
 * binds no variables.
 */
public class FragmentCollaborateFilterBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar collabFilterToolbar;

    @NonNull
    public final Button collabFilterOwners;

    /**
     * The binding puts no check boxes in this container; adding and reading them is left to the
     * caller.
     */
    @NonNull
    public final LinearLayout collabFilterDealTypes;

    @NonNull
    public final LinearLayout collabFilterPhases;

    @NonNull
    public final Button collabFilterReset;

    @NonNull
    public final Button collabFilterApply;

    /**
     * Looks up each view by id once; nothing is observed, which is why 0 fields are passed to
     * super.
     */
    public FragmentCollaborateFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.collabFilterToolbar = root.findViewById(R.id.collab_filter_toolbar);
        this.collabFilterOwners = root.findViewById(R.id.collab_filter_owners);
        this.collabFilterDealTypes = root.findViewById(R.id.collab_filter_deal_types);
        this.collabFilterPhases = root.findViewById(R.id.collab_filter_phases);
        this.collabFilterReset = root.findViewById(R.id.collab_filter_reset);
        this.collabFilterApply = root.findViewById(R.id.collab_filter_apply);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
    }

    /**
     * Uses the app-wide default binding component. With attachToRoot false, root only supplies
     * layout params and the caller adds getRoot() itself.
     */
    @NonNull
    public static FragmentCollaborateFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collaborate_filter, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No-op: with no expressions, a pending-bindings pass never changes a view.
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
     * Rejects every variable id.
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
