/*
 * Holds the saved search notification settings views, found by id under whichever root the
 * inflation yields, so the screen can read and wire them. Nothing is bound, so every binding
 * callback is empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;


/**
 * Binding for R.layout.activity_saved_search_notification_preference: the toolbar, the e-mail
 * frequency group, the push alerts switch, Save and the loading overlay. The layout binds no
 * variables.
 */
public class ActivitySavedSearchNotificationPreferenceBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RadioGroup frequencyGroup;
    public final SwitchCompat alertsToggle;
    public final Button saveButton;
    public final View loadingOverlay;

    public ActivitySavedSearchNotificationPreferenceBinding(Object bindingComponent, View root) {
        // 0 local fields: nothing is observed, which matches onFieldChange's constant false.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.frequencyGroup = root.findViewById(R.id.frequency_group);
        this.alertsToggle = root.findViewById(R.id.alerts_toggle);
        this.saveButton = root.findViewById(R.id.save_button);
        this.loadingOverlay = root.findViewById(R.id.loading_overlay);
    }

    /**
     * This is the only way to inflate here: the caller picks the parent and whether to attach, and
     * a true attachToParent needs a non-null parent.
     */
    public static ActivitySavedSearchNotificationPreferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_saved_search_notification_preference, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // Built with no binding component, so it never goes through the data binding mapper.
        return new ActivitySavedSearchNotificationPreferenceBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no expressions, nothing ever waits to be flushed.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, because there are no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
