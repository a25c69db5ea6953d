package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.notification_feed_empty_error_turned_off: the notification feed's empty, error
 * and notifications-off state: its title, description and button in a vertical layout. The layout
 * binds no variables.
 */
public class NotificationFeedEmptyErrorTurnedOffBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final TextView title;
    public final TextView description;
    public final Button button;

    public NotificationFeedEmptyErrorTurnedOffBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.layout = root.findViewById(R.id.layout);
        this.title = root.findViewById(R.id.title);
        this.description = root.findViewById(R.id.description);
        this.button = root.findViewById(R.id.button);
    }

    public static NotificationFeedEmptyErrorTurnedOffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_feed_empty_error_turned_off, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new NotificationFeedEmptyErrorTurnedOffBinding(null, root);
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
