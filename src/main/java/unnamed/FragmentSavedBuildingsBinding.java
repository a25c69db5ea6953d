package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.CompassToolbar;
import com.cydevex.designsystem.library.components.banner.Banner;

/**
 * Binding for R.layout.fragment_saved_buildings: the saved buildings screen's toolbar, error banner,
 * the included loading layout, the empty state (its container and the included layout) and the
 * list. The layout binds no variables.
 */
public class FragmentSavedBuildingsBinding extends ViewDataBinding {
    public final CompassToolbar toolbar;
    public final Banner bannerError;
    public final CollectionTitleBinding loadingLayout;
    public final View espEmpty;
    public final SavedBuildingsEmptyStateBinding emptyState;
    public final View vDivider;
    public final RecyclerView rvSavedBuildings;

    public FragmentSavedBuildingsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.bannerError = root.findViewById(R.id.banner_error);
        this.loadingLayout = CollectionTitleBinding.bind(root.findViewById(R.id.loading_layout));
        this.espEmpty = root.findViewById(R.id.esp_empty);
        this.emptyState = SavedBuildingsEmptyStateBinding.bind(root.findViewById(R.id.empty_state));
        this.vDivider = root.findViewById(R.id.v_divider);
        this.rvSavedBuildings = root.findViewById(R.id.rv_saved_buildings);
    }

    public static FragmentSavedBuildingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_saved_buildings, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new FragmentSavedBuildingsBinding(null, root);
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
