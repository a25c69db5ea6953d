/*
 * Gives the notification settings screen typed fields for its views. inflate creates the layout
 * and hands the layout's root to the constructor, which looks up each view by id once. The layout
 * binds no variables, so the data-binding overrides are empty or report nothing pending, and the
 * binding has no binding work to run.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem;

/**
 * Binding for R.layout.fragment_saved_buildings_notification: the toolbar, the loader, and the
 * settings group (email frequency row, push switch row). The layout binds no variables.
 */
public class SavedBuildingsNotificationSettingBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final View loader;
    public final View savedBuildingNotification;
    public final DoubleLineListItem frequencyItem;
    public final SwitchListLineItem notificationSwitchItem;

    /**
     * Tells the superclass there are zero observed fields. Each lookup runs on root, so a view
     * missing from the layout leaves its field null.
     */
    public SavedBuildingsNotificationSettingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.loader = root.findViewById(R.id.loader);
        this.savedBuildingNotification = root.findViewById(R.id.saved_building_notification);
        this.frequencyItem = root.findViewById(R.id.frequency_item);
        this.notificationSwitchItem = root.findViewById(R.id.notification_switch_item);
    }

    /**
     * When attachToParent is true, parent must be non-null, since its child count is read to find
     * the new child.
     */
    public static SavedBuildingsNotificationSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_saved_buildings_notification, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new SavedBuildingsNotificationSettingBinding(null, root);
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
        // Returns false for every id, which tells the caller the variable is not part of this
        // layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
