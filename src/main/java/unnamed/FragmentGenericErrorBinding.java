/*
 * Looks up four views of the generic error layout by id and holds them. With no variables and no
 * observed fields, each binding override does nothing or returns false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_generic_error: the error screen's toolbar, picture, title and
 * message. The layout binds no variables.
 */
public class FragmentGenericErrorBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView ivErrorImage;
    public final TextView tvErrorTitle;
    public final TextView tvErrorMessage;

    public FragmentGenericErrorBinding(Object bindingComponent, View root) {
        // 0 local fields: nothing observable is registered.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id that is not in the inflated tree.
        this.toolbar = root.findViewById(R.id.generic_error_toolbar);
        this.ivErrorImage = root.findViewById(R.id.generic_error_image);
        this.tvErrorTitle = root.findViewById(R.id.generic_error_title);
        this.tvErrorMessage = root.findViewById(R.id.generic_error_message);
    }

    public static FragmentGenericErrorBinding inflate(LayoutInflater inflater) {
        // With a null parent the view is not attached, and the root's layout_ attributes have no
        // parent to resolve against.
        return new FragmentGenericErrorBinding(null, inflater.inflate(R.layout.fragment_generic_error, null, false));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since there is nothing to bind.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so callers learn that no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
