package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_notification_feed: one row of the notification feed: the unseen dot, the
 * title, the text and the time. The layout binds no variables.
 */
public class ItemNotificationFeedBinding extends ViewDataBinding {
    public final View unseenIndicator;
    public final TextView notificationTitle;
    public final TextView notificationBody;
    public final TextView notificationTime;

    public ItemNotificationFeedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.unseenIndicator = root.findViewById(R.id.unseen_indicator);
        this.notificationTitle = root.findViewById(R.id.notification_title);
        this.notificationBody = root.findViewById(R.id.notification_body);
        this.notificationTime = root.findViewById(R.id.notification_time);
    }

    public static ItemNotificationFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification_feed, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new ItemNotificationFeedBinding(null, root);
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
