package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cydevex.compass.R;

/**
 * Binding of view_quick_links, a merge layout (the card's header, the ShowingTime row and the
 * Realist property report row with their progress) that QuickLinksView inflates into itself. The
 * layout binds no variables.
 */
public class ViewQuickLinksBinding extends CardSectionBinding {

    public ViewQuickLinksBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0, RootViews.find(roots, R.id.card_header), RootViews.find(roots, R.id.progress_indicator),
                RootViews.find(roots, R.id.first_list_item), RootViews.find(roots, R.id.second_list_item), RootViews.find(roots, R.id.second_progress_indicator));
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
