/*
 * Binds a person's notification settings for one collection from an inflated root, looking each
 * view up once in the constructor. inflate can either attach the layout to a parent or return it
 * unattached. When it attaches, the new root is the parent's last child. The data binding
 * overrides do nothing, because the layout observes nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.uilibrary.views.MultiRowView;

/**
 * Binding for R.layout.activity_edit_collection_notification: a person's notification settings for
 * one collection (the e-mail rows, the push rows in their own container, and "Disable all"). The
 * layout binds no variables.
 */
public class ActivityEditCollectionNotificationBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final MultiRowView emailLinkedSearchResults;
    public final MultiRowView emailCollectionActivity;
    public final MultiRowView emailListingUpdates;
    /**
     * A plain container for rows; changing its visibility affects every row the layout places
     * inside it, unlike setting each row one at a time.
     */
    public final LinearLayout mobileNotificationsContainer;
    public final MultiRowView mobileLinkedSearchResults;
    public final MultiRowView mobileCollectionActivity;
    public final MultiRowView mobileListingUpdates;
    /**
     * A CompassMaterialButton rather than a MultiRowView; the caller decides what disabling all
     * settings means.
     */
    public final CompassMaterialButton disableAllButton;

    public ActivityEditCollectionNotificationBinding(Object bindingComponent, View root) {
        // Zero local fields, so no observables are tracked.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.emailLinkedSearchResults = root.findViewById(R.id.email_linked_search_results);
        this.emailCollectionActivity = root.findViewById(R.id.email_collection_activity);
        this.emailListingUpdates = root.findViewById(R.id.email_listing_updates);
        this.mobileNotificationsContainer = root.findViewById(R.id.mobile_notifications_container);
        this.mobileLinkedSearchResults = root.findViewById(R.id.mobile_linked_search_results);
        this.mobileCollectionActivity = root.findViewById(R.id.mobile_collection_activity);
        this.mobileListingUpdates = root.findViewById(R.id.mobile_listing_updates);
        this.disableAllButton = root.findViewById(R.id.disable_all_button);
    }

    /**
     * With attachToParent true, parent must be non-null, since its last child is read back right
     * after inflation.
     */
    public static ActivityEditCollectionNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_collection_notification, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The binding component is null, so no custom binding adapters are available to this
        // binding.
        return new ActivityEditCollectionNotificationBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so executePendingBindings has nothing to do.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can occur.
        return false;
    }
}
