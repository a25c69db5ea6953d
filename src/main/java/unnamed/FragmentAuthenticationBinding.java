package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_authentication (the Sign in / Sign up start screen). The layout
 * binds no variables, so there is nothing to execute.
 */
public class FragmentAuthenticationBinding extends ViewDataBinding {
    public final Button signInButton;
    public final Button signUpButton;

    public FragmentAuthenticationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.signInButton = root.findViewById(R.id.sign_in_button);
        this.signUpButton = root.findViewById(R.id.sign_up_button);
    }

    public static FragmentAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_authentication, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentAuthenticationBinding(null, root);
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
