/*
 * Wraps the share bar layout: a header text and an AvatarGroup, each found once by id in the
 * constructor. inflate resolves the layout's root and builds the binding, and the overrides report
 * no variables.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.AvatarGroup;

/**
 * Binding for R.layout.fragment_share_bar: the share bar's header and its avatars. The layout binds
 * no variables.
 */
public class FragmentShareBarBinding extends ViewDataBinding {
    public final TextView shareBarHeader;
    public final AvatarGroup shareBar;

    /**
     * A null field here means the layout lacks that id.
     */
    public FragmentShareBarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.shareBarHeader = root.findViewById(R.id.share_bar_header);
        this.shareBar = root.findViewById(R.id.share_bar);
    }

    public static FragmentShareBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_share_bar, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // A null component means no custom DataBindingComponent applies.
        return new FragmentShareBarBinding(null, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can become dirty, so this always returns false.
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
