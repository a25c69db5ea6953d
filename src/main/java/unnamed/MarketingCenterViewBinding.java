package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.HeaderComponent;

/**
 * Binding for R.layout.marketing_center_view: one section of the marketing center's home, its header, row of
 * designs and separator. The layout binds no variables.
 */
public class MarketingCenterViewBinding extends ViewDataBinding {
    public final HeaderComponent header;
    public final RecyclerView recyclerView;
    public final View separatorView;

    public MarketingCenterViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.header = root.findViewById(R.id.marketing_center_section_header);
        this.recyclerView = root.findViewById(R.id.marketing_center_section_recycler_view);
        this.separatorView = root.findViewById(R.id.marketing_center_section_separator);
    }

    public static MarketingCenterViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.marketing_center_view, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new MarketingCenterViewBinding(null, root);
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
