package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.activity_create_deal: the deal flow host's (CreateDealActivity) toolbar,
 * the divider under it and the container of the flow's screens. The layout binds no variables.
 */
public class ActivityCreateDealBinding extends ViewDataBinding {
    public final CompassToolbar ctbToolbar;
    public final View vDiv;
    public final FragmentContainerView fcvContainer;

    public ActivityCreateDealBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.ctbToolbar = root.findViewById(R.id.ctb_toolbar);
        this.vDiv = root.findViewById(R.id.v_div);
        this.fcvContainer = root.findViewById(R.id.fcv_container);
    }

    public static ActivityCreateDealBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCreateDealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_deal, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new ActivityCreateDealBinding(null, root);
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
