package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Binding of view_similar_buildings, a merge layout (the section's title, its list of buildings,
 * the loading indicator and the retry text) that SimilarBuildingsSectionView inflates into itself.
 * The layout binds no variables.
 */
public class ViewSimilarBuildingsBinding extends ViewDataBinding {
    public final CompassTextView title;
    public final RecyclerView list;
    public final ProgressBar loading;
    public final CompassTextView retry;

    public ViewSimilarBuildingsBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        this.title = RootViews.find(roots, R.id.similar_buildings_title);
        this.list = RootViews.find(roots, R.id.similar_buildings_list);
        this.loading = RootViews.find(roots, R.id.similar_buildings_loading);
        this.retry = RootViews.find(roots, R.id.similar_buildings_retry);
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
