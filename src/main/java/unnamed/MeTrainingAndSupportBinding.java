/*
 * Holds the toolbar and three list rows of a screen layout as a data binding class that has no
 * variables. inflate inflates the layout and picks out the layout's own root. The constructor then
 * looks up each view by id on that root. The ViewDataBinding hooks do nothing or return false, so
 * no binding is ever pending and setVariable accepts no id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;

/**
 * Binding for R.layout.activity_training_support: the Me tab's training and support screen, its
 * toolbar and its three rows. The layout binds no variables.
 */
public class MeTrainingAndSupportBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final DoubleLineListItem academyItem;
    public final DoubleLineListItem navigationCenterItem;
    public final DoubleLineListItem helpAndSupportItem;

    /**
     * The 0 tells ViewDataBinding there are no observable fields, which matches onFieldChange
     * never reacting. An id missing from root leaves its field null.
     */
    public MeTrainingAndSupportBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.academyItem = root.findViewById(R.id.academy_item);
        this.navigationCenterItem = root.findViewById(R.id.navigation_center_item);
        this.helpAndSupportItem = root.findViewById(R.id.help_and_support_item);
    }

    /**
     * When attachToParent is true the parent must be non-null, since it is read back through
     * getChildAt; otherwise parent may be null.
     */
    public static MeTrainingAndSupportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_training_support, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // No binding component is passed, so only the default component applies.
        return new MeTrainingAndSupportBinding(null, root);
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
        // Returning false tells the caller that the variable id does not belong to this layout;
        // this holds for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to react to, so no rebinding is
        // requested.
        return false;
    }
}
