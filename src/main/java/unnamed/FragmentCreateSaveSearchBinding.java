/*
 * Finds the six views of the save-search form by id from the given root and exposes them as final
 * fields. inflate builds that root. When the layout is attached to a parent, inflate takes the
 * parent's last child as the root so lookups stay inside the layout. No variables are bound, so
 * all data binding hooks are empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassDropDownField;
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem;

/**
 * Binding for R.layout.fragment_create_save_search: the toolbar, the saved search's name, the
 * e-mail frequency drop-down, the push switch, Save and the loading spinner. The layout binds no
 * variables.
 */
public class FragmentCreateSaveSearchBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText etSearchName;
    public final CompassDropDownField emailFrequencyDropDown;
    public final SwitchListLineItem pushNotificationSwitch;
    public final Button btnSave;
    public final ProgressBar progressLoader;

    /**
     * Views are looked up once; an id the layout lacks leaves its field null.
     */
    public FragmentCreateSaveSearchBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.etSearchName = root.findViewById(R.id.et_search_name);
        this.emailFrequencyDropDown = root.findViewById(R.id.email_frequency_drop_down);
        this.pushNotificationSwitch = root.findViewById(R.id.push_notification_switch);
        this.btnSave = root.findViewById(R.id.btn_save);
        this.progressLoader = root.findViewById(R.id.progress_loader);
    }

    /**
     * When attachToParent is true, parent must be non-null, and the layout is taken to be the
     * child the inflater just appended.
     */
    public static FragmentCreateSaveSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_save_search, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentCreateSaveSearchBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports nothing pending, since the layout binds nothing.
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
