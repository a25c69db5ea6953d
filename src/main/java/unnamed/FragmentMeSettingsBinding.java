/*
 * Wraps an inflated Me settings layout and keeps final references to its toolbar, rows and text
 * lines, so callers reach each view without looking it up again. The static inflate builds the
 * view tree, works out which view is the layout's own root and passes it to the constructor, which
 * finds every view by id once. The data binding overrides do nothing or return false, because
 * there are no variables or observed fields to update.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.listitem.DoubleLineListItem;
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem;

/**
 * Binding for R.layout.fragment_me_settings: the Me settings screen's toolbar, its rows, the
 * region and the version lines. The layout binds no variables.
 */
public class FragmentMeSettingsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final View accountDivider;
    public final DoubleLineListItem accountItem;
    public final SwitchListLineItem trackingSwitch;
    public final DoubleLineListItem privacyCenterItem;
    public final DoubleLineListItem licensesItem;
    public final DoubleLineListItem termsItem;
    public final DoubleLineListItem signOutItem;
    public final TextView regionText;
    public final TextView appVersionText;
    public final TextView osVersionText;

    /**
     * Each lookup searches only the root's subtree. An id the inflated layout lacks leaves its
     * field null instead of failing here.
     */
    public FragmentMeSettingsBinding(Object bindingComponent, View root) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.accountDivider = root.findViewById(R.id.account_divider);
        this.accountItem = root.findViewById(R.id.account_item);
        this.trackingSwitch = root.findViewById(R.id.tracking_switch);
        this.privacyCenterItem = root.findViewById(R.id.privacy_center_item);
        this.licensesItem = root.findViewById(R.id.licenses_item);
        this.termsItem = root.findViewById(R.id.terms_item);
        this.signOutItem = root.findViewById(R.id.sign_out_item);
        this.regionText = root.findViewById(R.id.region_text);
        this.appVersionText = root.findViewById(R.id.app_version_text);
        this.osVersionText = root.findViewById(R.id.os_version_text);
    }

    public static FragmentMeSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me_settings, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The binding component is null, so no custom DataBindingComponent is applied to this
        // binding.
        return new FragmentMeSettingsBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever marked dirty, so there is never pending work to report.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller the variable id was not taken, as this layout declares
        // no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
