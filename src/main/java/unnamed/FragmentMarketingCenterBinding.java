package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.fragment_marketing_center: the marketing center's home, with its toolbar, progress, error
 * message and the container of its sections. The layout binds no variables.
 */
public class FragmentMarketingCenterBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final LinearLayout sections;

    public FragmentMarketingCenterBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.marketing_center_toolbar);
        this.progressBar = root.findViewById(R.id.marketing_center_progress_bar);
        this.errorText = root.findViewById(R.id.marketing_center_error);
        this.sections = root.findViewById(R.id.marketing_center_sections);
    }

    public static FragmentMarketingCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_marketing_center, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentMarketingCenterBinding(null, root);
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
