/*
 * Wraps the building units layout, whose root view itself becomes one of the fields, and looks up
 * the other five views once by id. Its constructor also sets the sub toolbar's end button label,
 * the only view set up here; after that the data-binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.BottomActionBar;
import com.cydevex.designsystem.library.components.CompassSubToolbar;
import com.cydevex.designsystem.library.components.CompassToolbar;

/**
 * Binding for R.layout.fragment_building_units: the units screen's root, toolbar, sort bar (its
 * end button reads "Sort"), list, loader and the bottom bar of the selection. The layout binds no
 * variables.
 */
public class FragmentBuildingUnitsBinding extends ViewDataBinding {
    public final CoordinatorLayout buildingUnitsFragment;
    public final CompassToolbar toolbar;
    public final CompassSubToolbar subToolbar;
    public final RecyclerView unitsRecyclerView;
    public final ProgressBar cpiLoader;
    public final BottomActionBar bottomActionBar;

    public FragmentBuildingUnitsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        this.buildingUnitsFragment = (CoordinatorLayout) root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.subToolbar = root.findViewById(R.id.sub_toolbar);
        this.unitsRecyclerView = root.findViewById(R.id.units_recycler_view);
        this.cpiLoader = root.findViewById(R.id.cpi_loader);
        this.bottomActionBar = root.findViewById(R.id.bottom_action_bar);
        // This runs on every construction and needs sub_toolbar present, since a missing id leaves
        // subToolbar null before this call.
        this.subToolbar.setFirstButtonFromEndText(root.getContext().getString(R.string.sort));
    }

    /**
     * This is the only inflate form: with no parent the tree stays detached, and the caller must
     * add it somewhere.
     */
    public static FragmentBuildingUnitsBinding inflate(LayoutInflater inflater) {
        return new FragmentBuildingUnitsBinding(null, inflater.inflate(R.layout.fragment_building_units, null, false));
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
     * Every variable id is reported as unhandled.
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
