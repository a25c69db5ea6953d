/*
 * Wraps the authentication container layout: five views are looked up once by id in the
 * constructor and kept in public final fields, and inflate creates the tree and hands it to that
 * constructor. The data-binding overrides do nothing, so the views change only through callers
 * using these fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_authentication_container: toolbar, background and header images,
 * title, and the body that holds the header. The layout binds no variables.
 */
public class FragmentAuthenticationContainerBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public final LinearLayout bodyContainer;
    public final ImageView headerView;
    public final TextView titleView;
    /**
     * This is the androidx appcompat Toolbar, not the platform one, so only appcompat's API
     * applies.
     */
    public final Toolbar toolbar;

    public FragmentAuthenticationContainerBinding(Object bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, leaving that field null.
        this.backgroundImage = root.findViewById(R.id.background_image);
        this.bodyContainer = root.findViewById(R.id.body_container);
        this.headerView = root.findViewById(R.id.header_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    public static FragmentAuthenticationContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_authentication_container, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentAuthenticationContainerBinding(null, root);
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

    /**
     * No variable is accepted, whatever the id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
