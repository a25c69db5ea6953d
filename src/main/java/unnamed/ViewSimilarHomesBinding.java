package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Binding of view_similar_homes, a merge layout (the section's title, its list of homes and the
 * button to view them all) that SimilarHomesView inflates into itself. The layout binds no
 * variables.
 */
public class ViewSimilarHomesBinding extends ViewDataBinding {
    public final CompassTextView title;
    public final LinearLayout list;
    public final CompassMaterialButton viewAll;

    public ViewSimilarHomesBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        this.title = RootViews.find(roots, R.id.similar_homes_title);
        this.list = RootViews.find(roots, R.id.similar_homes_list);
        this.viewAll = RootViews.find(roots, R.id.similar_homes_view_all);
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
