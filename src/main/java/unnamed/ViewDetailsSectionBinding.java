/*
 * Gathers the section's four views by their binding tags from the roots DetailsSectionView passes,
 * clears those tags and ties the binding to the roots; with no variables, every binding hook does
 * nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.designsystem.library.components.CardHeader;
import com.cydevex.designsystem.library.components.CompassMaterialButton;
import com.cydevex.designsystem.library.components.CompassTextView;

/**
 * Binding for R.layout.view_details_section (a merge layout, so it binds the views DetailsSectionView
 * received): 0 the card's header, 1 the list, 2 the no-information line, 3 the view-all button. The
 * layout binds no variables.
 */
public class ViewDetailsSectionBinding extends ViewDataBinding {
    public final CardHeader cardHeader;
    public final RecyclerView recyclerView;
    public final CompassTextView noInfoView;
    public final CompassMaterialButton viewAllButton;

    public ViewDetailsSectionBinding(DataBindingComponent component, View[] views) {
        // mapBindings walks the roots and puts each tagged view in a four-slot array at its tag's
        // index; with no includes and no id-only views passed, untagged views are not collected.
        this(component, views, mapBindings(component, views, 4, null, null));
    }

    private ViewDetailsSectionBinding(DataBindingComponent component, View[] views, Object[] bindings) {
        super(component, views[0], 0);
        // An empty slot makes its field null and the setTag call below throw NullPointerException;
        // a view of another type throws ClassCastException.
        cardHeader = (CardHeader) bindings[0];
        recyclerView = (RecyclerView) bindings[1];
        noInfoView = (CompassTextView) bindings[2];
        viewAllButton = (CompassMaterialButton) bindings[3];
        // The layout tags were needed only for the lookup above, so they are cleared.
        cardHeader.setTag(null);
        recyclerView.setTag(null);
        noInfoView.setTag(null);
        viewAllButton.setTag(null);
        setRootTag(views);
        // invalidateAll is overridden empty here, so this call does nothing.
        invalidateAll();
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
