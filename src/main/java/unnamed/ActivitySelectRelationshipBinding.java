/*
 * Finds the relationship picker's toolbar and radio group by id under the inflated root. The
 * layout binds nothing, so each binding hook is a no-op.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.activity_select_relationship: the toolbar and the radio group of
 * relationships. The layout binds no variables.
 */
public class ActivitySelectRelationshipBinding extends ViewDataBinding {
    public final CompassToolbar relationshipToolbar;
    public final RadioGroup relationshipGroup;

    public ActivitySelectRelationshipBinding(Object bindingComponent, View root) {
        // 0 tells ViewDataBinding that there are no observed fields to track. The views below are
        // looked up anywhere under root, not only among its direct children.
        super(bindingComponent, root, 0);
        this.relationshipToolbar = root.findViewById(R.id.relationship_toolbar);
        this.relationshipGroup = root.findViewById(R.id.relationship_group);
    }

    public static ActivitySelectRelationshipBinding inflate(LayoutInflater inflater) {
        // A detached inflation without a binding component; the caller attaches the root.
        return new ActivitySelectRelationshipBinding(null, inflater.inflate(R.layout.activity_select_relationship, null, false));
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
        // Refuses every variable id with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
