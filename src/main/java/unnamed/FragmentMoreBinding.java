package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.listitem.SingleLineListItem;

/**
 * Binding for R.layout.fragment_more: the More screen's toolbar and its rows. The layout binds no
 * variables.
 */
public class FragmentMoreBinding extends ViewDataBinding {
    public final Toolbar moreToolbar;
    public final SingleLineListItem moreEditProfile;
    public final SingleLineListItem moreEmailNotifications;
    public final SingleLineListItem morePushNotifications;
    public final SingleLineListItem moreCacheSettings;
    public final SingleLineListItem moreDisclaimer;
    public final SingleLineListItem morePrivacy;
    public final SingleLineListItem moreTerms;
    public final SingleLineListItem moreSignOut;

    public FragmentMoreBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.moreToolbar = root.findViewById(R.id.more_toolbar);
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
        return new FragmentMoreBinding(null, root);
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
