/*
 * Binds a merge layout, which has several top-level views instead of one root. The constructor
 * therefore searches all of roots for each view by id, then tags them as one binding, with
 * roots[0] as the superclass's root. The layout has no variables, so every data-binding override
 * does nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.compass.R;
import com.cydevex.designsystem.library.components.CompassMaterialButton;

/**
 * Binding of view_schools_list, a merge layout (the schools list and its view-all button) that
 * SchoolsListView inflates into itself. The layout binds no variables.
 */
public class SchoolsListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final CompassMaterialButton viewAllSchoolsButton;

    public SchoolsListBinding(DataBindingComponent bindingComponent, View[] roots) {
        // roots must hold at least one view, or indexing it throws.
        super(bindingComponent, roots[0], 0);
        this.recyclerView = RootViews.find(roots, R.id.recycler_view);
        this.viewAllSchoolsButton = RootViews.find(roots, R.id.view_all_schools_button);
        setRootTag(roots);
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
