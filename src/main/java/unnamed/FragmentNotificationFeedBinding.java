/*
 * Wraps the notification feed layout, keeping final references to its toolbar, its TabLayout and
 * the ViewPager2 that holds each tab's content. inflate builds the tree, resolves the root and
 * constructs the binding, and a one-argument overload inflates without a parent. Wiring the tabs
 * to the pager is left to the caller, and the data binding overrides are inert.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_notification_feed: the feed's toolbar, its tab strip and the pager of
 * its tabs. The layout binds no variables.
 */
public class FragmentNotificationFeedBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The three views are looked up once from the root. A missing id leaves its field null.
     */
    public FragmentNotificationFeedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    public static FragmentNotificationFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_feed, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The component is null, so the binding uses no custom adapters.
        return new FragmentNotificationFeedBinding(null, root);
    }

    public static FragmentNotificationFeedBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, inflate takes the inflated view itself as the root and
        // skips the last-child lookup.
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
