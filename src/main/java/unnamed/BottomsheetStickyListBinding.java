package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.HeaderComponent;
import com.cydevex.designsystem.library.components.list.StickyHeaderRecyclerView;

/**
 * Binding for R.layout.bottomsheet_sticky_list: a sheet's header and its list of sections under
 * sticky headers. The layout binds no variables.
 */
public class BottomsheetStickyListBinding extends ViewDataBinding {
    public final HeaderComponent header;
    public final StickyHeaderRecyclerView stickyList;

    public BottomsheetStickyListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.header = root.findViewById(R.id.header);
        this.stickyList = root.findViewById(R.id.sticky_list);
        root.setTag(null);
    }

    public static BottomsheetStickyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottomsheet_sticky_list, parent, attachToParent);
        // With attachToParent and a parent, the parent is returned, so the layout's own root is its last child.
        if (attachToParent && parent != null) root = parent.getChildAt(parent.getChildCount() - 1);
        return new BottomsheetStickyListBinding(null, root);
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
