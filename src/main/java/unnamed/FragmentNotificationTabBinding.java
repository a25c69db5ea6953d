package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_notification_tab: one tab of the notification feed: the list under
 * pull-to-refresh, the loading view, the new-updates banner and the included empty state
 * (notification_feed_empty_error_turned_off). The layout binds no variables.
 */
public class FragmentNotificationTabBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final Button bannerButton;
    public final NotificationFeedEmptyErrorTurnedOffBinding emptyState;

    public FragmentNotificationTabBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.bannerButton = root.findViewById(R.id.banner_button);
        this.emptyState = new NotificationFeedEmptyErrorTurnedOffBinding(bindingComponent, root.findViewById(R.id.empty_state));
    }

    public static FragmentNotificationTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_tab, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentNotificationTabBinding(null, root);
    }

    public static FragmentNotificationTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
