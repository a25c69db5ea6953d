/*
 * Wraps the More screen layout and keeps final references to its toolbar and nine text rows, from
 * my agent through sign out. inflate creates the tree, resolves the layout's root and passes it to
 * the constructor, which finds each view once by its more_-prefixed id. Screen code attaches click
 * handling and text to these fields directly. The data binding overrides are inert because the
 * layout has no variables or observed fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_more: the More screen's toolbar and its rows. The layout binds no
 * variables.
 */
public class FragmentMoreBinding extends ViewDataBinding {
    public final Toolbar moreToolbar;
    public final TextView moreMyAgent;
    public final TextView moreEditProfile;
    public final TextView moreEmailNotifications;
    public final TextView morePushNotifications;
    public final TextView moreCacheSettings;
    public final TextView moreDisclaimer;
    public final TextView morePrivacy;
    public final TextView moreTerms;
    public final TextView moreSignOut;

    /**
     * The lookups run once, here. A row id absent from the inflated layout leaves that field null.
     */
    public FragmentMoreBinding(Object bindingComponent, View root) {
        // A count of 0 local fields means the base class registers no observable listeners.
        super(bindingComponent, root, 0);
        this.moreToolbar = root.findViewById(R.id.more_toolbar);
        this.moreMyAgent = root.findViewById(R.id.more_my_agent);
        this.moreEditProfile = root.findViewById(R.id.more_edit_profile);
        this.moreEmailNotifications = root.findViewById(R.id.more_email_notifications);
        this.morePushNotifications = root.findViewById(R.id.more_push_notifications);
        this.moreCacheSettings = root.findViewById(R.id.more_cache_settings);
        this.moreDisclaimer = root.findViewById(R.id.more_disclaimer);
        this.morePrivacy = root.findViewById(R.id.more_privacy);
        this.moreTerms = root.findViewById(R.id.more_terms);
        this.moreSignOut = root.findViewById(R.id.more_sign_out);
    }

    public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_more, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // A null component means no custom DataBindingComponent takes part in this binding.
        return new FragmentMoreBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are never invalidated here, so there is nothing pending.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False signals that the variable id is not used by this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
