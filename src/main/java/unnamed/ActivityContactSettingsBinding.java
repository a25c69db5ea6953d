/*
 * Keeps the toolbar, the placeholder container and the content view found under a root the caller
 * has already inflated, since no inflate method is offered. Each field is looked up once in the
 * constructor and is null if its id is absent. The data binding overrides track and bind nothing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.activity_contact_settings: the toolbar, the placeholder's container and the
 * loading view of the contact sharing settings. The layout binds no variables.
 */
public class ActivityContactSettingsBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final FrameLayout placeholderContainer;
    public final View contactsContent;

    public ActivityContactSettingsBinding(Object bindingComponent, View root) {
        // Zero local fields: there are no observables to watch.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.placeholderContainer = root.findViewById(R.id.placeholder_container);
        // Typed as plain View, so callers that need a specific widget must cast it themselves.
        this.contactsContent = root.findViewById(R.id.contacts_content);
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
