package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.fragment_building_detail: the building's sections list, its toolbar, the back
 * button shown before the toolbar, and the included loading state. The layout binds no variables.
 */
public class BuildingDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final CompassToolbar toolbar;
    public final View backButton;
    public final CollectionTitleBinding stateView;

    public BuildingDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.backButton = root.findViewById(R.id.back_button);
        this.stateView = CollectionTitleBinding.bind(root.findViewById(R.id.state_view));
    }

    public static BuildingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_building_detail, parent, attachToParent);
        // With attachToParent the parent is returned, so the layout's own root is its last child.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        return new BuildingDetailBinding(null, root);
    }

    public static BuildingDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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
